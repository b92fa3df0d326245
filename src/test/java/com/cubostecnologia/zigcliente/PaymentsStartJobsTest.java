package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payments SDK's start jobs (initialize, the payment-methods view, the event/log batches), through the start. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsStartJobsTest extends PaymentsJobs {

    private String feed(String line) {
        bytes.reset();
        start.feed(line);
        return bytes.toString();
    }

    /** The merchant side: a checkout session offering the given methods (name, type), with the event/log settings. */
    private String checkoutSession(String... methods) throws Exception {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < methods.length; i += 2) {
            list.append(i == 0 ? "" : ",").append("{\"name\":\"").append(methods[i]).append("\",\"type\":\"").append(methods[i + 1])
                .append("\",\"vaulted_token\":null,\"description\":\"\",\"icon\":\"\",\"form_enable\":false,\"category\":\"")
                .append(methods[i + 1]).append("\",\"additional_data\":{},\"event\":{\"enable_logs_android\":true,")
                .append("\"enable_events_android\":true,\"max_batch_queued\":2}}");
        }
        String answer = post("checkout/sessions", "{\"country\":\"CO\",\"payment_methods\":[" + list + "]}");
        return answer.replaceAll(".*\"checkout_session\":\"([^\"]+)\".*", "$1");
    }

    private java.util.List<android.view.View> shown(String name) {
        java.util.ArrayList<android.view.View> views = new java.util.ArrayList<>();
        start.activity.getWindow().getDecorView().findViewsWithText(views, name, android.view.View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    /** Creates the payment-methods view on the session, waits for its first method and a layout pass, prints the screen. */
    private String showMethods(String session, String first) {
        start.feed("view yuno/payment_methods_view 1 {\"checkoutSession\":\"" + session + "\",\"countryCode\":\"CO\",\"width\":360}");
        start.until(() -> !shown(first).isEmpty(), 10_000);
        start.feed("");
        start.console.screen(start.activity);
        return bytes.toString();
    }

    @Test
    public void initializeRefusesABlankKeyAndTakesAPrefixedOneToTheStandIn() throws Exception {
        assertEquals(CHANNEL + " initialize -> error INVALID_API_KEY: The apiKey cannot be empty or blank\n",
            feed(CHANNEL + " initialize {\"apiKey\":\"  \"}"));
        assertEquals(CHANNEL + " initialize -> null\n", feed(CHANNEL + " initialize {\"apiKey\":\"PROD_live-1\"}"));
        showMethods(checkoutSession("Nequi", "NEQUI"), "Nequi");
        assertEquals(java.util.Collections.singletonList("PROD_live-1"), start.payments.apiKeys());
    }

    @Test
    public void thePaymentMethodsViewShowsTheSessionsMethodsAndSendsItsHeight() throws Exception {
        feed(CHANNEL + " initialize {\"apiKey\":\"sandbox_k1\"}");
        bytes.reset();
        String shown = showMethods(checkoutSession("Nequi", "NEQUI", "PSE", "PSE"), "Nequi");
        assertTrue(shown, shown.startsWith("view yuno/payment_methods_view 1 -> android.widget.ScrollView: \n"
            + "dart <- yuno/payment_methods_view/1 onHeightChange "));
        assertTrue(shown, shown.contains("onHeightChange 170\n") && shown.endsWith("screen " + MainActivity.class.getName() + ": Nequi | PSE\n"));
    }

    @Test
    public void selectingAMethodPublishesTheQueuedLogsAndEvents() throws Exception {
        feed(CHANNEL + " initialize {\"apiKey\":\"sandbox_k1\"}");
        String session = checkoutSession("Nequi", "NEQUI", "PSE", "PSE");
        showMethods(session, "PSE");
        assertTrue(start.payments.published().isEmpty());
        ((android.view.View) shown("PSE").get(0).getParent()).performClick();
        start.until(() -> start.payments.published().size() == 2, 10_000);
        String published = start.payments.published().toString();
        assertTrue(published, published.startsWith("[{\"environment\":\"sandbox\",") && published.contains("\"type\":\"LOG\""));
        assertTrue(published, published.contains("{\"checkout_session\":\"" + session + "\",\"environment\":\"sandbox\",\"event\":\"paymentMethod_selected\""));
        assertTrue(published, published.contains("\"selected_payment_method\":\"PSE\"") && published.contains("\"type\":\"EVENT\""));
    }
}
