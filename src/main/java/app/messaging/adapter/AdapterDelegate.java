/*
 * One kind of row of a RecyclerView list (the message log's dividers, messages, typing indicator,
 * "load more"): says which entries it takes, makes their view holders and binds them.
 */
package app.messaging.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AdapterDelegate {
    /** Whether the entry at position of items is this delegate's kind. */
    public abstract boolean isForItem(Object item, List items, int position);

    /** Shows the entry in the holder. */
    public abstract void bindViewHolder(Object item, RecyclerView.ViewHolder viewHolder, List items);

    /** A new holder for this kind of row. */
    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
}
