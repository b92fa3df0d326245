/*
 * zk.i_2 action that keeps a url and a MessageActionSize next to the base fields. All five
 * arguments go through be.e_2.m, then the superclass receives id, text, clickListener and false.
 * url and size are stored only after that call.
 */
package app.carousel;

import zendesk.core.ui.android.internal.model.MessageActionSize;

public final class SizedUrlActionItem extends zk.i_2 {
    public final String url;
    public final MessageActionSize size;

    public SizedUrlActionItem(final String id, final String text, final util.functions.UnaryFunction clickListener, final String url, final MessageActionSize size) {
        super(id, text, clickListener, false);
        be.e_2.m(id, "id");
        be.e_2.m(text, "text");
        be.e_2.m(clickListener, "clickListener");
        be.e_2.m(url, "url");
        be.e_2.m(size, "size");
        this.url = url;
        this.size = size;
    }
}
