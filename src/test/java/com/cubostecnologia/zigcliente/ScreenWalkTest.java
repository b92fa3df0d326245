package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valrenix.payments.R;
import com.valrenix.payments.features.payment.ui.activities.ContinueCheckoutActivity;
import com.valrenix.payments.features.payment.ui.activities.StartCheckoutActivity;

import org.junit.Test;

import zendesk.android.Zendesk;
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView;
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The walk from the start on a phone of 360 x 740 dp, drawn with native graphics: by touch, a card
 * payment from MainActivity's console through the card form to the payment's status screen, then
 * a conversation's postback button and composer.
 * Each control that a screen shows must have a size, lie on the screen (once scrolled to) and
 * take the touch made at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends PaymentsJobs {

    @Test
    public void aCardPaymentAndAConversationAreMadeByTouchOnAPhoneScreen() throws Exception {
        payByCard();
        answerAConversation();
    }

    private void payByCard() throws Exception {
        String session = post("checkout/sessions", "{\"country\":\"CO\",\"amount\":{\"currency\":\"COP\",\"value\":5000},\"payment_methods\":[{\"type\":\"CARD\","
            + "\"name\":\"Card\",\"category\":\"CARD\",\"form_enable\":true,\"vaulted_token\":\"\",\"description\":\"\",\"icon\":\"\","
            + "\"additional_data\":{},\"required_fields\":{\"document\":false}}]}").replaceAll(".*\"checkout_session\":\"([^\"]+)\".*", "$1");
        start.feed(CHANNEL + " initialize {\"apiKey\":\"sandbox_k1\"}");
        start.feed(CHANNEL + " startCheckout {\"checkoutSession\":\"" + session + "\",\"countryCode\":\"CO\"}");
        start.feed(CHANNEL + " startPaymentLite {\"paymentMethodType\":\"CARD\"}");
        assertTrue(bytes.toString(), start.until(() -> start.screen(StartCheckoutActivity.class) != null
            && start.screen(StartCheckoutActivity.class).findViewById(R.id.button_complete_form) != null, 10_000));
        Activity form = start.screen(StartCheckoutActivity.class);
        controlsOnTheScreen(form);
        typeByTouch(form, R.id.textField_number, "4111111111111111");
        typeByTouch(form, R.id.textField_expiration_date, "12/30");
        typeByTouch(form, R.id.textField_verification_code, "123");
        typeByTouch(form, R.id.textField_name, "Ana Gomez");
        touch(form.findViewById(R.id.button_complete_form));
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("dart <- " + CHANNEL + " ott "), 10_000));

        String ott = bytes.toString().replaceAll("(?s).*dart <- " + CHANNEL + " ott \"([^\"]+)\".*", "$1");
        post("sdk/checkout/sessions/" + session + "/payment", "{\"token\":\"" + ott + "\"}");
        start.feed(CHANNEL + " continuePayment {}");
        View[] action = new View[1];
        assertTrue(bytes.toString(), start.until(() -> start.screen(ContinueCheckoutActivity.class) != null && (action[0] = Start.find(
            start.screen(ContinueCheckoutActivity.class).getWindow().getDecorView(), v -> v.isShown() && v instanceof TextView
                && "Payment notification success action".contentEquals(((TextView) v).getText()))) != null, 10_000));
        controlsOnTheScreen(start.screen(ContinueCheckoutActivity.class));
        touch(action[0]);
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("dart <- " + CHANNEL + " status "), 10_000));
    }

    private void answerAConversation() {
        Zendesk.invalidate();
        String messaging = MainActivity.MESSAGING_CHANNEL;
        start.feed(messaging + " initialize {\"channelKey\":\"" + start.messagingServer.channelKey(true) + "\"}");
        start.feed(messaging + " createUser");
        start.feed("business businessContent [\"$conversations\", {\"type\":\"text\",\"text\":\"Pick\",\"actions\":"
            + "[{\"_id\":\"p1\",\"id\":\"p1\",\"type\":\"postback\",\"text\":\"Yes\",\"payload\":\"p1\"}]}]");
        start.feed(messaging + " showConversation");
        View[] yes = new View[1];
        assertTrue(bytes.toString(), start.until(() -> start.screen(MessagingActivity.class) != null && (yes[0] = Start.find(
            start.screen(MessagingActivity.class).getWindow().getDecorView(), v -> v.isShown() && v instanceof TextView
                && "Yes".contentEquals(((TextView) v).getText()))) != null, 10_000));
        Activity conversation = start.screen(MessagingActivity.class);
        controlsOnTheScreen(conversation);
        touch(yes[0]);
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("\"type\":\"postbackSuccess\",\"actionId\":\"p1\""), 10_000));
        ConversationScreenView screen = ((ConversationFragment) ((androidx.fragment.app.FragmentActivity) conversation).getSupportFragmentManager().getFragments().get(0)).getScreenView();
        touch(screen.composerView.inputView);
        assertTrue("the composer did not take the touch", screen.composerView.inputView.hasFocus());
        screen.composerView.inputView.append("I need a refund");
        touch(screen.composerView.sendButton);
        String conversationId = start.messagingServer.getConversations().keySet().iterator().next();
        assertTrue(start.until(() -> start.messagingServer.getConversations().get(conversationId).getMessages().toString().contains("I need a refund"), 10_000));
    }

    /** Each shown control of the screen (a view that takes taps, or a text field) has a size and lies on the screen once scrolled to. */
    private void controlsOnTheScreen(Activity screen) {
        start.until(() -> false, 300);
        View root = screen.getWindow().getDecorView();
        java.util.List<View> controls = new java.util.ArrayList<>();
        collect(root, controls);
        for (View control : controls) {
            onTheScreen(control);
        }
    }

    private static void collect(View view, java.util.List<View> controls) {
        if (!view.isShown()) {
            return;
        }
        if (view.isClickable() || view instanceof EditText) {
            controls.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), controls);
        }
    }

    /** Scrolls the view onto the screen; fails when it has no size or lies (partly) off the screen. */
    private Rect onTheScreen(View view) {
        View named = view;
        while (named.getId() <= 0 && named.getParent() instanceof View) {
            named = (View) named.getParent();
        }
        String name = view.getClass().getSimpleName() + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "")
            + (named.getId() > 0 ? " in #" + view.getResources().getResourceEntryName(named.getId()) : "");
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        start.until(() -> false, 100);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        View root = view.getRootView();
        assertTrue(name + " at " + place + " is off the screen", new Rect(0, 0, root.getWidth(), root.getHeight()).contains(place));
        return place;
    }

    /** A tap of a finger at the middle of the view, on the screen as the system delivers it. */
    private void touch(View view) {
        Rect place = onTheScreen(view);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, place.exactCenterX(), place.exactCenterY(), 0);
            InstrumentationRegistry.getInstrumentation().getUiAutomation().injectInputEvent(event, true);
            event.recycle();
        }
        start.until(() -> false, 100);
    }

    /** Touches the text field of the view with that id; the touch must give it the keys, which then type the text. */
    private void typeByTouch(Activity screen, int id, String text) {
        View field = Start.find(screen.findViewById(id), v -> v instanceof EditText);
        touch(field);
        View focused = field.getRootView().findFocus();
        assertTrue(screen.getResources().getResourceEntryName(id) + " did not take the touch: " + focused, focused == field);
        ((EditText) field).append(text);
    }
}
