package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zendesk.android.Zendesk;

/** The rules the messaging jobs rest on: who the kit speaks for, and what it refuses. */
@RunWith(RobolectricTestRunner.class)
public class MessagingRulesTest {
    private static final String CHANNEL = MainActivity.MESSAGING_CHANNEL;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private Start start;
    private String channelKey;

    @Before
    public void setUp() {
        Zendesk.invalidate();
        start = new Start(new PrintStream(bytes, true));
        channelKey = start.messagingServer.channelKey(true);
        call("initialize", "{\"channelKey\":\"" + channelKey + "\"}");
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

    private String userId() {
        String user = call("currentUser", null);
        return user.substring(user.indexOf("\"id\":\"") + 6, user.indexOf("\",", user.indexOf("\"id\":\"")));
    }

    @Test
    public void withoutAUserNothingIsSentAndNothingIsUnread() {
        assertEquals(CHANNEL + " sendMessage -> error IllegalStateException: No user: create one or log in first\n",
            call("sendMessage", "{\"text\":\"hi\"}"));
        assertEquals(CHANNEL + " unreadCount -> 0\n", call("unreadCount", null));
        assertEquals(CHANNEL + " currentUser -> null\n", call("currentUser", null));
    }

    @Test
    public void aCallThatFailsAnswersDartAnError() {
        assertEquals(CHANNEL + " waitTime -> error IllegalStateException: No user: create one or log in first\n", call("waitTime", null));
        assertEquals(CHANNEL + " markAllRead -> error IllegalStateException: No user: create one or log in first\n", call("markAllRead", null));
        assertTrue(call("showArticle", "{\"articleId\":\"1\"}").startsWith(CHANNEL + " showArticle -> error ClassCastException: "));
        call("createUser", null);
        assertEquals(CHANNEL + " waitTime -> error HttpException: HTTP 404 Not Found\n", call("waitTime", "{\"conversationId\":\"no-such-conversation\"}"));
    }

    @Test
    public void aJwtSignedWithAnotherSecretIsRefusedAndTheUserStays() {
        call("createUser", null);
        String before = userId();
        String refused = call("loginUser", "{\"jwt\":\"" + start.messagingServer.jwt("customer-7", "not-the-app-secret") + "\"}");
        assertTrue(refused, refused.startsWith(CHANNEL + " loginUser -> error HttpException: HTTP 401"));
        assertEquals(before, userId());
    }

    @Test
    public void theUserIsKeptAcrossARestartAndItsSessionStillWorks() {
        call("createUser", null);
        String created = userId();
        Zendesk.invalidate();
        call("initialize", "{\"channelKey\":\"" + channelKey + "\"}");
        assertEquals(created, userId());
        assertTrue(call("sendMessage", "{\"text\":\"still me\"}").contains("\"status\":\"sent\",\"text\":\"still me\""));
    }
}
