/*
 * Stand-in for play-services-wallet's Wallet (the wallet SDK is not served here): the options and
 * the factory of the payments client, which answers that Google Pay is unavailable.
 */
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    /** The real one is the Api handle that clients connect to; nothing connects here. */
    public static final Object API = new Object();

    private Wallet() {}

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        private WalletOptions() {}

        public static final class Builder {
            /** The environment only tells the real client which Google Pay to reach; none is reached here. */
            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
