package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zendesk.android.Zendesk;

/** The help-centre article job: an article shown with its feedback banner, through the start's messaging channel. */
@RunWith(RobolectricTestRunner.class)
public class GuideArticleTest {
    private static final String CHANNEL = MainActivity.MESSAGING_CHANNEL;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private Start start;

    @Before
    public void setUp() {
        Zendesk.invalidate();
        start = new Start(new PrintStream(bytes, true));
        String channelKey = start.messagingServer.channelKey(true);
        start.feed(CHANNEL + " initialize {\"channelKey\":\"" + channelKey + "\"}");
        start.messagingServer.brand(channelKey, "help");
    }

    @After
    public void tearDown() {
        start.messagingServer.stop();
    }

    private String call(String method, String arguments) {
        bytes.reset();
        start.feed(CHANNEL + " " + method + " " + arguments);
        return bytes.toString();
    }

    @Test
    public void anArticleIsShownWithItsFeedbackBannerAndTheVoteReachesTheHelpCentre() {
        long id = start.messagingServer.article("Resetting your card", "<p>Open <b>Settings</b>:</p><ol><li>Tap Card</li><li>Tap Reset</li></ol>", "en-us");
        String shown = call("showArticle", "{\"articleId\":" + id + ",\"locale\":\"en-us\"}");
        assertTrue(shown, shown.contains("screen zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerActivity: "
            + "Resetting your card | Open Settings:\n1. Tap Card\n2. Tap Reset\n | Was this article helpful? | Yes | No"));
        assertTrue(shown, shown.contains(CHANNEL + " showArticle -> \"opened\""));

        find(root(), "Yes").performClick();
        assertTrue(start.until(() -> find(root(), "Thanks for your feedback") != null, 10_000));
        assertEquals("[(" + id + ", 1)]", String.valueOf(start.messagingServer.getVotes()));
    }

    @Test
    public void anArticleTheHelpCentreDoesNotHaveOpensOnTheFailureLabelWithoutABanner() {
        String shown = call("showArticle", "{\"articleId\":404}");
        assertTrue(shown, shown.contains("GuideArticleViewerActivity: The article could not be loaded\n"));
    }

    @Test
    public void aBrandWithoutHostMappingIsReachedAtTheChannelsHost() {
        Zendesk.invalidate();
        String channelKey = start.messagingServer.channelKey(true);
        start.feed(CHANNEL + " initialize {\"channelKey\":\"" + channelKey + "\"}");
        start.messagingServer.brand(channelKey, "help", "");
        long id = start.messagingServer.article("Paying", "<p>Use a card.</p>", "en-us");
        String shown = call("showArticle", "{\"articleId\":" + id + "}");
        assertTrue(shown, shown.contains("GuideArticleViewerActivity: Paying | Use a card."));
    }

    private static View root() {
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    private static View find(View view, String text) {
        return Start.find(view, v -> v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())));
    }
}
