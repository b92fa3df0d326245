package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.robolectric.Shadows;

import zendesk.android.Zendesk;
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView;
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity;
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionActivity;
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView;
import zendesk.ui.android.conversation.form.FormView;

/** The messaging screens' jobs, each opened from the start's console on the messaging channel. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h800dp") // a phone-sized screen (Robolectric's is 320x470 dp)
public class MessagingScreensJobsTest {
    private static final String CHANNEL = MainActivity.MESSAGING_CHANNEL;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private Start start;

    @Before
    public void setUp() {
        Zendesk.invalidate();
        start = new Start(new PrintStream(bytes, true));
        start.feed(CHANNEL + " initialize {\"channelKey\":\"" + start.messagingServer.channelKey(true) + "\"}");
    }

    @After
    public void tearDown() {
        start.messagingServer.stop();
    }

    @Test
    public void aWebConversationExtensionOpensWithItsTitleAndButtons() {
        bytes.reset();
        start.feed(CHANNEL + " openWebView {\"url\":\"http://127.0.0.1:9/booking\",\"title\":\"Booking\"}");
        String out = bytes.toString();
        assertTrue(out, out.contains(CHANNEL + " openWebView -> \"opened\""));
        assertTrue(out, out.contains("ConversationExtensionActivity"));
        assertTrue(out, out.contains("Booking"));
    }

    @Test
    public void aWebConversationExtensionWhosePageFailsKeepsItsRetryNoticeWhenThePageFinishes() {
        start.feed(CHANNEL + " openWebView {\"url\":\"http://127.0.0.1:9/booking\",\"title\":\"Booking\"}");
        ConversationExtensionView view = start.screen(ConversationExtensionActivity.class).extensionView;
        WebViewClient client = Shadows.shadowOf(view.webView).getWebViewClient();
        WebResourceRequest mainFrame = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> true);
        client.onPageStarted(view.webView, "http://127.0.0.1:9/booking", null);
        client.onReceivedError(view.webView, mainFrame, null);
        client.onPageFinished(view.webView, "http://127.0.0.1:9/booking");
        assertTrue("the failed page shows its retry notice", view.retryView.getVisibility() == View.VISIBLE && view.webView.getVisibility() == View.GONE);
        client.onPageStarted(view.webView, "http://127.0.0.1:9/booking", null);
        client.onPageFinished(view.webView, "http://127.0.0.1:9/booking");
        assertTrue("a later good load shows the page", view.retryView.getVisibility() == View.GONE && view.webView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theConversationScreenShowsTheLogAndSendsWhatIsTypedInTheComposer() {
        start.feed(CHANNEL + " createUser");
        String conversationId = start.messagingServer.getConversations().keySet().iterator().next();
        start.messagingServer.businessMessage(conversationId, "Hello, how can we help?");
        bytes.reset();
        start.feed(CHANNEL + " showConversation");
        String out = bytes.toString();
        assertTrue(out, out.contains(CHANNEL + " showConversation -> \"opened\"") && out.contains("MessagingActivity: ")
            && out.contains("Hello, how can we help?"));
        ConversationScreenView screen = ((ConversationFragment) messagingActivity().getSupportFragmentManager().getFragments().get(0)).getScreenView();
        screen.composerView.inputView.setText("I need a refund");
        screen.composerView.sendButton.performClick();
        assertTrue(screen.composerView.inputView.getText().toString().isEmpty());
        assertTrue(start.until(() -> start.messagingServer.getConversations().get(conversationId).getMessages().toString().contains("I need a refund"), 10_000));
    }

    @Test
    public void aPostbackButtonTappedInTheConversationSendsItsPostback() {
        start.feed(CHANNEL + " createUser");
        start.feed("business businessContent [\"$conversations\", {\"type\":\"text\",\"text\":\"Pick\",\"actions\":"
                + "[{\"_id\":\"p1\",\"id\":\"p1\",\"type\":\"postback\",\"text\":\"Yes\",\"payload\":\"p1\"}]}]");
        start.feed(CHANNEL + " showConversation");
        start.feed("tap Yes");
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("\"type\":\"postbackSuccess\",\"actionId\":\"p1\""), 10_000));
    }

    @Test
    public void theConversationListShowsTheConversationAndATapOpensIt() {
        start.feed(CHANNEL + " createUser");
        String conversationId = start.messagingServer.getConversations().keySet().iterator().next();
        start.messagingServer.businessMessage(conversationId, "Your order has shipped");
        bytes.reset();
        start.feed(CHANNEL + " showConversationList");
        assertTrue(bytes.toString(), bytes.toString().contains(CHANNEL + " showConversationList -> \"opened\""));
        MessagingActivity activity = messagingActivity();
        View message = await(activity.getWindow().getDecorView(), "Your order has shipped");
        start.console.screen(activity);
        assertTrue(bytes.toString(), bytes.toString().contains("screen " + MessagingActivity.class.getName() + ": Support | Support | "));
        ((View) message.getParent().getParent()).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ConversationFragment conversation = (ConversationFragment) activity.getSupportFragmentManager().findFragmentByTag("ConversationFragment");
        assertTrue(await(conversation.getScreenView(), "Your order has shipped") != null);
    }

    @Test
    public void theConversationListOfAChannelThatFailsToStartClosesItsScreen() {
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            MessagingActivity.startConversationsList(start.activity, start.messagingServer.channelKey(false));
            assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("screen " + MessagingActivity.class.getName())
                && messagingActivity() == null, 10_000));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue("crashed: " + crashes, crashes.isEmpty());
    }

    @Test
    public void theConversationScreenShowsTheWaitTimeBanner() {
        start.feed(CHANNEL + " createUser");
        start.feed(CHANNEL + " sendMessage {\"text\":\"anyone?\"}");
        start.feed(CHANNEL + " showConversation");
        MessagingActivity activity = messagingActivity();
        await(activity.getWindow().getDecorView(), "You are number 1 in the queue");
        bytes.reset();
        start.console.screen(activity);
        assertTrue(bytes.toString(), bytes.toString().contains("You are number 1 in the queue"));
    }

    @Test
    public void aQuickReplyTappedIsSentAsTheUsersReply() {
        start.feed(CHANNEL + " createUser");
        String id = start.messagingServer.getConversations().keySet().iterator().next();
        start.messagingServer.businessContent(id, "{\"type\":\"text\",\"text\":\"Pick one\",\"actions\":"
                + "[{\"id\":\"r1\",\"type\":\"reply\",\"text\":\"Yes please\",\"payload\":\"YES\"}]}");
        start.feed(CHANNEL + " showConversation");
        await(messagingActivity().getWindow().getDecorView(), "Yes please").performClick();
        java.util.List<?> messages = start.messagingServer.getConversations().get(id).getMessages();
        start.until(() -> messages.size() > 1, 10_000);
        String sent = messages.get(messages.size() - 1).toString();
        assertTrue(sent, sent.contains("\"text\":\"Yes please\"") && !sent.contains("reply"));
    }

    @Test
    public void loadMoreAtopTheMessageLogShowsTheOlderPage() throws InterruptedException {
        start.feed(CHANNEL + " createUser");
        String id = start.messagingServer.getConversations().keySet().iterator().next();
        start.messagingServer.businessMessage(id, "The oldest message");
        start.messagingServer.businessMessage(id, "An old message");
        Thread.sleep(5);
        for (int i = 0; i < messagingservice.MessagingServerKt.MESSAGE_PAGE; i++) {
            start.messagingServer.businessMessage(id, "Message " + i);
        }
        start.feed(CHANNEL + " showConversation");
        ConversationScreenView screen = ((ConversationFragment) messagingActivity().getSupportFragmentManager().getFragments().get(0)).getScreenView();
        assertTrue(await(screen, "Message 99") != null && screen.messageLogView.adapter.items.get(0) instanceof app.messaging.model.LoadMoreItem);
        screen.messageLogView.K.scrollToPosition(0);
        assertTrue(await(screen, "The oldest message") != null);
        assertTrue("the older page is not counted as new messages", !screen.messageLogView.L.isShown());
    }

    /** Opens the conversation screen once the user's realtime channel is subscribed; answers its conversation's id. */
    private String openRealtimeConversation() {
        start.feed(CHANNEL + " createUser");
        start.feed(CHANNEL + " showConversation");
        start.until(() -> !start.messagingServer.getRealtimeSubscribers().isEmpty(), 10_000);
        return start.messagingServer.getConversations().keySet().iterator().next();
    }

    @Test
    public void theBusinessTypingShowsTheTypingRowUntilItStops() {
        String id = openRealtimeConversation();
        View screen = messagingActivity().getWindow().getDecorView();
        start.messagingServer.businessTyping(id, true);
        assertTrue(start.until(() -> find(screen, "\u2022\u2022\u2022") != null, 10_000));
        start.messagingServer.businessTyping(id, false);
        assertTrue(start.until(() -> find(screen, "\u2022\u2022\u2022") == null, 10_000));
    }

    @Test
    public void aDroppedConnectionShowsTheBannerUntilItReconnects() {
        openRealtimeConversation();
        TextView banner = ((ConversationFragment) messagingActivity().getSupportFragmentManager().getFragments().get(0)).getScreenView().connectionBannerView.labelView;
        start.messagingServer.dropRealtime();
        assertTrue(start.until(() -> banner.isShown() && "Disconnected".contentEquals(banner.getText()), 10_000));
        assertTrue(start.until(() -> banner.isShown() && "Reconnected".contentEquals(banner.getText()), 10_000));
    }

    private MessagingActivity messagingActivity() {
        return start.screen(MessagingActivity.class);
    }

    /** Runs the main thread until root shows text (10 s at most); the view showing it. */
    private View await(View root, String text) {
        start.until(() -> find(root, text) != null, 10_000);
        return find(root, text);
    }

    private static View find(View view, String text) {
        return Start.find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    @Test
    public void theImageViewerShowsItsImage() {
        bytes.reset();
        start.feed(CHANNEL + " showImage {\"uri\":\"http://127.0.0.1:9/receipt.png\",\"title\":\"Receipt\"}");
        String out = bytes.toString();
        assertTrue(out, out.contains(CHANNEL + " showImage -> \"opened\""));
        assertTrue(out, out.contains("ImageViewerActivity"));
    }

    @Test
    public void theMessageLogShowsItsCellsAndATapOpensALinkAFileAnImageOrAWebView() {
        start.feed(CHANNEL + " createUser");
        String id = start.messagingServer.getConversations().keySet().iterator().next();
        start.messagingServer.businessContent(id, "{\"type\":\"image\",\"text\":\"Your receipt\",\"mediaUrl\":\"http://127.0.0.1:9/r.png\",\"mediaType\":\"image/png\"}");
        start.messagingServer.businessContent(id, "{\"type\":\"file\",\"mediaUrl\":\"http://127.0.0.1:9/invoice.pdf\",\"mediaType\":\"application/pdf\",\"mediaSize\":4096}");
        start.messagingServer.businessContent(id, "{\"type\":\"carousel\",\"items\":[{\"title\":\"Plan A\",\"size\":\"large\",\"actions\":"
                + "[{\"id\":\"a\",\"type\":\"link\",\"text\":\"Choose A\",\"uri\":\"http://127.0.0.1:9/a\"}]},{\"title\":\"Plan B\",\"actions\":[]}]}");
        start.messagingServer.businessContent(id, "{\"type\":\"text\",\"text\":\"Visit us\",\"actions\":[{\"id\":\"l1\",\"type\":\"link\",\"text\":\"Open site\","
                + "\"uri\":\"http://127.0.0.1:9/site\"},{\"id\":\"w1\",\"type\":\"webview\",\"text\":\"Open form\",\"uri\":\"http://127.0.0.1:9/form\",\"size\":\"tall\"}]}");
        bytes.reset();
        start.feed(CHANNEL + " showConversation");
        String out = bytes.toString();
        assertTrue(out, out.contains("Your receipt") && out.contains("invoice.pdf") && out.contains("Plan A") && out.contains("Choose A") && out.contains("Open form"));
        View decor = messagingActivity().getWindow().getDecorView();
        assertTrue("an image that can't be loaded shows its error, not its spinner", start.until(() -> find(decor, "The image could not be loaded") != null
                && Start.find(decor, v -> v instanceof android.widget.ProgressBar && v.isShown()) == null, 10_000));
        for (String tap : new String[] {"Open site", "invoice.pdf", "Choose A", "Your receipt", "Open form"}) {
            start.feed("tap " + tap);
        }
        out = bytes.toString();
        for (String url : new String[] {"site", "invoice.pdf", "a"}) {
            assertTrue(out, out.contains("intent android.intent.action.VIEW http://127.0.0.1:9/" + url + "\n"));
        }
        assertTrue(out, "http://127.0.0.1:9/r.png".equals(start.screen(ImageViewerActivity.class).getIntent().getStringExtra(ImageViewerActivity.EXTRA_URI)));
        assertTrue(out, "http://127.0.0.1:9/form".equals(start.screen(ConversationExtensionActivity.class).getIntent().getStringExtra(ConversationExtensionActivity.EXTRA_URL)));
    }

    @Test
    public void aCarouselPagesOnAndAnItemsPostbackIsSent() {
        start.feed(CHANNEL + " createUser");
        String id = start.messagingServer.getConversations().keySet().iterator().next();
        StringBuilder items = new StringBuilder();
        for (String plan : new String[] {"A", "B", "C", "D"}) {
            items.append(items.length() == 0 ? "" : ",").append("{\"title\":\"Plan ").append(plan).append("\",\"actions\":[{\"id\":\"")
                    .append(plan).append("\",\"type\":\"postback\",\"text\":\"Pick ").append(plan).append("\",\"payload\":\"").append(plan).append("\"}]}");
        }
        start.messagingServer.businessContent(id, "{\"type\":\"carousel\",\"items\":[" + items + "]}");
        start.feed(CHANNEL + " showConversation");
        View decor = messagingActivity().getWindow().getDecorView();
        start.feed("tap Pick B");
        assertTrue(bytes.toString(), start.until(() -> bytes.toString().contains("\"type\":\"postbackSuccess\",\"actionId\":\"B\""), 10_000));
        assertTrue(find(decor, "Plan C") == null);
        start.feed("tap \u203a");
        assertTrue("\u203a shows the third item", await(decor, "Plan C") != null);
        start.feed("tap \u203a");
        assertTrue(await(decor, "Plan D") != null);
    }

    @Test
    public void aFormKeepsWhatIsTypedThroughRerendersTakesAChoiceAndItsReplyShowsTheLabels() {
        start.feed(CHANNEL + " createUser");
        String id = start.messagingServer.getConversations().keySet().iterator().next();
        start.messagingServer.businessContent(id, "{\"type\":\"form\",\"fields\":[{\"_id\":\"f1\",\"name\":\"name\",\"label\":\"Name\",\"type\":\"text\"},"
                + "{\"_id\":\"f2\",\"name\":\"email\",\"label\":\"Email\",\"type\":\"email\"},{\"_id\":\"f3\",\"name\":\"size\",\"label\":\"Size\","
                + "\"type\":\"select\",\"options\":[{\"name\":\"s\",\"label\":\"Small\"},{\"name\":\"l\",\"label\":\"Large\"}]}]}");
        start.feed(CHANNEL + " showConversation");
        start.feed("type Name Ana");
        start.feed("tap Next");
        start.feed("type Email ana@example.com");
        start.feed(CHANNEL + " sendMessage {\"text\":\"one moment\"}");
        View decor = messagingActivity().getWindow().getDecorView();
        assertTrue("a re-render keeps what was typed", await(decor, "one moment") != null && find(decor, "ana@example.com") != null);
        for (String line : new String[] {"tap Next", "tap Size", "tap Large", "tap Send"}) {
            start.feed(line);
        }
        start.until(() -> start.messagingServer.getConversations().get(id).getMessages().toString().contains("formResponse"), 10_000);
        String stored = start.messagingServer.getConversations().get(id).getMessages().toString();
        assertTrue(stored, stored.contains("\"label\":\"Name\",\"text\":\"Ana\"") && stored.contains("\"label\":\"Email\",\"email\":\"ana@example.com\"")
                && stored.contains("\"label\":\"Size\",\"select\":[{\"name\":\"l\",\"label\":\"Large\"}]"));
        assertTrue("the answered form shows as its reply", start.until(() -> Start.find(decor, v -> v instanceof FormView) == null, 10_000)
                && find(decor, "Email") != null && find(decor, "Large") != null);
    }
}
