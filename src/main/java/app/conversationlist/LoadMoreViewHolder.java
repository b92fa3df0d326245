/*
 * Holder for the load-more row, keeping its view and the click callback given at construction.
 */
package app.conversationlist;

import util.functions.UnaryFunction;

import zendesk.ui.android.common.loadmore.LoadMoreView;

public final class LoadMoreViewHolder extends BaseViewHolder {

    /**
     * Set in a static block, so Java does not inline it as a compile-time constant.
     */
    public static final int VIEW_TYPE;
    public final UnaryFunction onLoadMore;

    public final LoadMoreView loadMoreView;

    static {
        VIEW_TYPE = 0;
    }

    public LoadMoreViewHolder(LoadMoreView loadMoreView, ClickHandler onLoadMore) {
        super(loadMoreView);
        this.loadMoreView = loadMoreView;
        this.onLoadMore = onLoadMore;
    }
}
