/*
 * Builds an action button's rendering (rk.c_2): its link-click (a), web-view-click (b) and
 * postback-click (c) callbacks and its state (d).
 */
package rk;

import kotlin.Unit;

import util.functions.BinaryFunction;
import util.functions.TernaryFunction;

public final class b_2 {
    public BinaryFunction a = (uri, size) -> Unit.INSTANCE;
    public TernaryFunction b = (uri, size, source) -> Unit.INSTANCE;
    public BinaryFunction c = (id, text) -> Unit.INSTANCE;
    public d_2 d = new d_2("", null, true, null, null, null, null, false, null, null);
}
