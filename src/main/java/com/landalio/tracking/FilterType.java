/* The kinds of SignalFilter. */
package com.landalio.tracking;

public final class FilterType {
    private FilterType() {
    }

    public enum Mode { HIGH_PASS, LOW_PASS }
}
