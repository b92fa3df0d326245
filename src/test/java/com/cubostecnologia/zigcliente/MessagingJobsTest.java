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

    private void initialize() {
        assertEquals(CHANNEL + " initialize -> \"initialized\"\n",
            call("initialize", "{\"channelKey\":\"" + start.messagingServer.channelKey(true) + "\"}"));
    }

    @Test
    public void initializeTakesAGoodChannelKeyAndRefusesABadOne() {
        assertEquals(CHANNEL + " createUser -> error NotInitialized: Zendesk is not initialized\n", call("createUser", null));
        assertEquals(CHANNEL + " initialize -> error InvalidChannelKey: Invalid channel key\n",
            call("initialize", "{\"channelKey\":\"not a channel key\"}"));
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
    }
}
