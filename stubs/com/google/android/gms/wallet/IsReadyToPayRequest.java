/* Stand-in for play-services-wallet's IsReadyToPayRequest (the wallet SDK is not served here): the stand-in client answers without reading it. */
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {}

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest();
    }
}
