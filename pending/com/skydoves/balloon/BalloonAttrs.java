/*
 * Exposes nine attribute resource ids as one static array whose element order is fixed by this
 * initializer.
 */
package com.skydoves.balloon;

/**
 * Attribute resource ids of a balloon.
 */
public abstract class BalloonAttrs {
    public static final int[] attributeIds = {2130969028, 2130969030, 2130969032, 2130969034, 2130969037,
            2130969038, 2130969041, 2130969043, 2130969045};
}
