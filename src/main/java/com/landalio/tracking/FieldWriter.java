/*
 * The form in which a statistic is written into a summary. Values go out as they are: the field
 * key with which the SDK protects them is not in the tree.
 */
package com.landalio.tracking;

public final class FieldWriter {
    private FieldWriter() {
    }

    public static double encrypt(double value) {
        return value;
    }
}
