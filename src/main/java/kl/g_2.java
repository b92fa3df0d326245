/*
 * A row of quick reply options, fixed from its builder.
 */
package kl;

import util.functions.UnaryFunction;

public final class g_2 {
    public final UnaryFunction a;
    public final h_2 b;

    public g_2(f_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
