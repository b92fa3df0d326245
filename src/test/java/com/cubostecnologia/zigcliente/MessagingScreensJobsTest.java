package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zendesk.android.Zendesk;

/** The messaging screens' jobs, each opened from the start's console on the messaging channel. */
@RunWith(RobolectricTestRunner.class)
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
}
