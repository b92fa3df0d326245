/*
 * Serializable holder of a name and a value, both set once by the constructor and never changed
 * afterward.
 */
package com.quanerex.android.device.sdk.domain;

import java.io.Serializable;

public class VendorId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    private final String value;

    public VendorId(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

}
