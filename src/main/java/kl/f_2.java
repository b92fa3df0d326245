/*
 * Builds a quick reply rendering (kl.g_2): what a tap on an option does (a, called with the
 * kl.a_2) and the state (b).
 */
package kl;

import java.util.Collections;

import kotlin.Unit;

import util.functions.UnaryFunction;

public final class f_2 {
    public UnaryFunction a = option -> Unit.INSTANCE;
    public h_2 b = new h_2(0, 0, Collections.emptyList());
}
