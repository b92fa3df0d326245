/* Stand-in for play-services-wallet's button.PayButton (the wallet SDK is not served here): a plain clickable button labelled for Google Pay. */
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

public class PayButton extends FrameLayout {
    private final Button button;

    public PayButton(Context context) {
        this(context, null);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new Button(context);
        button.setText("Google Pay");
        button.setDuplicateParentStateEnabled(true);
        button.setClickable(false);
        addView(button);
    }

    public void initialize(ButtonOptions options) {
        button.setEnabled(options.allowedPaymentMethods != null);
        setClickable(true);
    }
}
