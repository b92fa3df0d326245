/*
 * A sent form in the message log: one FieldResponseView per answered field, on the form's colours.
 * b takes a function from the current FormResponseSnapshot (c) to the next one and shows it.
 */
package zendesk.ui.android.conversation.form;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.conversation.form.FieldResponse;
import app.conversation.form.FormResponseMapper;
import app.conversation.form.FormResponseSnapshot;
import app.conversation.form.FormResponseStateHolder;

import util.functions.UnaryFunction;

public final class FormResponseView extends LinearLayout {
    public static int n;

    public FormResponseSnapshot c = new FormResponseSnapshot(new FormResponseStateHolder());

    public FormResponseView(Context context) {
        this(context, null);
    }

    public FormResponseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Renders the snapshot that the function makes of the current one. */
    public final void b(UnaryFunction snapshotUpdate) {
        c = (FormResponseSnapshot) snapshotUpdate.invoke(c);
        GradientDrawable background = new GradientDrawable();
        background.setColor(c.state.backgroundColor);
        background.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), c.state.borderColor);
        background.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        setBackground(background);
        removeAllViews();
        for (Object item : c.state.fieldResponses) {
            FieldResponseView field = new FieldResponseView(getContext());
            field.b(new FormResponseMapper((FieldResponse) item, this, 0));
            addView(field);
        }
    }
}
