/*
 * Keeps one volatile static slot for a shared holder instance, next to a static MergedCompanion
 * default.
 */
package com.skydoves.balloon;

import shared.MergedCompanion;

/**
 * Holds the shared holder instance.
 */
public final class BalloonSingletonHolder {
    public static volatile BalloonSingletonHolder instance;
    public static final MergedCompanion defaults = new MergedCompanion(22, 0);
}
