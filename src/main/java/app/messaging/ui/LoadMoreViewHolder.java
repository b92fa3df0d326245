/*
 * Row holder for the load-more item in a RecyclerView. It keeps the listener it was given and
 * looks up its LoadMoreView once, at construction.
 */
package app.messaging.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cubostecnologia.zigcliente.R;

import zendesk.ui.android.common.loadmore.LoadMoreView;

public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType;
    public final util.functions.NullaryFunction loadMoreListener;
    public final LoadMoreView loadMoreView;

    static {
        viewType = 0;
    }

    public LoadMoreViewHolder(View itemView, util.functions.NullaryFunction loadMoreListener, Context context) {
        super(itemView);
        this.loadMoreListener = loadMoreListener;
        // The cast below throws ClassCastException if the layout's zma_messages_load_more view is
        // not a LoadMoreView.
        View view = itemView.findViewById(R.id.zma_messages_load_more);
        be.e_2.l(view, "findViewById(...)");
        this.loadMoreView = (LoadMoreView)view;
    }
}
