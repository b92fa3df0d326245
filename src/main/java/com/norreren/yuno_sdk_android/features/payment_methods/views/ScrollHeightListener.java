/*
 * Reports the scroll view's content height to Flutter after each layout pass. Registered as a
 * layout listener, it walks the ScrollView's children and converts each height from pixels to dp
 * using the display density of the owner's activity. Each value is sent as "onHeightChange" over
 * the owner's channel, one message per child.
 */
package com.norreren.yuno_sdk_android.features.payment_methods.views;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

public final class ScrollHeightListener
implements View.OnLayoutChangeListener
{
    public final ScrollView scrollView;
    public final ProactiveCampaignAnalyticsDtoSerializer owner;

    public ScrollHeightListener(ScrollView scrollView, ProactiveCampaignAnalyticsDtoSerializer owner) {
        this.scrollView = scrollView;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Iterator<View> children = ViewGroupKt.getChildren(this.scrollView).iterator();
        // Reports the height of each child in density-independent pixels.
        while (children.hasNext()) {
            View child = children.next();
            DisplayMetrics displayMetrics = this.owner.activity.getResources().getDisplayMetrics();
            // The division is done in float, then widened to double, so 630 px at density 2.625
            // gives 240.0.
            double height = (double)((float)child.getHeight() / displayMetrics.density);
            // The null result handler means no reply from Dart is awaited.
            this.owner.channel.invokeMethod("onHeightChange", height, null);
        }
    }
}
