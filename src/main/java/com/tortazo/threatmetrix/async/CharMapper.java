/* A code-point range of the device health module's character mapping: its bounds and the mapping both ways. */
package com.tortazo.threatmetrix.async;

public abstract class CharMapper {
    public abstract int getModulus();

    public abstract boolean isInRange(int code);

    public abstract int encode(int input);

    public abstract int decode(int input);
}
