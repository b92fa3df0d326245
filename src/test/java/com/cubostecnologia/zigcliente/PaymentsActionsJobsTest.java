package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrenix.payments.features.payment.ui.activities.ContinueCheckoutActivity;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The steps a payment method's provider asks for after the payment is made (the merchant's session
 * names them), each from the start through continuePayment and its screen to the status Dart gets.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsActionsJobsTest extends PaymentsJobs {

    private void feed(String... lines) {
        for (String line : lines) {
            start.feed(line);
        }
    }

    /** The lite flow on a session offering one method whose provider asks for that step; the merchant pays with the token. */
    private String pay(String type, String category, String provider) throws Exception {
        bytes.reset();
        String session = post("checkout/sessions", "{\"country\":\"CO\",\"amount\":{\"currency\":\"COP\",\"value\":52000},\"payment_methods\":[{\"type\":\""
            + type + "\",\"name\":\"" + type + "\",\"category\":\"" + category + "\",\"form_enable\":false,\"vaulted_token\":\"\",\"description\":\"\","
            + "\"icon\":\"\",\"additional_data\":{},\"required_fields\":{},\"provider\":" + provider + "}]}").replaceAll(".*\"checkout_session\":\"([^\"]+)\".*", "$1");
        feed(CHANNEL + " initialize {\"apiKey\":\"sandbox_k1\"}",
            CHANNEL + " startCheckout {\"checkoutSession\":\"" + session + "\",\"countryCode\":\"CO\"}",
            CHANNEL + " startPaymentLite {\"paymentMethodType\":\"" + type + "\"}",
            "payments POST sdk/checkout/sessions/" + session + "/payment {\"token\":\"$ott\"}",
            CHANNEL + " continuePayment {}");
        return session;
    }

    /** Waits (20 s at most) for the status screen's action with that text and taps it; answers the status Dart then gets. */
    private String end(String action) {
        Predicate<View> shown = v -> v instanceof TextView && v.isShown() && action.contentEquals(((TextView) v).getText());
        assertTrue(bytes.toString(), start.until(() -> start.screen(ContinueCheckoutActivity.class) != null
            && Start.find(start.screen(ContinueCheckoutActivity.class).getWindow().getDecorView(), shown) != null, 20_000));
        start.feed("tap " + action);
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("dart <- " + CHANNEL + " status "), 10_000));
        return bytes.toString().replaceAll("(?s).*dart <- " + CHANNEL + " status (\\d+)\n.*", "$1");
    }

    /** The first digit's box of the code screen shown. */
    private android.widget.EditText firstDigit() {
        android.app.Activity screen = start.screen(ContinueCheckoutActivity.class);
        View code = screen == null ? null : screen.findViewById(com.valrenix.payments.R.id.otpCodeView);
        return code == null || !code.isShown() ? null : (android.widget.EditText) Start.find(code, v -> v instanceof android.widget.EditText);
    }

    private JsonObject payment(String session) {
        return start.payments.checkoutSession(session).getAsJsonObject("payment");
    }

    @Test
    public void aPaymentCodeWaitsPendingWhileShownAndExpiresWithItsTime() throws Exception {
        String session = pay("BANK_TRANSFER", "BANK_TRANSFER", "{\"type\":\"BANK_PROVIDER\",\"action\":\"PAYMENT_CODE\"}");
        String reference = payment(session).getAsJsonObject("transactions").getAsJsonObject("provider").getAsJsonObject("payment_code").get("reference").getAsString();
        feed("screen " + reference, "tap imageView_close");
        assertEquals("PROCESSING", "3", end("Payment notification pending action"));
        assertEquals("PENDING", payment(session).get("status").getAsString());

        session = pay("BANK_TRANSFER", "BANK_TRANSFER", "{\"type\":\"BANK_PROVIDER\",\"action\":\"PAYMENT_CODE\",\"expiration_time\":60}");
        assertEquals("REJECT", "0", end("Payment notification expired action"));
        assertEquals("EXPIRED", payment(session).get("status").getAsString());
    }

    /** A payment code closed before its time stays pending: the closed screen's countdown expires nothing. */
    @Test
    public void aPaymentCodeClosedBeforeItsTimeStaysPending() throws Exception {
        String session = pay("BANK_TRANSFER", "BANK_TRANSFER", "{\"type\":\"BANK_PROVIDER\",\"action\":\"PAYMENT_CODE\",\"expiration_time\":60}");
        String reference = payment(session).getAsJsonObject("transactions").getAsJsonObject("provider").getAsJsonObject("payment_code").get("reference").getAsString();
        feed("screen " + reference, "tap imageView_close", "screen Payment notification pending action");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(70));
        start.until(() -> false, 2_000);
        assertEquals("PENDING", payment(session).get("status").getAsString());
        assertEquals("PROCESSING", "3", end("Payment notification pending action"));
    }

    @Test
    public void anOtpPaysWithTheCodeSentAndEndsInErrorOnceItsAttemptsAreUsed() throws Exception {
        String session = pay("DAVIPLATA", "WALLET", "{\"type\":\"DAVIPLATA\",\"action\":\"OTP\"}");
        feed("screen otpCodeView", "payments GET provider/otp?checkout_session=" + session, "type otpCodeView $otp", "tap button_complete_otp");
        assertEquals("1", end("Payment notification success action"));

        String failing = pay("DAVIPLATA", "WALLET", "{\"type\":\"DAVIPLATA\",\"action\":\"OTP\"}");
        for (int attempt = 0; attempt < 3; attempt++) {
            // the screen drawn anew once the server has the attempt before
            int left = 3 - attempt;
            assertTrue(start.until(() -> payment(failing).getAsJsonObject("transactions").getAsJsonObject("provider").getAsJsonObject("otp")
                .getAsJsonObject("retries").get("number").getAsInt() == left && firstDigit() != null && firstDigit().length() == 0, 10_000));
            feed("type otpCodeView 00000" + attempt, "tap button_complete_otp");
        }
        assertEquals("FAIL", "2", end("Payment notification error action"));
        assertEquals("ERROR", payment(failing).get("status").getAsString());
    }

    /** The redirect loads the provider's page; the HTML request posts the payment's MD and shows the page answered. */
    @Test
    public void theProvidersPageAuthorizesOrDeclinesThePayment() throws Exception {
        String session = pay("PSE", "BANK_TRANSFER", "{\"type\":\"BANK_PROVIDER\",\"action\":\"REDIRECT_URL\"}");
        feed("screen CustomWebView", "tap Authorize");
        assertEquals("1", end("Payment notification success action"));
        assertEquals("SUCCEEDED", payment(session).get("status").getAsString());

        session = pay("PSE", "BANK_TRANSFER", "{\"type\":\"BANK_PROVIDER\",\"action\":\"REQUEST_HTML\"}");
        feed("screen CustomWebView", "tap Decline");
        assertEquals("REJECT", "0", end("Payment notification cancelled action"));
        assertEquals("REJECTED", payment(session).get("status").getAsString());
    }

    @Test
    public void aWalletSdkStepEndsFailedAndExpiresThePaymentWhileGooglePayIsNotReady() throws Exception {
        String session = pay("GOOGLE_PAY", "WALLET", "{\"type\":\"STRIPE\",\"action\":\"SDK_PROVIDER\",\"merchant_id\":\"m-42\"}");
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("dart <- " + CHANNEL + " status 2\n"), 10_000));
        assertTrue(start.until(() -> payment(session).get("status").getAsString().equals("EXPIRED"), 10_000));
        assertEquals("BY_PROVIDER", payment(session).get("abandoned_reason").getAsString());
    }
}
