package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The payments SDK's enrollment jobs: the card enrollment screen and the headless enrollment client. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsEnrollmentJobsTest extends PaymentsJobs {
    private static final String CARD = "{\"type\":\"CARD\",\"card\":{\"detail\":{\"holder_name\":\"ANA GOMEZ\","
        + "\"number\":\"4111111111111111\",\"expiration_month\":12,\"expiration_year\":30,\"security_code\":\"123\"}}}";

    @Before
    public void initialize() {
        start.feed(CHANNEL + " initialize {\"apiKey\":\"sandbox_key\"}");
    }

    @Test
    public void startEnrollmentEnrollsTheCardFilledInTheFormAndTellsDartSucceeded() throws Exception {
        String session = customerSessionEnrolling("CARD");
        start.feed(CHANNEL + " startEnrollment {\"customerSession\":\"" + session + "\",\"countryCode\":\"CO\"}");
        assertTrue(bytes.toString(), start.until(() -> view("textField_number") != null && view("textField_number").isShown(), 10_000));

        type("textField_number", "4111 1111 1111 1111");
        type("textField_expiration_date", "12/30");
        type("textField_verification_code", "123");
        type("textField_name", "Ana Gomez");
        type("layout_document_info_card", "1234567890");
        ((ViewGroup) ((ViewGroup) view("layout_document_info_card")).getChildAt(0)).getChildAt(0).performClick();
        start.until(() -> option("CC Cédula de ciudadanía") != null, 10_000);
        ((View) option("CC Cédula de ciudadanía").getParent()).performClick();
        view("button_complete_form").performClick();
        assertTrue(bytes.toString(), start.until(() -> view("button_success") != null, 10_000));
        view("button_success").performClick();
        start.until(() -> bytes.toString().contains("enrollmentStatus"), 10_000);

        assertTrue(bytes.toString(), bytes.toString().contains("dart <- " + CHANNEL + " enrollmentStatus 1"));
        JsonObject enrollment = start.payments.customerSession(session).getAsJsonObject("enrollment");
        assertEquals("ENROLLED", enrollment.get("status").getAsString());
        assertEquals("{\"holder_name\":\"ANA GOMEZ\",\"iin\":\"411111\",\"lfd\":\"1111\",\"number_length\":16,"
            + "\"security_code_length\":3,\"brand\":\"VISA\",\"type\":\"CREDIT\"}", enrollment.get("card_data").toString());
        assertEquals("CC", enrollment.getAsJsonObject("customer_payer").getAsJsonObject("document").get("document_type").getAsString());
    }

    /** The headless enrollment client, through the plug-in's continueEnrollment. */
    @Test
    public void continueEnrollmentEnrollsTheCollectedCard() throws Exception {
        String customer = customerSessionEnrolling("CARD");
        String enrolled = continueEnrollment(customer, CARD);

        JsonObject kept = start.payments.customerSession(customer).getAsJsonObject("enrollment");
        assertTrue(enrolled, enrolled.contains("\"status\":\"SUCCEEDED\"") && enrolled.contains("\"vaulted_token\":\"" + kept.get("code").getAsString() + "\""));
        assertEquals("ANA GOMEZ", kept.getAsJsonObject("card_data").get("holder_name").getAsString());
    }

    private String continueEnrollment(String customer, String card) {
        bytes.reset();
        start.feed(CHANNEL + " continueEnrollment {\"customer_session\":\"" + customer + "\",\"country_code\":\"CO\",\"payment_method\":" + card + "}");
        return bytes.toString();
    }

    /** The ends that enroll nothing: the user closes the form (CANCELED, 5), the server declines the card (CANCELED). */
    @Test
    public void closingTheFormOrADeclinedCardEnrollsNothing() throws Exception {
        String session = customerSessionEnrolling("CARD");
        start.feed(CHANNEL + " startEnrollment {\"customerSession\":\"" + session + "\",\"countryCode\":\"CO\"}");
        start.until(() -> view("imageView_close") != null, 10_000);
        view("imageView_close").performClick();
        start.until(() -> bytes.toString().contains("enrollmentStatus"), 10_000);
        assertTrue(bytes.toString(), bytes.toString().contains("dart <- " + CHANNEL + " enrollmentStatus 5"));
        assertEquals("READY_TO_ENROLL", start.payments.customerSession(session).getAsJsonObject("enrollment").get("status").getAsString());

        String customer = customerSessionEnrolling("CARD");
        String declined = continueEnrollment(customer, CARD.replace("4111111111111111", "4111111111111112"));
        assertTrue(declined, declined.contains("\"status\":\"CANCELED\""));
        assertEquals("DECLINED", start.payments.customerSession(customer).getAsJsonObject("enrollment").get("status").getAsString());
    }

    /** The merchant's back end: a customer session, and the enrollment of a payment method type started for it. */
    private String customerSessionEnrolling(String type) throws Exception {
        String session = JsonParser.parseString(post("customers/sessions", "{\"country\":\"CO\"}")).getAsJsonObject()
            .get("customer_session").getAsString();
        post("customers/sessions/" + session + "/payment-methods", "{\"payment_method_type\":\"" + type + "\"}");
        return session;
    }

    private View view(String id) {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> opened : start.screens) {
            Activity screen = opened.get();
            View found = screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the field's input one key at a time, as a user does. */
    private void type(String id, String keys) {
        EditText input = (EditText) Start.find(view(id), v -> v instanceof EditText);
        for (char key : keys.toCharArray()) {
            input.append(String.valueOf(key));
        }
    }

    private static View option(String text) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static View text(View root, String text) {
        return Start.find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

}
