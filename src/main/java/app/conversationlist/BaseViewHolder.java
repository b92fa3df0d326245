/*
 * Shared base for this list's holders, handing the item view to RecyclerView.ViewHolder.
 */
package app.conversationlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
