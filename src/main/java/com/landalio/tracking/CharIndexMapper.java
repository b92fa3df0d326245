/* A character index range of the behaviour tracker's mapping: its size, membership and the mapping into it. */
package com.landalio.tracking;

public abstract class CharIndexMapper {
    public abstract boolean isInRange(int value);

    public abstract int rangeSize();

    public abstract int toRangeOffset(int index);

    public abstract int wrapToRange(int index);
}
