/*
 * A screen's header: a back button, the title and the description on the header's colours. b
 * takes a function from the current ConversationHeaderRendering (e) to the next one and shows it;
 * the back button runs the rendering's renderer.
 */
package zendesk.ui.android.conversation.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import conversationheader.ConversationHeaderRendering;
import conversationheader.ConversationHeaderRenderingBuilder;
import conversationheader.ConversationHeaderState;

import util.functions.UnaryFunction;

public final class ConversationHeaderView extends LinearLayout {
    public static int n;

    public ConversationHeaderRendering e = new ConversationHeaderRendering(new ConversationHeaderRenderingBuilder());
    public final ImageButton backButton;
    public final TextView titleView;
    public final TextView descriptionView;

    public ConversationHeaderView(Context context) {
        this(context, null);
    }

    public ConversationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        backButton = new ImageButton(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setOnClickListener(v -> e.renderer.invoke());
        addView(backButton);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        texts.addView(titleView);
        descriptionView = new TextView(context);
        texts.addView(descriptionView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        e = (ConversationHeaderRendering) renderingUpdate.invoke(e);
        ConversationHeaderState state = e.state;
        titleView.setText(state.title);
        descriptionView.setText(state.description);
        descriptionView.setVisibility(state.description == null || state.description.isEmpty() ? GONE : VISIBLE);
        if (state.textColor != null) {
            titleView.setTextColor(state.textColor);
            descriptionView.setTextColor(state.textColor);
        }
        if (state.backgroundColor != null) {
            setBackgroundColor(state.backgroundColor);
        }
    }
}
