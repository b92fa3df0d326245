/*
 * A list message's rendering: its entries (item.ItemState, one per ItemView).
 */
package app.item;

import java.util.Collections;
import java.util.List;

public final class ItemGroupRendering {
    public final List items;

    public ItemGroupRendering() {
        this(Collections.emptyList());
    }

    public ItemGroupRendering(List items) {
        this.items = items;
    }
}
