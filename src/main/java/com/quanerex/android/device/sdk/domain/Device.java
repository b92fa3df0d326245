/* The device whose fingerprint the SDK gathers: a holds the fingerprint, b attaches one. */
package com.quanerex.android.device.sdk.domain;

import java.io.Serializable;

public final class Device implements Serializable {

    private static final long serialVersionUID = 1L;

    private Fingerprint fingerprint;

    public Fingerprint a() {
        return fingerprint;
    }

    public void b(final Fingerprint fingerprint) {
        this.fingerprint = fingerprint;
    }
}
