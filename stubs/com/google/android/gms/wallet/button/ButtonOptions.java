/* Stand-in for play-services-wallet's button.ButtonOptions (the wallet SDK is not served here): the allowed methods of the pay button (its look is not drawn here). */
package com.google.android.gms.wallet.button;

public final class ButtonOptions {
    String allowedPaymentMethods;

    private ButtonOptions() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ButtonOptions options = new ButtonOptions();

        public Builder setButtonType(int buttonType) {
            return this;
        }

        public Builder setButtonTheme(int buttonTheme) {
            return this;
        }

        public Builder setAllowedPaymentMethods(String allowedPaymentMethods) {
            options.allowedPaymentMethods = allowedPaymentMethods;
            return this;
        }

        public ButtonOptions build() {
            return options;
        }
    }
}
