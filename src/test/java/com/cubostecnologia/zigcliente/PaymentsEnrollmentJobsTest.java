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
        return customerSessionEnrolling("CO", "{\"payment_method_type\":\"" + type + "\"}");
    }

    /** The same with the merchant's enrollment request (the method's required fields, what its provider asks for next). */
    private String customerSessionEnrolling(String country, String request) throws Exception {
        String session = JsonParser.parseString(post("customers/sessions", "{\"country\":\"" + country + "\"}")).getAsJsonObject()
            .get("customer_session").getAsString();
        post("customers/sessions/" + session + "/payment-methods", request);
        return session;
    }

    private static final String DAVIPLATA_OTP = "{\"payment_method_type\":\"DAVIPLATA_ENROLLMENT\",\"required_fields\":{\"document\":true},"
        + "\"provider\":{\"type\":\"DAVIPLATA\",\"action\":\"OTP\"";

    /** Starts the enrollment and sends the customer form with the document, as the console's lines do. */
    private void sendCustomerForm(String session, String country, String number, String documentType) {
        for (String line : new String[] {CHANNEL + " startEnrollment {\"customerSession\":\"" + session + "\",\"countryCode\":\"" + country + "\"}",
            "type layout_document_info_card " + number, "tap Document type", "tap " + documentType, "tap button_complete_form"}) {
            start.feed(line);
        }
    }

    /** Waits (20 s at most) for the top screen's view with that text and taps it; answers the enrollment status Dart then gets. */
    private String end(String action) {
        assertTrue(bytes.toString(), start.until(() -> !start.screens.isEmpty() && text(start.screens.get(start.screens.size() - 1).get()
            .getWindow().getDecorView(), action) != null, 20_000));
        bytes.reset();
        start.feed("tap " + action);
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("enrollmentStatus"), 10_000));
        return bytes.toString().replaceAll("(?s).*enrollmentStatus (\\d+)\n.*", "$1");
    }

    /** The OTP the provider sent the payer's phone last. */
    private String sentOtp(String session) {
        try {
            return JsonParser.parseString(new String(new java.net.URL(start.payments.baseUrl() + "provider/otp?customer_session=" + session).openStream()
                .readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().get("otp").getAsString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The customer form sends the payer with what the merchant's request asks for; the provider's OTP step takes the code sent last. */
    @Test
    public void aCustomerFormEnrollmentSendsThePayerAndEnrollsWithTheOtpSent() throws Exception {
        String session = customerSessionEnrolling("CO", DAVIPLATA_OTP + "}}");
        sendCustomerForm(session, "CO", "1234567890", "CC Cédula de ciudadanía");
        start.feed("screen otpCodeView");
        String first = sentOtp(session);
        start.feed("tap button_resend_otp");
        assertTrue(start.until(() -> !sentOtp(session).equals(first), 10_000));
        start.feed("type otpCodeView " + sentOtp(session));
        start.feed("tap button_complete_otp");
        assertEquals("1", end("Payment notification success action"));
        JsonObject enrollment = start.payments.customerSession(session).getAsJsonObject("enrollment");
        assertEquals("ENROLLED", enrollment.get("status").getAsString());
        assertEquals("1234567890", enrollment.getAsJsonObject("customer_payer").getAsJsonObject("document").get("document_number").getAsString());
    }

    /** A wrong OTP leaves the code screen ready for the next one: its loader goes, so no loader time-out ends the enrollment. */
    @Test
    public void aWrongOtpLeavesTheCodeScreenForTheNextOne() throws Exception {
        String session = customerSessionEnrolling("CO", DAVIPLATA_OTP + "}}");
        sendCustomerForm(session, "CO", "1234567890", "CC Cédula de ciudadanía");
        start.feed("screen otpCodeView");
        start.feed("type otpCodeView 000000");
        start.feed("tap button_complete_otp");
        start.until(() -> false, 2_000);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        start.feed("type otpCodeView " + sentOtp(session));
        start.feed("tap button_complete_otp");
        assertEquals("1", end("Payment notification success action"));
    }

    /** The OTP's time runs out (the enrollment expires); the provider's app is not installed (the SDK cancels it). */
    @Test
    public void anEnrollmentEndsExpiredOrCanceledAtItsProvidersStep() throws Exception {
        String session = customerSessionEnrolling("CO", DAVIPLATA_OTP + ",\"expiration_time\":60}}");
        sendCustomerForm(session, "CO", "1234567890", "CC Cédula de ciudadanía");
        assertEquals("REJECT", "0", end("Enrollment notification expired action"));
        assertEquals("EXPIRED", start.payments.customerSession(session).getAsJsonObject("enrollment").get("status").getAsString());

        session = customerSessionEnrolling("BR", "{\"payment_method_type\":\"NU_PAY_ENROLLMENT\",\"required_fields\":{\"document\":true},"
            + "\"provider\":{\"type\":\"NU_PAY\",\"action\":\"REDIRECT_URL\"}}");
        sendCustomerForm(session, "BR", "52998224725", "CPF");
        start.feed("screen button_intent_nubank");
        start.feed("tap imageView_close");
        assertEquals("REJECT", "0", end("Enrollment notification cancelled action"));
        assertEquals("CANCELED", start.payments.customerSession(session).getAsJsonObject("enrollment").get("status").getAsString());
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
