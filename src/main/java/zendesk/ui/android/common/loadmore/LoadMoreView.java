/*
 * The "load more" row at the edge of a list: a spinner while loading, the failure text (tap to
 * retry) when loading failed, nothing otherwise. b takes a function from the current
 * LoadMoreRenderState to the next one and shows it.
 */
package zendesk.ui.android.common.loadmore;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.loadmore.LoadMoreRenderState;
import app.loadmore.LoadMoreState;

import util.functions.UnaryFunction;

import zendesk.core.ui.android.internal.model.ConversationEntry$LoadMoreStatus;

public final class LoadMoreView extends FrameLayout {
    public static int t;

    public LoadMoreRenderState rendering = new LoadMoreRenderState();
    public final ProgressBar progressBar;
    public final TextView failedView;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        failedView = new TextView(context);
        failedView.setGravity(Gravity.CENTER);
        addView(failedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        failedView.setOnClickListener(v -> rendering.onRetryClicked.invoke());
        show(rendering.state);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        rendering = (LoadMoreRenderState) renderingUpdate.invoke(rendering);
        show(rendering.state);
    }

    private void show(LoadMoreState state) {
        progressBar.setVisibility(state.status == ConversationEntry$LoadMoreStatus.LOADING ? View.VISIBLE : View.GONE);
        failedView.setVisibility(state.status == ConversationEntry$LoadMoreStatus.FAILED ? View.VISIBLE : View.GONE);
        failedView.setText(state.failedText);
        if (state.textColor != null) {
            failedView.setTextColor(state.textColor);
        }
        if (state.progressColor != null) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(state.progressColor));
        }
    }
}
