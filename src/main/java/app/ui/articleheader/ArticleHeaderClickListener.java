/*
 * Handles clicks for article header buttons, with one class serving three buttons through its type
 * code. Each click passes the matching ArticleHeaderState$ButtonName to the cache's invoke, where
 * the cache belongs to the view's state.
 */
package app.ui.articleheader;

import android.view.View;

import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderState$ButtonName;
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderView;

public final class ArticleHeaderClickListener implements View.OnClickListener {

    // 0 = back button, 1 = close button, anything else = share button.
    public final int type;
    public final ArticleHeaderView articleHeaderView;

    public ArticleHeaderClickListener(ArticleHeaderView articleHeaderView, int type) {

        super();
        this.type = type;
        this.articleHeaderView = articleHeaderView;
    }

    @Override
    public final void onClick(View view) {
        ArticleHeaderClickListener listener = this;

        // The view's viewState is read on every click, so replacing it later changes which cache
        // receives the name.
        switch (listener.type) {
            case 0: {
                listener.articleHeaderView.viewState.cache.invoke(ArticleHeaderState$ButtonName.BACK);
                break;
            }
            case 1: {
                listener.articleHeaderView.viewState.cache.invoke(ArticleHeaderState$ButtonName.CLOSE);
                break;
            }
            default: {
                listener.articleHeaderView.viewState.cache.invoke(ArticleHeaderState$ButtonName.SHARE);
            }
        }
    }

}
