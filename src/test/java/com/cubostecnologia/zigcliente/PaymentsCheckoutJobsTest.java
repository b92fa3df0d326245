package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import br.com.solbetix.android_sdk.KoinFingerprinter;

import com.valrenix.payments.R;
import com.valrenix.payments.features.payment.ui.activities.CompleteFlowActivity;
import com.valrenix.payments.features.payment.ui.activities.ContinueCheckoutActivity;

import java.net.URL;
import java.util.function.Predicate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import payments.server.PaymentsApiServer;

/** The checkout jobs of the payments plug-in, each through the start's console. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsCheckoutJobsTest extends PaymentsJobs {

    /** The merchant's back end opens a checkout session offering a card form. */
    private String checkoutSession() throws Exception {
        return post("checkout/sessions", "{\"country\":\"CO\",\"three_d_secure_provider\":\"NETCETERA_3DS\",\"amount\":{\"currency\":\"COP\",\"value\":5000},\"payment_methods\":[{\"type\":\"CARD\","
            + "\"name\":\"Card\",\"category\":\"CARD\",\"form_enable\":true,\"vaulted_token\":\"\",\"description\":\"\",\"icon\":\"\","
            + "\"additional_data\":{},\"required_fields\":{\"document\":false}}]}").replaceAll(".*\"checkout_session\":\"([^\"]+)\".*", "$1");
    }

    private void call(String method, String arguments) {
        start.feed(CHANNEL + " " + method + " " + arguments);
    }

    /** Types into the text field of the view with that id (the field itself or the first inside it). */
    private static void type(Activity screen, int id, String text) {
        ((EditText) Start.find(screen.findViewById(id), v -> v instanceof EditText)).setText(text);
    }

    private View inContinueScreen(Predicate<View> match) {
        Activity screen = start.screen(ContinueCheckoutActivity.class);
        return screen == null ? null : Start.find(screen.getWindow().getDecorView(), match);
    }

    /** Runs a flow to the form of that payment method type; answers its screen. */
    private Activity form(String session, String flow, String type) {
        call("initialize", "{\"apiKey\":\"pk_test_1\"}");
        call("startCheckout", "{\"checkoutSession\":\"" + session + "\",\"countryCode\":\"CO\"}");
        call(flow, "{\"paymentMethodType\":\"" + type + "\"}");
        assertTrue(bytes.toString(), start.until(() -> start.screen(CompleteFlowActivity.class) != null
            && start.screen(CompleteFlowActivity.class).findViewById(R.id.button_complete_form) != null, 10_000));
        return start.screen(CompleteFlowActivity.class);
    }

    /** Runs a flow through the card form with that card number; answers the one-time token Dart got. */
    private String payWithCard(String session, String flow, String number) {
        Activity screen = form(session, flow, "CARD");
        type(screen, R.id.textField_number, number);
        type(screen, R.id.textField_expiration_date, "12/30");
        type(screen, R.id.textField_verification_code, "123");
        type(screen, R.id.textField_name, "Ana Gomez");
        return send(screen);
    }

    /** Sends the form; answers the one-time token Dart got. */
    private String send(Activity screen) {
        screen.findViewById(R.id.button_complete_form).performClick();
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("dart <- " + CHANNEL + " ott "), 10_000));
        return bytes.toString().replaceAll("(?s).*dart <- " + CHANNEL + " ott \"([^\"]+)\".*", "$1");
    }

    /** The merchant's back end creates the payment with the token (the request the SDK's seamless flow sends). */
    private void createPayment(String session, String ott) throws Exception {
        post("sdk/checkout/sessions/" + session + "/payment", "{\"token\":\"" + ott + "\"}");
    }

    /** On a session whose payment providers list KOIN the customer form sends the device's fingerprint session as the payer's. */
    @Test
    public void aKoinSessionsCustomerFormSendsTheFingerprintSessionOfItsOrganization() throws Exception {
        String session = post("checkout/sessions", "{\"country\":\"CO\",\"providers\":[{\"provider_id\":\"KOIN\",\"params\":[{\"param_id\":\"ORGANIZATION_ID\",\"value\":\"org-7\"}]}],"
            + "\"payment_methods\":[{\"type\":\"PIX\",\"name\":\"Pix\",\"category\":\"BANK_TRANSFER\",\"form_enable\":true,\"vaulted_token\":\"\",\"description\":\"\","
            + "\"icon\":\"\",\"additional_data\":{},\"required_fields\":{\"first_name\":true}}]}").replaceAll(".*\"checkout_session\":\"([^\"]+)\".*", "$1");
        Activity screen = form(session, "startCompletePaymentFlow", "PIX");
        type(screen, R.id.textField_name, "Ana");
        String ott = send(screen);
        String id = start.payments.token(ott).getAsJsonObject("customer").get("third_party_session_id").getAsString();
        assertTrue(id, start.until(() -> Start.fingerprints.session(id) != null, 10_000));
        JSONObject posted = new JSONObject(Start.fingerprints.session(id));
        assertEquals("org-7", posted.getString("organizationId"));
        assertEquals(64, posted.getJSONObject("mobileApplication").getString("crossApplicationUniqueId").length());
        // the stored id stays the session for a day, then a new one is made
        assertEquals(id, KoinFingerprinter.INSTANCE.profile(start.activity));
        start.activity.getSharedPreferences("solbetix_session", 0).edit().putLong("sessionStoredAt", System.currentTimeMillis() - 25 * 3600_000L).apply();
        assertNotEquals(id, KoinFingerprinter.INSTANCE.profile(start.activity));
    }

    @Test
    public void theLiteAndCompleteFlowsGiveTheirTokenAndContinuePaymentTheStatus() throws Exception {
        for (String flow : new String[] {"startPaymentLite", "startCompletePaymentFlow"}) {
            bytes.reset();
            String session = checkoutSession();
            String ott = payWithCard(session, flow, "5555 5555 5555 4444");
            assertEquals("the token the server made of the card typed in", "4444",
                start.payments.token(ott).getAsJsonObject("card_data").get("lfd").getAsString());
            createPayment(session, ott);
            call("continuePayment", "{}");
            closeStatusScreen();
            assertEquals("SUCCEEDED", start.payments.checkoutSession(session).getAsJsonObject("payment").get("status").getAsString());
        }
    }

    /** The status screen shows a paid payment; its action closes it, and the state reaches Dart. */
    private void closeStatusScreen() {
        Predicate<View> action = v -> v instanceof TextView && "Payment notification success action".contentEquals(((TextView) v).getText());
        assertTrue(bytes.toString(), start.until(() -> inContinueScreen(action) != null, 20_000));
        inContinueScreen(action).performClick();
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("dart <- " + CHANNEL + " status 1\n"), 10_000));
    }

    @Test
    public void aCardThatAsksFor3dsPaysOnceItsChallengeIsDone() throws Exception {
        String session = checkoutSession();
        createPayment(session, payWithCard(session, "startPaymentLite", PaymentsApiServer.CHALLENGE_CARD));
        call("continuePayment", "{}");
        // the SDK's challenge web view
        assertTrue(bytes.toString(), start.until(() -> inContinueScreen(v -> v instanceof WebView) != null, 10_000));
        WebView challenge = (WebView) inContinueScreen(v -> v instanceof WebView);
        String page = Shadows.shadowOf(challenge).getLastLoadDataWithBaseURL().data;
        String url = page.replaceAll("(?s).*'(http[^']*three-d-secure/challenges/[^']+)'.*", "$1");
        assertEquals("PENDING", start.payments.checkoutSession(session).getAsJsonObject("payment").get("status").getAsString());
        // the issuer's challenge page, fetched as the page's script would (the host gives scripts no document), completes it
        new URL(url).openStream().readAllBytes();
        closeStatusScreen();
    }

    /** The headless token client: its browser-info page's script runs in the host, then the card becomes a one-time token. */
    @Test
    public void generateTokenAnswersATokenOfTheCollectedCard() throws Exception {
        String session = post("checkout/sessions", "{\"country\":\"CO\",\"three_d_secure\":[{\"provider_id\":\"CYBERSOURCE_3DS\",\"params\":[]}]}")
            .replaceAll(".*\"checkout_session\":\"([^\"]+)\".*", "$1");
        call("initialize", "{\"apiKey\":\"pk_test_1\"}");
        call("generateToken", "{\"checkout_session\":\"" + session + "\",\"country_code\":\"CO\",\"payment_method\":{\"type\":\"CARD\","
            + "\"card\":{\"detail\":{\"holder_name\":\"ANA GOMEZ\",\"number\":\"4111111111111111\",\"expiration_month\":12,\"expiration_year\":30,\"security_code\":\"123\"}}}}");
        String ott = bytes.toString().replaceAll("(?s).*generateToken -> \\{[^\n]*\"token\":\"([^\"]+)\".*", "$1");
        assertEquals(bytes.toString(), "1111", start.payments.token(ott).getAsJsonObject("card_data").get("lfd").getAsString());
        assertEquals("the page's screen.colorDepth", "24", start.payments.token(ott).getAsJsonObject("customer").getAsJsonObject("browser_info").get("color_depth").getAsString());
        assertTrue("the 3-D Secure setup came first", start.payments.checkoutSession(session).has("three_d_secure_setup"));
    }

    /** The merchant's back end opens a checkout session of 90 000 COP offering that method; its id. */
    private String session(String method) throws Exception {
        return post("checkout/sessions", "{\"country\":\"CO\",\"amount\":{\"currency\":\"COP\",\"value\":90000},\"payment_methods\":[{\"form_enable\":true,"
            + "\"description\":\"\",\"icon\":\"\"," + method + "}]}").replaceAll(".*\"checkout_session\":\"([^\"]+)\".*", "$1");
    }

    /** The user's acts as console lines; answers the one-time token Dart got. */
    private com.google.gson.JsonObject token(String... acts) {
        for (String act : acts) {
            start.feed(act);
        }
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("dart <- " + CHANNEL + " ott "), 10_000));
        return start.payments.token(bytes.toString().replaceAll("(?s).*dart <- " + CHANNEL + " ott \"([^\"]+)\".*", "$1"));
    }

    /** An enrolled card's form asks for its security code and a plan of the session's amount; the token carries both. */
    @Test
    public void anEnrolledCardsSecurityCodeAndInstallmentPlanReachItsToken() throws Exception {
        String session = session("\"type\":\"CARD\",\"name\":\"Visa 1111\",\"category\":\"CARD\",\"vaulted_token\":\"vt1\",\"additional_data\":{\"card\":{\"holder_name\":\"ANA GOMEZ\","
            + "\"brand\":\"VISA\",\"iin\":\"411111\",\"type\":\"CREDIT\",\"lfd\":\"1111\",\"expiration_month\":12,\"expiration_year\":30}},\"required_fields\":{\"security_code\":true,\"installment\":true}");
        call("initialize", "{\"apiKey\":\"pk_test_1\"}");
        call("startCheckout", "{\"checkoutSession\":\"" + session + "\",\"countryCode\":\"CO\"}");
        call("startPaymentLite", "{\"paymentMethodType\":\"CARD\",\"vaultedToken\":\"vt1\"}");
        com.google.gson.JsonObject token = token("type textField_verification_code 123", "tap spinner_installments_cvv", "tap 3 Installments placeholder", "tap button_complete_form");
        assertEquals("1111", token.getAsJsonObject("card_data").get("lfd").getAsString());
        assertEquals(3, token.getAsJsonObject("card_data").get("security_code_length").getAsInt());
        assertEquals("{\"id\":\"plan-" + session + "\",\"value\":3}", token.get("installment").toString());
    }

    /** A bank transfer's form offers the banks of the session's country and a phone with its prefix; the token carries both. */
    @Test
    public void aBankTransfersBankAndPhoneReachItsToken() throws Exception {
        String session = session("\"type\":\"PSE\",\"name\":\"PSE\",\"category\":\"BANK_TRANSFER\",\"vaulted_token\":\"\",\"additional_data\":{},\"required_fields\":{\"issuers\":true,\"phone\":true}");
        Activity screen = form(session, "startPaymentLite", "PSE");
        assertEquals("+57", ((TextView) Start.find(screen.findViewById(R.id.layout_phone_information), v -> v instanceof TextView && ((TextView) v).length() > 0)).getText().toString());
        com.google.gson.JsonObject token = token("tap spinner_bank", "tap Davivienda", "type layout_phone_information 3001234567", "tap button_complete_form");
        assertEquals("1051", token.get("issuer_id").getAsString());
        assertEquals("{\"number\":\"3001234567\",\"country_code\":\"57\"}", token.getAsJsonObject("customer").get("phone").toString());
    }

    /** With cardFlow STEP_BY_STEP the card form asks for the number, then the name, then expiry, code and plan. */
    @Test
    public void theStepByStepCardFormGivesItsToken() throws Exception {
        String session = session("\"type\":\"CARD\",\"name\":\"Card\",\"category\":\"CARD\",\"vaulted_token\":\"\",\"additional_data\":{},"
            + "\"required_fields\":{\"document\":false,\"security_code\":true,\"installment\":true}");
        call("initialize", "{\"apiKey\":\"pk_test_1\",\"cardFlow\":\"STEP_BY_STEP\"}");
        call("startCheckout", "{\"checkoutSession\":\"" + session + "\",\"countryCode\":\"CO\"}");
        call("startPaymentLite", "{\"paymentMethodType\":\"CARD\"}");
        com.google.gson.JsonObject token = token("type textField_number 4111 1111 1111 1111", "tap Next button title", "type textField_name Ana Gomez", "tap Next button title",
            "type textField_expiration_date 12/30", "type textField_verification_code 123", "tap spinner_installments_step", "tap 6 Installments placeholder", "tap Next button title");
        assertEquals("ANA GOMEZ", token.getAsJsonObject("card_data").get("holder_name").getAsString());
        assertEquals(3, token.getAsJsonObject("card_data").get("security_code_length").getAsInt());
        assertEquals(6, token.getAsJsonObject("installment").get("value").getAsInt());
    }

    /** The step-by-step form sends the security code it asks for when the method's required fields do not name it. */
    @Test
    public void theStepByStepCardFormSendsTheSecurityCodeItAsksFor() throws Exception {
        String session = session("\"type\":\"CARD\",\"name\":\"Card\",\"category\":\"CARD\",\"vaulted_token\":\"\",\"additional_data\":{},\"required_fields\":{\"document\":false}");
        call("initialize", "{\"apiKey\":\"pk_test_1\",\"cardFlow\":\"STEP_BY_STEP\"}");
        call("startCheckout", "{\"checkoutSession\":\"" + session + "\",\"countryCode\":\"CO\"}");
        call("startPaymentLite", "{\"paymentMethodType\":\"CARD\"}");
        com.google.gson.JsonObject token = token("type textField_number 4111 1111 1111 1111", "tap Next button title", "type textField_name Ana Gomez", "tap Next button title",
            "type textField_expiration_date 12/30", "type textField_verification_code 123", "tap Next button title");
        assertEquals(3, token.getAsJsonObject("card_data").get("security_code_length").getAsInt());
    }

    /** A Visa number (13 to 19 digits) typed key by key keeps all its sixteen digits once the field knows the brand. */
    @Test
    public void aCardNumberTypedKeyByKeyKeepsAllItsDigits() throws Exception {
        EditText number = (EditText) Start.find(form(checkoutSession(), "startPaymentLite", "CARD").findViewById(R.id.textField_number), v -> v instanceof EditText);
        for (char key : "4111111111111111".toCharArray()) {
            number.append(String.valueOf(key));
            start.until(() -> number.length() < 7 || java.util.Arrays.stream(number.getFilters())
                .anyMatch(f -> f instanceof android.text.InputFilter.LengthFilter && ((android.text.InputFilter.LengthFilter) f).getMax() != 23), 10_000);
        }
        assertEquals("4111 1111 1111 1111", number.getText().toString());
    }

    @Test
    public void aCardFormClosedByTheUserEndsTheFlowAsCanceled() throws Exception {
        call("initialize", "{\"apiKey\":\"pk_test_1\"}");
        call("startCheckout", "{\"checkoutSession\":\"" + checkoutSession() + "\",\"countryCode\":\"CO\"}");
        call("startPaymentLite", "{\"paymentMethodType\":\"CARD\"}");
        assertTrue(bytes.toString(), start.until(() -> start.screen(CompleteFlowActivity.class) != null
            && start.screen(CompleteFlowActivity.class).findViewById(R.id.imageView_close) != null, 10_000));
        start.screen(CompleteFlowActivity.class).findViewById(R.id.imageView_close).performClick();
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("dart <- " + CHANNEL + " status 5\n"), 10_000));
        assertTrue("no token is made", !bytes.toString().contains(" ott "));
    }

    /** A phone typed with no country chosen keeps the card form from sending, and the country's field says it is required. */
    @Test
    public void aPhoneWithoutItsCountryShowsTheCountryIsRequired() throws Exception {
        String session = session("\"type\":\"CARD\",\"name\":\"Card\",\"category\":\"CARD\",\"vaulted_token\":\"\",\"additional_data\":{},\"required_fields\":{\"document\":false,\"phone\":true}");
        Activity screen = form(session, "startPaymentLite", "CARD");
        type(screen, R.id.textField_number, "4111 1111 1111 1111");
        type(screen, R.id.textField_expiration_date, "12/30");
        type(screen, R.id.textField_verification_code, "123");
        type(screen, R.id.textField_name, "Ana Gomez");
        type(screen, R.id.layout_phone_information, "3001234567");
        screen.findViewById(R.id.button_complete_form).performClick();
        assertTrue(bytes.toString(), start.until(() -> Start.find(screen.findViewById(R.id.layout_phone_information),
            v -> v.isShown() && v instanceof TextView && "Field required".equals(((TextView) v).getText().toString())) != null, 5_000));
        assertTrue("no token is made", !bytes.toString().contains(" ott "));
    }

    /** A session whose methods are all enrolled cards lists them with no title for methods not enrolled below them. */
    @Test
    public void thePaymentMethodsViewOfOnlyEnrolledCardsDrawsNoTitleForNewMethods() throws Exception {
        String card = "{\"type\":\"CARD\",\"name\":\"Visa %s\",\"category\":\"CARD\",\"vaulted_token\":\"vt%s\",\"description\":\"\",\"icon\":\"\",\"form_enable\":false,\"additional_data\":{}}";
        String session = post("checkout/sessions", "{\"country\":\"CO\",\"payment_methods\":[" + String.format(card, "1111", "1") + "," + String.format(card, "2222", "2") + "]}")
            .replaceAll(".*\"checkout_session\":\"([^\"]+)\".*", "$1");
        call("initialize", "{\"apiKey\":\"pk_test_1\"}");
        start.feed("view yuno/payment_methods_view 1 {\"checkoutSession\":\"" + session + "\",\"countryCode\":\"CO\",\"width\":360}");
        start.feed("screen Visa 2222");
        assertTrue(bytes.toString(), bytes.toString().endsWith(": Visa 1111 | Visa 2222\n"));
    }
}
