/*
 * Subclass of m0_2 whose k and l always return -1, constructed with a null superclass argument.
 */
package app.messagelog;

import androidx.recyclerview.widget.m0_2;

public final class NoOffsetHelper extends m0_2 {

    @Override
    public int k() {
        return -1;
    }

    @Override
    public int l() {
        return -1;
    }

    protected NoOffsetHelper() {
        super(null);
    }
}
