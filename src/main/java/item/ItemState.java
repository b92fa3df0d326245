/*
 * An item view's rendering: the entry it shows, what a tap does (called with the entry's value)
 * and its colours.
 */
package item;

public final class ItemState {
    public final ItemData item;
    public final util.functions.UnaryFunction onItemClicked;
    public final Integer textColor;
    public final Integer backgroundColor;

    public ItemState(ItemData item, util.functions.UnaryFunction onItemClicked, Integer textColor, Integer backgroundColor) {
        this.item = item;
        this.onItemClicked = onItemClicked;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }
}
