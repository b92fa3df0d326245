/*
 * Runnable that calls j() on the f_2 given to its constructor, which rejects a null argument.
 */
package com.skydoves.balloon;

import intrinsics.NullChecks;

public final class a_2 implements Runnable {
    public final f_2 c;

    public a_2(f_2 balloon) {
        NullChecks.checkParameterNotNull(balloon, "balloon");
        this.c = balloon;
    }

    @Override
    public final void run() {
        this.c.j();
    }
}
