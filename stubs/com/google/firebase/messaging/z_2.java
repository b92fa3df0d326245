/*
 * Stand-in for the device collector of the card-fraud device-collector SDK that OPENPAY payments
 * use (not served here; the code names it under this shrunk name). A(activity) starts a device
 * session and answers its id: 32 hex characters, new for each call (null without an activity). The real collector also sends
 * the device's data to the provider's servers; this stand-in sends nothing.
 */
package com.google.firebase.messaging;

import android.app.Activity;
import java.util.UUID;

public final class z_2 {
    /** The merchant id, API key and production flag say where the real collector sends; this one sends nothing. */
    public z_2(String merchantId, String apiKey, boolean production) {
    }

    public String A(Activity activity) {
        if (activity == null) return null;
        return UUID.randomUUID().toString().replace("-", "");
    }
}
