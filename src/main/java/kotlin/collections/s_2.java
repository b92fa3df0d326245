/*
 * Shared name: kotlin.collections.CollectionsKt under a shrunk name (N0 first, O0 firstOrNull,
 * P0 getOrNull with the index first, T0 last).
 */
package kotlin.collections;

import java.util.List;

public final class s_2 {
    private s_2() {
    }

    public static Object N0(List list) {
        return CollectionsKt.first(list);
    }

    public static Object O0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object P0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object T0(List list) {
        return CollectionsKt.last(list);
    }
}
