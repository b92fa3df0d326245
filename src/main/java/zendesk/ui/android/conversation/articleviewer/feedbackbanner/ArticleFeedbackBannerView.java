/*
 * The banner under a help-centre article that asks whether it helped: a question and one quick
 * reply button per answer. render takes a function from the current FeedbackBannerProps (n) to
 * the next one; a tap hands the chosen option to the props' transform.
 */
package zendesk.ui.android.conversation.articleviewer.feedbackbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feedback.FeedbackBannerProps;
import app.feedback.FeedbackBannerState;
import app.feedback.FeedbackBannerStateBuilder;
import app.feedback.FeedbackOptionsReducer;

import util.functions.UnaryFunction;

import zendesk.ui.android.conversation.quickreply.QuickReplyView;

public final class ArticleFeedbackBannerView extends LinearLayout {
    public static int s;

    public FeedbackBannerProps n = new FeedbackBannerProps(new FeedbackBannerStateBuilder());
    public final TextView questionView;
    public final QuickReplyView optionsView;

    public ArticleFeedbackBannerView(Context context) {
        this(context, null);
    }

    public ArticleFeedbackBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        questionView = new TextView(context);
        questionView.setText(com.cubostecnologia.zigcliente.R.string.zuia_article_feedback_question);
        addView(questionView);
        optionsView = new QuickReplyView(context);
        addView(optionsView);
    }

    /** Renders the props that the function makes of the current ones. */
    public final void render(UnaryFunction propsUpdate) {
        n = (FeedbackBannerProps) propsUpdate.invoke(n);
        FeedbackBannerState state = n.state;
        setBackgroundColor(state.backgroundColor);
        questionView.setTextColor(state.textColor);
        java.util.List options = state.options != null ? state.options : java.util.Collections.emptyList();
        optionsView.b(new FeedbackOptionsReducer(this, options));
        setVisibility(options.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
