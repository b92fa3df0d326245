/*
 * Shared base for this list's holders, handing the item view to g2_2.
 */
package app.conversationlist;

import android.view.View;

import androidx.recyclerview.widget.g2_2;

public abstract class BaseViewHolder extends g2_2 {

    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
