/*
 * Takes an immutable snapshot of a BalloonIconBuilder, copying each field once in the constructor.
 * Later edits to the builder do not reach settings that were already built, but the Drawable
 * itself is shared by reference. It may also be null if none was set.
 */
package com.skydoves.balloon;

import android.graphics.drawable.Drawable;

/**
 * The class that holds the settings of the built Balloon icon.
 *
 * @see BalloonIconBuilder
 */
public final class BalloonIconSettings {
    public final Drawable icon;
    public final IconGravity iconGravity;
    public final int iconWidth;
    public final int iconHeight;
    public final int iconSpace;
    public final int iconColor;

    public BalloonIconSettings(BalloonIconBuilder builder) {
        icon = builder.icon;
        iconGravity = builder.iconGravity;
        iconWidth = builder.iconWidth;
        iconHeight = builder.iconHeight;
        iconSpace = builder.iconSpace;
        iconColor = builder.iconColor;
    }
}
