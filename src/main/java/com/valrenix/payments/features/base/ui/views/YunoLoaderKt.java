/*
 * Holds one private int constant, LOADER_TIMEOUT, equal to 60000.
 */
package com.valrenix.payments.features.base.ui.views;

import ee.p_2;

@p_2
public final class YunoLoaderKt {
    private static final int LOADER_TIMEOUT = 60000;
}
