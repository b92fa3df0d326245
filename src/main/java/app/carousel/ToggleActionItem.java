/*
 * zk.i_2 action that passes isChecked as the superclass's fourth argument, after id, text and
 * clickListener go through be.e_2.m.
 */
package app.carousel;

public final class ToggleActionItem extends zk.i_2 {
    public ToggleActionItem(final String id, final String text, final util.functions.UnaryFunction clickListener, final boolean isChecked) {
        super(id, text, clickListener, isChecked);
        be.e_2.m(id, "id");
        be.e_2.m(text, "text");
        be.e_2.m(clickListener, "clickListener");
    }
}
