package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zendesk.android.Zendesk;

/** The messaging jobs, each through the start's console on the messaging channel. */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobsTest {
    private static final String CHANNEL = MainActivity.MESSAGING_CHANNEL;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private Start start;

    @Before
    public void setUp() {
        Zendesk.invalidate();
        start = new Start(new PrintStream(bytes, true));
    }

    @After
    public void tearDown() {
        start.messagingServer.stop();
    }

    private String call(String method, String arguments) {
        bytes.reset();
        start.feed(CHANNEL + " " + method + (arguments == null ? "" : " " + arguments));
        return bytes.toString();
    }

    private String channelKey;

    private void initialize() {
        channelKey = start.messagingServer.channelKey(true);
        assertEquals(CHANNEL + " initialize -> \"initialized\"\n", call("initialize", "{\"channelKey\":\"" + channelKey + "\"}"));
    }

    @Test
    public void initializeTakesAGoodChannelKeyAndRefusesABadOrDisabledOne() {
        assertEquals(CHANNEL + " createUser -> error NotInitialized: Zendesk is not initialized\n", call("createUser", null));
        assertEquals(CHANNEL + " initialize -> error InvalidChannelKey: Invalid channel key\n",
            call("initialize", "{\"channelKey\":\"not a channel key\"}"));
        assertEquals(CHANNEL + " initialize -> error SdkNotEnabled: Messaging is not enabled for this channel\n",
            call("initialize", "{\"channelKey\":\"" + start.messagingServer.channelKey(false) + "\"}"));
        initialize();
    }

    @Test
    public void aUserIsCreatedAndLogsInAndOutWithAJwt() {
        initialize();
        String created = call("createUser", null);
        assertTrue(created, created.startsWith(CHANNEL + " createUser -> {\"id\":"));
        String jwt = start.messagingServer.jwt("customer-7");
        String login = call("loginUser", "{\"jwt\":\"" + jwt + "\"}");
        assertTrue(login, login.contains(CHANNEL + " loginUser -> {\"id\":") && login.contains("\"externalId\":\"customer-7\""));
        assertTrue(call("logoutUser", null).contains(CHANNEL + " logoutUser -> null"));
        assertEquals("the user is forgotten", CHANNEL + " currentUser -> null\n", call("currentUser", null));
        assertTrue(call("logoutUser", null).contains("logoutUser -> error IllegalStateException"));
    }

    private String createUser() {
        initialize();
        call("createUser", null);
        start.until(() -> !start.messagingServer.getRealtimeSubscribers().isEmpty(), 10_000);
        return start.messagingServer.getConversations().keySet().iterator().next();
    }

    /** An agent writes text in the conversation; it arrives live (onEvent messageReceived) over the realtime channel. */
    private void business(String conversationId, String text) {
        start.messagingServer.businessMessage(conversationId, text);
        assertTrue(start.until(() -> bytes.toString().contains("onEvent {\"type\":\"messageReceived\"") && bytes.toString().contains("\"text\":\"" + text + "\""), 10_000));
    }

    @Test
    public void aTextMessageIsStoredAndEchoedWithItsStatus() {
        String conversationId = createUser();
        String sent = call("sendMessage", "{\"text\":\"hello\"}");
        assertTrue(sent, sent.contains("\"type\":\"messageReceived\"") && sent.contains("\"status\":\"pending\""));
        assertTrue(sent, sent.contains("\"type\":\"messageUpdated\"") && sent.contains("\"status\":\"sent\",\"text\":\"hello\""));
        assertEquals("hello", start.messagingServer.getConversations().get(conversationId).getMessages().get(0).get("text").toString().replace("\"", ""));
    }

    @Test
    public void aConversationsMessagesAndTheListLoad() {
        String conversationId = createUser();
        call("sendMessage", "{\"text\":\"first\"}");
        business(conversationId, "second");
        String messages = call("loadMessages", "{\"conversationId\":\"" + conversationId + "\"}");
        assertTrue(messages, messages.contains("\"text\":\"first\"") && messages.indexOf("first") < messages.indexOf("\"author\":\"business\""));
        String list = call("getConversations", null);
        assertTrue(list, list.startsWith(CHANNEL + " getConversations -> [{\"id\":\"" + conversationId + "\",\"unread\":1"));
    }

    @Test
    public void aRecreatedHostsOldChannelStopsSendingEvents() {
        String conversationId = createUser();
        java.util.List<Object> events = new java.util.ArrayList<>();
        Zendesk.getInstance().getLorlaVex().addListener(events::add);
        start.activity.recreate();
        bytes.reset();
        start.messagingServer.businessMessage(conversationId, "after");
        assertTrue(start.until(() -> !events.isEmpty(), 10_000));
        assertFalse(bytes.toString(), bytes.toString().contains("onEvent"));
    }

    @Test
    public void postbackAndFormRepliesReachTheService() {
        String conversationId = createUser();
        start.messagingServer.businessMessage(conversationId, "pick", java.util.Collections.singletonMap("yes-1", "Yes"));
        assertTrue(call("sendPostback", "{\"actionId\":\"yes-1\"}").contains("\"type\":\"postbackSuccess\",\"actionId\":\"yes-1\""));
        assertEquals("yes-1", start.messagingServer.getPostbacks().get(0).get("actionId").toString().replace("\"", ""));
        assertTrue(call("sendPostback", "{\"actionId\":\"never-offered\"}").contains("sendPostback -> error HttpException: HTTP 400"));

        String form = start.messagingServer.businessMessage(conversationId, "who are you", java.util.Collections.emptyMap(),
            java.util.Arrays.asList("email", "name")).get("_id").toString().replace("\"", "");
        String reply = call("sendFormResponse", "{\"quotedMessageId\":\"" + form + "\",\"fields\":{\"email\":\"a@b.c\",\"name\":\"Ana\"}}");
        assertTrue(reply, reply.contains("\"type\":\"messageUpdated\""));
        String stored = start.messagingServer.getConversations().get(conversationId).getMessages().get(2).toString();
        assertTrue(stored, stored.contains("\"type\":\"formResponse\"") && stored.contains("\"quotedMessageId\":\"" + form + "\"")
            && stored.contains("\"email\":\"a@b.c\"") && stored.contains("\"text\":\"Ana\""));
        start.messagingServer.businessContent(conversationId, "{\"type\":\"text\",\"text\":\"more\",\"actions\":[{\"_id\":\"p2\",\"type\":\"postback\",\"text\":\"No\",\"payload\":\"p2\"},{\"id\":\"p3\",\"type\":\"postback\",\"text\":\"Maybe\",\"payload\":\"p3\"}]}");
        assertTrue(call("loadMessages", "{\"conversationId\":\"" + conversationId + "\"}").contains("\"actions\":[{\"id\":\"p2\",\"type\":\"postback\",\"text\":\"No\",\"payload\":\"p2\"")
            && call("sendPostback", "{\"actionId\":\"p3\"}").contains("\"actionId\":\"p3\""));
    }

    @Test
    public void aPushTokenIsRegisteredForTheClient() {
        createUser();
        assertTrue(call("registerPushToken", "{\"token\":\"push-123\"}").contains("\"type\":\"pushTokenUpdated\",\"token\":\"push-123\",\"ok\":true"));
        String clients = start.messagingServer.getAppUsers().values().iterator().next().getClients().toString();
        assertTrue(clients, clients.contains("\"pushNotificationToken\":\"push-123\""));
    }

    @Test
    public void theUnreadCountFollowsBusinessMessagesAndReading() {
        String conversationId = createUser();
        assertEquals(CHANNEL + " unreadCount -> 0\n", call("unreadCount", null));
        business(conversationId, "one");
        business(conversationId, "two");
        assertEquals(CHANNEL + " unreadCount -> 2\n", call("unreadCount", null));
        call("markAllRead", null);
        assertEquals(CHANNEL + " unreadCount -> 0\n", call("unreadCount", null));
    }

    @Test
    public void imageFileCarouselAndFormMessagesReachDartWithTheirContent() {
        String conversationId = createUser();
        start.messagingServer.businessContent(conversationId, "{\"type\":\"image\",\"text\":\"Receipt\",\"mediaUrl\":\"http://127.0.0.1:9/r.png\",\"mediaType\":\"image/png\"}");
        start.messagingServer.businessContent(conversationId, "{\"type\":\"file\",\"mediaUrl\":\"http://127.0.0.1:9/invoice.pdf\",\"mediaType\":\"application/pdf\",\"mediaSize\":4096}");
        start.messagingServer.businessContent(conversationId, "{\"type\":\"carousel\",\"items\":[{\"title\":\"Plan A\",\"actions\":[{\"type\":\"postback\",\"text\":\"Buy\",\"payload\":\"buy-a\"}]}]}");
        start.messagingServer.businessContent(conversationId, "{\"type\":\"form\",\"fields\":[{\"_id\":\"f1\",\"type\":\"email\",\"name\":\"email\",\"label\":\"Your email\"}]}");
        String messages = call("loadMessages", null).replace("\\/", "/");
        assertTrue(messages, messages.contains("\"text\":\"Receipt\",\"actions\":[],\"type\":\"image\",\"altText\":null,\"mediaUrl\":\"http://127.0.0.1:9/r.png\",\"mediaType\":\"image/png\""));
        assertTrue(messages, messages.contains("\"type\":\"file\",\"altText\":null,\"mediaUrl\":\"http://127.0.0.1:9/invoice.pdf\",\"mediaType\":\"application/pdf\",\"mediaSize\":4096"));
        assertTrue(messages, messages.contains("\"type\":\"carousel\",\"items\":[{\"title\":\"Plan A\"") && messages.contains("\"payload\":\"buy-a\""));
        assertTrue(messages, messages.contains("\"type\":\"form\",\"fields\":[{\"id\":\"f1\",\"name\":\"email\",\"label\":\"Your email\",\"placeholder\":null,\"type\":\"email\""));
    }

    @Test
    public void beforeAUserTheConversationScreensFirstMessageCreatesItAndAFailedSendShows() {
        initialize();
        call("showConversation", null);
        start.feed("type MessageComposerView before user");
        start.feed("tap Send");
        assertTrue(start.until(() -> start.messagingServer.getConversations().values().stream().anyMatch(c -> c.getMessages().toString().contains("before user")), 10_000));
        assertTrue(call("currentUser", null).contains("currentUser -> {\"id\":"));
        bytes.reset();
        start.feed("screen before user");
        assertFalse(bytes.toString(), bytes.toString().contains("Reconnecting")); // a first connection is no reconnection
        start.messagingServer.stop();
        start.feed("type MessageComposerView lost");
        start.feed("tap Send");
        bytes.reset();
        start.feed("screen ButtonBannerView");
        assertTrue(bytes.toString(), bytes.toString().contains("| Failed to connect to /127.0.0.1:"));
    }

    @Test
    public void aProactiveCampaignSendsItsMessageOnceOnTheMatchingPage() {
        initialize();
        String campaign = start.messagingServer.campaign(channelKey, "/checkout", "Need help paying?");
        assertEquals(CHANNEL + " pageView -> null\n", call("pageView", "{\"url\":\"app://home\",\"title\":\"Home\"}"));
        assertEquals(CHANNEL + " pageView -> {\"campaignId\":\"" + campaign + "\",\"message\":\"Need help paying?\"}\n",
            call("pageView", "{\"url\":\"app://shop/checkout\",\"title\":\"Checkout\"}"));
        assertEquals(CHANNEL + " pageView -> null\n", call("pageView", "{\"url\":\"app://shop/checkout\",\"title\":\"Checkout\"}"));
        String event = start.messagingServer.getProactiveEvents().get(0).toString();
        assertTrue(event, event.contains("\"campaignId\":\"" + campaign + "\"") && event.contains("\"action\":\"sent\""));
        assertEquals(1, start.messagingServer.getProactiveEvents().size());
    }

    @Test
    public void openingMessagingSendsAnAnalyticsEvent() {
        createUser();
        assertTrue(call("showConversation", null).startsWith(CHANNEL + " showConversation -> "));
        String events = start.messagingServer.getAnalyticsEvents().get(0).toString();
        assertTrue(events, events.contains("\"action\":\"conversation_opened\"") && events.contains("\"userType\":\"anonymous\""));
    }

    @Test
    public void theWaitTimeFollowsTheConversation() {
        String conversationId = createUser();
        assertEquals(CHANNEL + " waitTime -> {\"queuePosition\":0,\"initialRouting\":true,\"responseTime\":null}\n", call("waitTime", null));
        call("sendMessage", "{\"text\":\"anyone?\"}");
        assertEquals(CHANNEL + " waitTime -> {\"queuePosition\":1,\"initialRouting\":true,\"responseTime\":null}\n", call("waitTime", null));
        business(conversationId, "here");
        String answered = call("waitTime", null);
        assertTrue(answered, answered.startsWith(CHANNEL + " waitTime -> {\"queuePosition\":0,\"initialRouting\":false,\"responseTime\":["));
    }

    @Test
    public void theHelpCentresBrandsOfTheChannelLoad() {
        initialize();
        assertEquals(CHANNEL + " brands -> []\n", call("brands", null));
        long id = start.messagingServer.brand(channelKey, "support");
        assertEquals(CHANNEL + " brands -> [{\"id\":" + id + ",\"subdomain\":\"support\",\"hostMapping\":\"" + (start.messagingServer.getBaseUrl() + "/").replace("/", "\\/") + "\"}]\n", call("brands", null));
    }
}
