/*
 * Holds mutable text defaults: empty text, size 12, white, not bold, normal style, no typeface and
 * centred gravity. BalloonTextSettings copies them field by field. The Context argument is
 * ignored.
 */
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

/**
 * The class that holds the settings of the balloon text while they are being built.
 *
 * @see BalloonTextSettings
 */
public final class BalloonTextBuilder {

    public CharSequence text = "";
    public float textSize = 12f;
    public int textColor = Color.WHITE;
    public boolean bold;
    public Typeface textTypeface;
    public int textStyle = Typeface.NORMAL;
    public int textGravity = Gravity.CENTER;

    public BalloonTextBuilder(Context context) {}
}
