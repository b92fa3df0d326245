/*
 * Shared name: Kotlin collection builders and Volley's queue factory merged under a shrunk name
 * (G and H listOf, J mapCapacity, K mapOf, W setOf, N Volley.newRequestQueue); it is also the
 * empty base class that some state classes extend.
 */
package androidx.camera.core.impl.utils;

import android.content.Context;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public class v_2 {
    public v_2() {
    }

    public static <T> List<T> G(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> H(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int J(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map K(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Set W(Object... elements) {
        return SetsKt.setOf(elements);
    }

    public static RequestQueue N(Context context) {
        return Volley.newRequestQueue(context);
    }
}
