package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.JsonObject;
import com.valrenix.components.extensions.TextViewExtensionsKt;
import com.valrenix.components.extensions.ViewExtensionsKt;
import com.valrenix.components.models.text.TextDecorator;
import com.valrenix.components.models.text.TextStyle;
import com.valrenix.payments.R;
import com.valrenix.payments.features.payment.ui.activities.CompleteFlowActivity;


import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server-driven payment forms (built by the stand-in from the session's method) and the Click to Pay page, through the start. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsDynamicJobsTest extends PaymentsJobs {

    /** The merchant's back end opens a checkout session in Colombia with these SDK settings and one method. */
    private String checkoutSession(String sdkSettings, String type, String name, String category, String requiredFields) throws Exception {
        return post("checkout/sessions", "{\"country\":\"CO\",\"sdk_settings\":" + sdkSettings + ",\"payment_methods\":[{\"type\":\"" + type
            + "\",\"name\":\"" + name + "\",\"category\":\"" + category + "\",\"form_enable\":true,\"vaulted_token\":\"\",\"description\":\"\",\"icon\":\"\","
            + "\"additional_data\":{},\"required_fields\":" + requiredFields + "}]}").replaceAll(".*\"checkout_session\":\"([^\"]+)\".*", "$1");
    }

    /** Starts the flow on the session's method and feeds the console lines. */
    private void start(String session, String flow, String type, String... lines) {
        start.feed(CHANNEL + " initialize {\"apiKey\":\"sandbox_k1\"}");
        start.feed(CHANNEL + " startCheckout {\"checkoutSession\":\"" + session + "\",\"countryCode\":\"CO\"}");
        start.feed(CHANNEL + " " + flow + " {\"paymentMethodType\":\"" + type + "\"}");
        for (String line : lines) {
            start.feed(line);
        }
    }

    /** The one-time token Dart got. */
    private JsonObject token() {
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("dart <- " + CHANNEL + " ott "), 10_000));
        return start.payments.token(bytes.toString().replaceAll("(?s).*dart <- " + CHANNEL + " ott \"([^\"]+)\".*", "$1"));
    }

    private TextView text(String shown) {
        Activity screen = start.screen(CompleteFlowActivity.class);
        return (TextView) Start.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && shown.contentEquals(((TextView) v).getText()));
    }

    /** Asserts that the field named so (its tag) shows that message: a visible text inside it (10 s at most). */
    private void assertShows(String field, String message) {
        assertTrue(field + " shows " + message + "\n" + bytes, start.until(() -> shows(field, message), 10_000));
    }

    private boolean shows(String field, String message) {
        View view = Start.find(start.screen(CompleteFlowActivity.class).getWindow().getDecorView(), v -> field.equals(v.getTag()));
        return Start.find(view, v -> v.isShown() && v instanceof TextView && message.contentEquals(((TextView) v).getText())) != null;
    }

    @Test
    public void theDynamicCardFormChecksItsFieldsAndGivesTheCardsToken() throws Exception {
        String session = checkoutSession("{\"dynamic_sdk\":{\"enable_card_flow\":{\"one_step_flow\":true}}}", "CARD", "Tarjeta", "CARD", "{\"document\":false}");
        start(session, "startCompletePaymentFlow", "CARD", "tap Pay");
        assertShows("number", "Card error number");
        for (String field : new String[] {"expiration_date", "security_code", "holder_name"}) {
            assertShows(field, "Field required");
        }
        start.feed("type number 4111 1111 1111 1111");
        start.feed("type expiration_date 10/30");
        start.feed("type security_code 999");
        start.feed("tap Pay");
        start.feed("screen Field required");
        assertTrue(bytes.toString(), bytes.toString().contains("screen " + CompleteFlowActivity.class.getName() + ": Tarjeta | Card number | 4111 1111 1111 1111 | "));
        assertShows("holder_name", "Field required");
        assertFalse("a typed field drops its message", shows("security_code", "Field required") || shows("number", "Card error number"));
        assertFalse("no name, no token", bytes.toString().contains(" ott "));
        start.feed("type holder_name Nora Gil");
        // the form's styles: the title's weight 700 is drawn in inter_bold, the fields' labels' 400 in inter_regular
        Activity screen = start.screen(CompleteFlowActivity.class);
        assertEquals(ResourcesCompat.getFont(screen, R.font.inter_bold), text("Tarjeta").getTypeface());
        assertEquals(ResourcesCompat.getFont(screen, R.font.inter_regular), text("Name on the card").getTypeface());
        start.feed("tap Pay");
        JsonObject card = token().getAsJsonObject("card_data");
        assertEquals("1111", card.get("lfd").getAsString());
        assertEquals("Nora Gil", card.get("holder_name").getAsString());
    }

    @Test
    public void theDynamicApmFormAsksForADocumentOfTheSessionsCountry() throws Exception {
        String session = checkoutSession("{\"dynamic_sdk\":{\"enable_apm_flow\":true}}", "BANCOLOMBIA_TRANSFER", "Bancolombia", "BANK_TRANSFER", "{\"document\":true}");
        start(session, "startCompletePaymentFlow", "BANCOLOMBIA_TRANSFER", "tap Pay");
        assertShows("selected_document_type", "Field required");
        assertShows("document_number", "Field required");
        assertFalse("no document, no token", bytes.toString().contains(" ott "));
        start.feed("tap Document type");
        start.feed("tap Cédula de ciudadanía");
        start.feed("type document_number 1234567890");
        start.feed("tap Pay");
        JsonObject document = token().getAsJsonObject("customer").getAsJsonObject("document");
        assertEquals("CC", document.get("document_type").getAsString());
        assertEquals("1234567890", document.get("document_number").getAsString());
    }

    /** The page at the session's Click to Pay address (pointed at the stand-in) runs in the host and hands back the token of its card. */
    @Test
    public void clickToPaysPageHandsBackATokenOfItsCardForTheSession() throws Exception {
        String session = checkoutSession("{\"c2p_web_view_url\":\"https://c2p.example/checkout\"}", "CLICK_TO_PAY", "Click to Pay", "CARD", "{}");
        start(session, "startPaymentLite", "CLICK_TO_PAY");
        JsonObject token = token();
        assertEquals("CLICK_TO_PAY", token.get("type").getAsString());
        assertEquals("1111", token.getAsJsonObject("card_data").get("lfd").getAsString());
    }

    /** A form that comes without a state block: its first field's write starts the state. */
    @Test
    public void aFormWithoutStateTakesItsFirstWrite() {
        Map<String, Object> state = ViewExtensionsKt.updateStateMapOfMap(null, Collections.singletonList("click_submit"), true);
        assertEquals(true, state.get("click_submit"));
    }

    /** A style naming a font family draws in that family, whatever its weight. */
    @Test
    public void aStylesFontFamilyIsTheFontDrawn() {
        AppCompatTextView view = new AppCompatTextView(RuntimeEnvironment.getApplication());
        TextViewExtensionsKt.setDynamicTextStyle(view, new TextStyle("#282A30", null, 14f, 400, null, "inter_bold", TextDecorator.none, "left", null, false, false));
        assertEquals(ResourcesCompat.getFont(view.getContext(), R.font.inter_bold), view.getTypeface());
    }

    /** An expiry filled in whole at once (autofill, paste) still gives the card its month. */
    @Test
    public void anExpiryFilledInWholeStillGivesTheCardItsMonth() throws Exception {
        String session = checkoutSession("{\"dynamic_sdk\":{\"enable_card_flow\":{\"one_step_flow\":true}}}", "CARD", "Tarjeta", "CARD", "{\"document\":false}");
        start(session, "startCompletePaymentFlow", "CARD", "screen Pay", "type number 4111 1111 1111 1111");
        View date = Start.find(start.screen(CompleteFlowActivity.class).getWindow().getDecorView(), v -> "expiration_date".equals(v.getTag()));
        ((EditText) Start.find(date, v -> v instanceof EditText)).setText("10/30");
        start.feed("type security_code 999");
        start.feed("type holder_name Nora Gil");
        start.feed("tap Pay");
        assertEquals("1111", token().getAsJsonObject("card_data").get("lfd").getAsString());
    }
}
