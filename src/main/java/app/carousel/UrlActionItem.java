/*
 * zk.i_2 action that also keeps a url. All four arguments go through be.e_2.m, then the superclass
 * gets id, text, clickListener and false.
 */
package app.carousel;

public final class UrlActionItem extends zk.i_2 {
    public final String url;
    public UrlActionItem(final String id, final String text, final util.functions.UnaryFunction clickListener, final String url) {
        super(id, text, clickListener, false);
        be.e_2.m(id, "id");
        be.e_2.m(text, "text");
        be.e_2.m(clickListener, "clickListener");
        be.e_2.m(url, "url");
        this.url = url;
    }
}
