/*
 * Turns a configured balloon into a visible popup. It marks the balloon as showing, schedules
 * auto-dismiss, binds and measures the content, sizes the popup window from that measurement, and
 * wires up the arrow, listeners and animation before showing anything. All setup acts on balloon,
 * but the final showAsDropDown call goes through targetBalloon, whose measured size and
 * textDirection feed the offsets. Setup has to come first because measureWidth and measureHeight
 * read the layout that is measured here.
 */
package com.skydoves.balloon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

/**
 * A task that lays out the balloon and shows it at the anchor view.
 */
public final class BalloonShowTask implements Runnable {
    public final Balloon balloon;
    public final View root;
    public final Balloon targetBalloon;
    public final BalloonCenterAlign alignment;
    public final View anchor;
    /**
     * x, y, xOff, yOff, margin and screenPaddingY are read only when run builds the showAsDropDown
     * offsets.
     */
    public final int x;
    public final int y;
    public final int xOff;
    public final int yOff;
    public final int margin;
    public final int screenPaddingY;

    public BalloonShowTask(Balloon balloon, View root, Balloon targetBalloon, BalloonCenterAlign alignment,
            View anchor, int x, int y, int xOff, int yOff, int margin, int screenPaddingY) {
        this.balloon = balloon;
        this.root = root;
        this.targetBalloon = targetBalloon;
        this.alignment = alignment;
        this.anchor = anchor;
        this.x = x;
        this.y = y;
        this.xOff = xOff;
        this.yOff = yOff;
        this.margin = margin;
        this.screenPaddingY = screenPaddingY;
    }

    @Override
    public final void run() {
        Balloon balloon = this.balloon;
        balloon.isShowing = true;
        long autoDismissDuration = balloon.config.autoDismissDuration;
        // -1 is the only value that skips scheduling; any other value, including 0, schedules a
        // dismiss after that duration.
        if (autoDismissDuration != -1L) {
            balloon.scheduleDismiss(autoDismissDuration);
        }
        balloon.prepareShow();

        VectorTextView balloonText = (VectorTextView) balloon.binding.balloonText;
        RadiusLayout balloonCard = (RadiusLayout) balloon.binding.balloonCard;
        // Content is bound before measuring, so the UNSPECIFIED measure below lets text and card
        // take their natural size, which measureWidth and measureHeight then read.
        balloon.bindContent(balloonText, balloonCard);
        ((FrameLayout) balloon.binding.root).measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);

        PopupWindow popupWindow = balloon.popupWindow;
        popupWindow.setWidth(balloon.measureWidth());
        popupWindow.setHeight(balloon.measureHeight());

        ((VectorTextView) balloon.binding.balloonText).setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        // The text view was just switched to MATCH_PARENT after the popup got its size, so it
        // stretches to fill the popup instead of keeping its measured size.
        Balloon.attachTo(balloon, root);

        balloon.onPreShow();

        Balloon.setupArrow(balloon);
        Balloon.setupListeners(balloon);
        Balloon.setupAnimation(balloon);

        /* start showing process; the offsets depend on the alignment's ordinal */
        Balloon target = targetBalloon;
        // Example for case 0 with x = 100, measured width 200, xOff = 10 and textDirection 1: the
        // horizontal offset is (100 - 200 + 10) * 1 = -90. With measured height 80, yOff 0 and
        // margin 5, the vertical offset is -75. A negative textDirection flips the sign of the
        // horizontal offset. Any other ordinal hits default, so nothing is shown even though all
        // setup has already run.
        switch (alignment.ordinal()) {
            case 0:
                target.popupWindow.showAsDropDown(
                        anchor,
                        (x - target.measureWidth() + xOff) * target.config.textDirection,
                        -target.measureHeight() + yOff + margin);
                break;
            case 1:
                target.popupWindow.showAsDropDown(
                        anchor,
                        (target.measureWidth() + x + xOff) * target.config.textDirection,
                        -target.measureHeight() + yOff + margin);
                break;
            case 2:
                target.popupWindow.showAsDropDown(
                        anchor,
                        (x - y + xOff) * target.config.textDirection,
                        -target.measureHeight() + yOff + margin);
                break;
            case 3:
                target.popupWindow.showAsDropDown(
                        anchor,
                        (x - y + xOff) * target.config.textDirection,
                        -screenPaddingY + x + margin);
                break;
            default:
                break;
        }
    }
}
