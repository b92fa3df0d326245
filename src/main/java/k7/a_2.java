/*
 * Shared name: androidx.collection's ContainerHelpers under a shrunk name (S = EMPTY_INTS,
 * T = EMPTY_OBJECTS), with an R8 helper parked here: k0 = Context.obtainStyledAttributes.
 */
package k7;

import android.content.Context;
import android.content.res.TypedArray;

public final class a_2 {
    public static final int[] S = new int[0];
    public static final Object[] T = new Object[0];

    private a_2() {
    }

    public static TypedArray k0(Context context, int[] attrs) {
        return context.obtainStyledAttributes(attrs);
    }
}
