package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valrenix.payments.R;
import com.valrenix.payments.features.payment.ui.activities.StartCheckoutActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checkout jobs of the payments plug-in, each through the start's console. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsCheckoutJobsTest {
    private static final String CHANNEL = "yuno_sdk_android";
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private Start start;

    @Before
    public void setUp() {
        start = new Start(new PrintStream(bytes, true));
    }

    @After
    public void tearDown() {
        start.payments.stop();
        start.messagingServer.stop();
    }

    /** The merchant's back end opens a checkout session offering a card form. */
    private String checkoutSession() throws Exception {
        String body = "{\"country\":\"CO\",\"amount\":{\"currency\":\"COP\",\"value\":5000},\"payment_methods\":[{\"type\":\"CARD\","
            + "\"name\":\"Card\",\"category\":\"CARD\",\"form_enable\":true,\"vaulted_token\":\"\",\"description\":\"\",\"icon\":\"\",\"additional_data\":{},\"required_fields\":{\"document\":false}}]}";
        HttpURLConnection http = (HttpURLConnection) new URL(start.payments.baseUrl() + "checkout/sessions").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return answer.replaceAll(".*\"checkout_session\":\"([^\"]+)\".*", "$1");
    }

    private void call(String method, String arguments) {
        start.feed(CHANNEL + " " + method + " " + arguments);
    }

    /** Types into the text field of the view with that id (the field itself or the first inside it). */
    private static void type(Activity screen, int id, String text) {
        editText(screen.findViewById(id)).setText(text);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aCardFilledInTheFormComesBackToDartAsAOneTimeToken() throws Exception {
        String session = checkoutSession();
        call("initialize", "{\"apiKey\":\"pk_test_1\"}");
        call("startCheckout", "{\"checkoutSession\":\"" + session + "\",\"countryCode\":\"CO\"}");
        call("startPaymentLite", "{\"paymentMethodType\":\"CARD\"}");
        assertTrue(bytes.toString(), start.until(() -> start.screen(StartCheckoutActivity.class) != null
            && start.screen(StartCheckoutActivity.class).findViewById(R.id.button_complete_form) != null, 10_000));
        Activity screen = start.screen(StartCheckoutActivity.class);
        type(screen, R.id.textField_number, "4111 1111 1111 1111");
        type(screen, R.id.textField_expiration_date, "12/30");
        type(screen, R.id.textField_verification_code, "123");
        type(screen, R.id.textField_name, "Ana Gomez");
        screen.findViewById(R.id.button_complete_form).performClick();
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("dart <- " + CHANNEL + " ott "), 10_000));
        String ott = bytes.toString().replaceAll("(?s).*dart <- " + CHANNEL + " ott \"([^\"]+)\".*", "$1");
        assertEquals("the token the server made of the card typed in", "1111",
            start.payments.token(ott).getAsJsonObject("card_data").get("lfd").getAsString());
    }
}
