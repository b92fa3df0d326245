/*
 * Size constants matching Android LayoutParams MATCH_PARENT (-1) and WRAP_CONTENT (-2).
 */
package com.valrenix.components.models.base;

import meta.DataClassAnnotation;

@DataClassAnnotation
public final class ComponetViewModelKt {

    public static final int MATCH_PARENT_SIZE = -1;
    public static final int WRAP_SIZE = -2;
}
