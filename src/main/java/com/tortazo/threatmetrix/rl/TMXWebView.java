/*
 * A web view type that adds nothing of its own: each of its four constructors passes its arguments
 * unchanged to the matching BehavioWebView constructor, so it can be created from code or inflated
 * from layout XML through the Context and AttributeSet forms.
 */
package com.tortazo.threatmetrix.rl;

import android.content.Context;
import android.util.AttributeSet;

import com.landalio.rl.android.BehavioWebView;

import annotation.RequiresApiLevel;

public class TMXWebView extends BehavioWebView {
    public TMXWebView(Context context) {
        super(context);
    }

    public TMXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMXWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this four-argument form carries the RequiresApiLevel mark; the other three constructors
     * have none.
     */
    @RequiresApiLevel
    public TMXWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
