/*
 * Draws a visible highlight on a view while it has accessibility focus, deciding this each time
 * node info is built. Kind 0 swaps a CheckedTextView's background to a style's focused drawable
 * and back; any other kind rings a header's ImageButton with an oval stroke when focused and
 * restores a solid background otherwise.
 */
package app.conversation.form;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckedTextView;
import android.widget.ImageButton;

import com.cubostecnologia.zigcliente.R;

import util.Checks;
import zendesk.ui.android.conversation.header.ConversationHeaderView;

public final class AccessibilityFocusDelegate extends View.AccessibilityDelegate {
    /** 0 for a CheckedTextView item, otherwise the ImageButton of a ConversationHeaderView. */
    public final int kind;
    /**
     * Holds a FocusedItemStyle for kind 0 and the ImageButton for other kinds, while view is the
     * CheckedTextView or the ConversationHeaderView; a mismatch makes the casts fail.
     */
    public final Object target;
    public final View view;

    public AccessibilityFocusDelegate(View view, Object target, int kind) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter(host, "host");
                Checks.checkNotNullParameter(info, "info");
                // The superclass call fills info first, so the focus flag read next reflects the
                // host's current state.
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (info.isAccessibilityFocused()) {
                    CheckedTextView checkedTextView = (CheckedTextView) this.view;
                    if (!Checks.areEqual(checkedTextView.getBackground(),
                            ((FocusedItemStyle) this.target).focusedBackground)) {
                        checkedTextView.setBackground(((FocusedItemStyle) this.target).focusedBackground);
                    }
                } else if (!info.isAccessibilityFocused()) {
                    CheckedTextView checkedTextView = (CheckedTextView) this.view;
                    // The background is cleared only while it is still the focused drawable, so a
                    // background set elsewhere is left alone.
                    if (Checks.areEqual(checkedTextView.getBackground(),
                            ((FocusedItemStyle) this.target).focusedBackground)) {
                        checkedTextView.setBackground(null);
                        return;
                    }
                    return;
                }
                return;
            default:
                Checks.checkNotNullParameter(host, "host");
                Checks.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Copies the host's enabled state into the node so services see the same enabled
                // state as the view.
                info.setEnabled(host.isEnabled());
                if (info.isAccessibilityFocused()) {
                    ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
                    shapeDrawable.getPaint().setStyle(Paint.Style.STROKE);
                    // Stroke width comes from a dimension resource in pixels; the stroke color is
                    // set only when the header supplies a non-null value.
                    shapeDrawable.getPaint().setStrokeWidth((float) ((ConversationHeaderView) this.view)
                            .getResources().getDimensionPixelSize(R.dimen.zuia_ic_back_arrow_focus_highlight_width));
                    Number numHighlight = ((ConversationHeaderView) this.view)
                            .e.state.focusedHighlightColor;
                    if (numHighlight != null) {
                        shapeDrawable.getPaint()
                                .setColor(numHighlight.intValue());
                    }
                    ((ImageButton) this.target).setBackground(shapeDrawable);
                    return;
                }
                ImageButton button = (ImageButton) this.target;
                Number numPrimaryColor = ((ConversationHeaderView) this.view)
                        .e.state.backgroundColor;
                // When not focused, the button gets a solid ColorDrawable of a second nullable
                // header value, or no background when that value is null.
                button.setBackground(numPrimaryColor != null ? new ColorDrawable(numPrimaryColor.intValue()) : null);
        }
    }
}
