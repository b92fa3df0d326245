/*
 * Shared name: kotlin.collections helpers under a shrunk name (k0 collectionSizeOrDefault, s0 emptyMap,
 * w0 mapOf).
 */
package kotlin.collections;

import java.util.Map;
import kotlin.Pair;

public final class y_2 {
    private y_2() {
    }

    public static int k0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static Map s0() {
        return MapsKt.emptyMap();
    }

    public static Map w0(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
