/*
 * Unboxes nullable Booleans, putting false (orFalse) or true (orTrue) in place of null.
 */
package com.valrenix.components.extensions;

public final class BooleanExtensionsKt {
    public static final boolean orFalse(Boolean b) {
        return b != null ? b : false;
    }

    public static final boolean orTrue(Boolean b) {
        return b != null ? b : true;
    }
}
