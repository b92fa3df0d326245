/*
 * A range of a vision Group: the index it starts from and the value it shares with the group's
 * other range.
 */
package ib;

public final class g_2 {
    public final int index;
    public final float value;

    public g_2(int index, float value) {
        this.index = index;
        this.value = value;
    }
}
