/*
 * Stands for RecyclerView's DiffUtil.ItemCallback under a shrunk name: a is areContentsTheSame,
 * b is areItemsTheSame.
 */
package org.chromium.support_lib_boundary.util;

import androidx.recyclerview.widget.DiffUtil;

public abstract class a_2 extends DiffUtil.ItemCallback<Object> {
    public abstract boolean a(Object oldItem, Object newItem);

    public abstract boolean b(Object oldItem, Object newItem);

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return a(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return b(oldItem, newItem);
    }
}
