/*
 * State extending v_2 that holds a list of items and two StringValue entries, all stored exactly
 * as passed, nulls included.
 */
package app.state2;

import androidx.camera.core.impl.utils.v_2;

import java.util.List;

public final class ItemsState extends v_2 {
    public final List items;
    public final StringValue first;
    public final StringValue second;

    public ItemsState(List list, StringValue first, StringValue second) {
        super();
        this.items = list;
        this.first = first;
        this.second = second;
    }
}
