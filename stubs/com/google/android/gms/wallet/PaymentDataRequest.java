/* Stand-in for play-services-wallet's PaymentDataRequest (the wallet SDK is not served here): the stand-in client answers without reading it. */
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private PaymentDataRequest() {}

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest();
    }
}
