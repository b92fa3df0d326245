/*
 * An action button's rendering, fixed from its builder: link-click (a), postback-click (b) and
 * web-view-click (c) callbacks, and its state (d).
 */
package rk;

import util.functions.BinaryFunction;
import util.functions.TernaryFunction;

public final class c_2 {
    public final BinaryFunction a;
    public final BinaryFunction b;
    public final TernaryFunction c;
    public final d_2 d;

    public c_2(b_2 builder) {
        this.a = builder.a;
        this.b = builder.c;
        this.c = builder.b;
        this.d = builder.d;
    }
}
