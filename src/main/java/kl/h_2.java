/*
 * The state of a row of quick reply options: the buttons' colour (a), their text colour (c) and
 * the options (b, kl.a_2).
 */
package kl;

import java.util.List;

public final class h_2 {
    public final int a;
    public final List b;
    public final int c;

    public h_2(int buttonColor, int textColor, List options) {
        this.a = buttonColor;
        this.c = textColor;
        this.b = options;
    }
}
