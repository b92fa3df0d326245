/*
 * zk.i_2 action with false as the fourth argument; only id and clickListener go through be.e_2.m,
 * and text is passed on as given.
 */
package app.carousel;

public final class BasicActionItem extends zk.i_2 {
    public BasicActionItem(final String id, final String text, final util.functions.UnaryFunction clickListener) {
        super(id, text, clickListener, false);
        be.e_2.m(id, "id");
        be.e_2.m(clickListener, "clickListener");
    }
}
