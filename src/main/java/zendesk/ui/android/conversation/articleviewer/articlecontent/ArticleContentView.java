/*
 * The body of a help-centre article: its title and its HTML text (lists, code and quotes through
 * ListCodeTagHandler), a progress bar while it loads, and the failure label when it could not be
 * loaded.
 */
package zendesk.ui.android.conversation.articleviewer.articlecontent;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.html.ListCodeTagHandler;

import com.cubostecnologia.zigcliente.R;

public final class ArticleContentView extends LinearLayout {
    public final TextView titleView;
    public final TextView bodyView;
    public final ProgressBar progressBar;

    public ArticleContentView(Context context) {
        this(context, null);
    }

    public ArticleContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        addView(progressBar);
        titleView = new TextView(context);
        titleView.setTextSize(22);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleView);
        bodyView = new TextView(context);
        addView(bodyView);
    }

    /** Shows the article in the given state; the text colour also tints code (on a light background). */
    public final void render(ArticleContentState$ArticleLoadingStatus status, String title, String htmlBody, int textColor) {
        progressBar.setVisibility(status == ArticleContentState$ArticleLoadingStatus.LOADING ? VISIBLE : GONE);
        titleView.setTextColor(textColor);
        bodyView.setTextColor(textColor);
        if (status == ArticleContentState$ArticleLoadingStatus.FAILED) {
            titleView.setText(R.string.zuia_guide_article_view_article_failed_to_load_label);
            bodyView.setText("");
            return;
        }
        titleView.setText(title == null ? "" : title);
        // Html's own list handling would take <ul>, <ol> and <li> first: rename them for the tag handler
        String html = htmlBody == null ? "" : htmlBody
                .replaceAll("(?i)<(/?)ul\\b", "<$1unordered")
                .replaceAll("(?i)<(/?)ol\\b", "<$1ordered")
                .replaceAll("(?i)<(/?)li\\b", "<$1listitem");
        bodyView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, null, new ListCodeTagHandler(textColor, 0x1F000000)));
    }
}
