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
        return new PaymentsClient(activity, options);
    }

    public static final class WalletOptions {
        public final int environment;

        private WalletOptions(Builder builder) {
            environment = builder.environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_TEST;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
