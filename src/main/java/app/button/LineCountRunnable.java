/*
 * Runnable that, when run, checks how many lines a button's text occupies and, once that reaches
 * minLines, gives the button a new shape appearance built by q_2 from radius. kind picks the
 * button subclass to cast to: 0 for ButtonView, any other value for ActionButtonView.
 */
package app.button;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.shape.ShapeAppearanceModel;

import zendesk.ui.android.common.button.ButtonView;
import zendesk.ui.android.conversation.actionbutton.ActionButtonView;

public final class LineCountRunnable implements Runnable {
    public final int kind;
    public final MaterialButton button;
    public final int minLines;
    public final float radius;

    public LineCountRunnable(MaterialButton button, int minLines, float radius, int kind) {
        super();
        this.kind = kind;
        this.button = button;
        this.minLines = minLines;
        this.radius = radius;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                int ignored = ButtonView.Q;
                // Example: with minLines 2, a label laid out on three lines gets the new shape,
                // while a one-line label keeps its current shape; nothing is reset.
                if(((ButtonView)this.button).getLineCount() >= this.minLines) {
                    ((ButtonView)this.button).setShapeAppearanceModel(new ShapeAppearanceModel().withCornerSize(this.radius));
                }
                return;
            }
            // The cast requires an ActionButtonView, so a plain ButtonView paired with a nonzero
            // kind throws ClassCastException.
            default: {
                int ignored = ActionButtonView.Q;
                if(((ActionButtonView)this.button).getLineCount() >= this.minLines) {
                    ((ActionButtonView)this.button).setShapeAppearanceModel(new ShapeAppearanceModel().withCornerSize(this.radius));
                }
            }
        }
    }
}
