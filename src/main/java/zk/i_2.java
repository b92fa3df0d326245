/*
 * A button of a carousel item: its id (a), text (b), what a tap runs (c, given the action) and
 * whether it shows as loading (d). The kinds (link, web view, postback, unsupported) extend it.
 */
package zk;

import util.functions.UnaryFunction;

public abstract class i_2 {
    public final String a;
    public final String b;
    public final UnaryFunction c;
    public final boolean d;

    public i_2(String id, String text, UnaryFunction clickListener, boolean loading) {
        this.a = id;
        this.b = text;
        this.c = clickListener;
        this.d = loading;
    }
}
