/*
 * Touch listener that reacts only to touches outside the view. For such a touch it calls j() on
 * the held f_2 when that object's D.H flag is set, then notifies d if d is present.
 */
package com.skydoves.balloon;

import android.view.MotionEvent;
import android.view.View;

import intrinsics.NullChecks;

public final class c_2 implements View.OnTouchListener {
    public final f_2 c;
    public final p_2 d;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        NullChecks.checkParameterNotNull(view, "view");
        NullChecks.checkParameterNotNull(event, "event");
        // 4 is MotionEvent.ACTION_OUTSIDE
        if (event.getAction() == 4) {
            if (this.c.D.H) {
                this.c.j();
            }

            if (this.d != null) {
                this.d.a();
            }

            // Only outside touches are consumed; returning false leaves every other event
            // unconsumed.
            return true;
        } else {
            return false;
        }
    }

    public c_2(f_2 balloon) {
        super();
        this.c = balloon;
        this.d = null;
    }
}
