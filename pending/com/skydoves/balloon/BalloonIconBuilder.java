/*
 * Holds mutable icon defaults while a balloon is being built: no drawable, width and height from
 * DimensionConversions with 28, spacing from 8, START gravity and a white tint.
 * BalloonIconSettings copies these fields once building is done. The Context passed to the
 * constructor is never stored or used.
 */
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.vector.DimensionConversions;

/**
 * Holds the icon options of a balloon while they are being built.
 *
 * @see BalloonIconSettings
 */
public final class BalloonIconBuilder {

    public Drawable icon;
    public int iconWidth = DimensionConversions.applyDimension("Resources.getSystem()", 1, 28.0F);
    public int iconHeight = DimensionConversions.applyDimension("Resources.getSystem()", 1, 28.0F);
    public IconGravity iconGravity = IconGravity.START;
    public int iconSpace = DimensionConversions.applyDimension("Resources.getSystem()", 1, 8.0F);
    public int iconColor = Color.WHITE;

    public BalloonIconBuilder(Context context) {}
}
