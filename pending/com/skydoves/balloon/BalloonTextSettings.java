/*
 * Takes an immutable copy of a BalloonTextBuilder at construction time.
 */
package com.skydoves.balloon;

import android.graphics.Typeface;

/**
 * The class that holds the settings of the built text.
 *
 * @see BalloonTextBuilder
 */
public final class BalloonTextSettings {
    public final CharSequence text;
    public final float textSize;
    public final int textColor;
    public final boolean bold;
    public final int textStyle;
    public final Typeface textTypeface;
    public final int textGravity;

    /**
     * Only the field references are copied. The CharSequence and Typeface are shared with the
     * builder, so changes made to a mutable CharSequence after this point still show through.
     * textTypeface stays null if the builder never set one.
     */
    public BalloonTextSettings(BalloonTextBuilder builder) {
        text = builder.text;
        textSize = builder.textSize;
        textColor = builder.textColor;
        bold = builder.bold;
        textStyle = builder.textStyle;
        textTypeface = builder.textTypeface;
        textGravity = builder.textGravity;
    }
}
