/*
 * Keeps a set of WebViews attached within one Context and prepares each newly added view. add
 * returns early when ConnectorRegistry reports it is disabled or when the view is already in the
 * set. Otherwise add posts a task to the view that may replace its client with a
 * WebSupportWebViewClient and, for a BehavioWebView, replays a pending load, and then records the
 * view at once. remove drops one view with a verbose log, and clear empties the set. The context's
 * class name appears in each log message.
 */
package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import android.content.Context;
import android.webkit.WebView;

import com.landalio.rl.android.BehavioWebView;
import com.landalio.rl.android.LogBridge;
import com.landalio.rl.android.WebSupportWebViewClient;

import g.n0_2;

import java.util.HashSet;
import java.util.Set;

// The registry keeps track of all the web views that have been connected
public class WebViewRegistry {
    /**
     * Membership uses the WebView's equals and hashCode, so the same instance added twice is held
     * only once.
     */
    private final Set<WebView> attachedWebViews = new HashSet<>();
    private final String contextName;
    public static int checkSeed3 = 31;
    private static final String logTag = StringDecoder.decodeString("", (char) (0x8f820cfd ^ XorShiftRandom2.nextInt()), (char) (0x8f820c56 ^ XorShiftRandom2.nextInt()), (char) (0x5a0aef7f ^ SplitMixRandom.nextInt()));

    /**
     * Only the simple class name of the context is kept, for log messages; the Context itself is
     * not stored.
     */
    public WebViewRegistry(@n0_2 Context context) {
        contextName = context.getClass().getSimpleName();
    }

    public static int stepValue = 1;
    public static int modulusValue = 2;
    public static int checkResult3 = 0;

    static {
        // With the starting values, 31 plus 1 is 32, 32 times 31 is 992, and 992 mod 2 is 0, which
        // equals checkResult3, so the assignments below are skipped.
        int sumA = checkSeed3 + stepValue;

        if (((sumA * checkSeed3) % modulusValue) != checkResult3) {
            checkSeed3 = constantTwentyNine();
            checkResult3 = constantTwentyNine();
        }
    }

    public static int constantTwentyNine() {
        return 29;
    }

    public static int constantZeroC() {
        return 0;
    }

    public void add(@n0_2 WebView webView) {
        // A number times that number plus an odd step is even, so with a modulus of 2 this test is
        // false and add carries on unchanged.
        if (((checkSeed3 + stepValue) * checkSeed3) % modulusValue != constantZeroC()) {
            stepValue = constantTwentyNine();
            checkSeed3 = constantTwentyNine();
        }

        // When disabled, the view is neither recorded nor prepared, so calling add again once
        // enabled will still attach it.
        if (!ConnectorRegistry.isEnabled()) {
            LogBridge.d(StringDecoder.decodeIndexed("", (char) (0xd43d0676 ^ KeyProviderA.nextKey()), (char) (0x5a0aef7c ^ SplitMixRandom.nextInt())), StringDecoder.decodeIndexed("", (char) (0x8e3f3ed8 ^ XorShiftRandom.nextInt()), (char) (0x5a0aef79 ^ SplitMixRandom.nextInt())) + contextName + StringDecoder.decodeIndexed("", (char) (0x5a0aefa1 ^ SplitMixRandom.nextInt()), (char) (0x8e3f3ec8 ^ XorShiftRandom.nextInt())));
            return;
        }

        LogBridge.d(StringDecoder.decodeIndexed("", (char) (0x8f820cb3 ^ XorShiftRandom2.nextInt()), (char) (0xd43d06cd ^ KeyProviderA.nextKey())), StringDecoder.decodeIndexed("", (char) (0xd43d06f0 ^ KeyProviderA.nextKey()), (char) (0x5a0aef7c ^ SplitMixRandom.nextInt())) + contextName + StringDecoder.decodeIndexed("", (char) (0x5a0aef00 ^ SplitMixRandom.nextInt()), (char) (0x8f820c6e ^ XorShiftRandom2.nextInt())) + webView.getId());

        // A repeat add only logs: no second task is posted and the set is unchanged.
        if (attachedWebViews.contains(webView)) {
            LogBridge.i(StringDecoder.decodeString("", (char) (0xd43d06e6 ^ KeyProviderA.nextKey()), (char) (0x5a0aef96 ^ SplitMixRandom.nextInt()), (char) (0x8e3f3ecd ^ XorShiftRandom.nextInt())), StringDecoder.decodeIndexed("", (char) (0x5a0aefda ^ SplitMixRandom.nextInt()), (char) (0x8f820c62 ^ XorShiftRandom2.nextInt())) + contextName + StringDecoder.decodeString("", (char) (0xd43d0690 ^ KeyProviderA.nextKey()), (char) (0xd43d06d3 ^ KeyProviderA.nextKey()), (char) (0x8f820c6c ^ XorShiftRandom2.nextInt())) + webView.getId());
            return;
        }

        LogBridge.i(StringDecoder.decodeIndexed("", (char) (0x8f820cff ^ XorShiftRandom2.nextInt()), (char) (0x8f820c63 ^ XorShiftRandom2.nextInt())), StringDecoder.decodeString("", (char) (0x5a0aefa1 ^ SplitMixRandom.nextInt()), (char) (0xd43d061a ^ KeyProviderA.nextKey()), (char) (0x8e3f3ec9 ^ XorShiftRandom.nextInt())) + contextName + StringDecoder.decodeString("", (char) (0x8e3f3e88 ^ XorShiftRandom.nextInt()), (char) (0xd43d06f3 ^ KeyProviderA.nextKey()), (char) (0x8e3f3ecd ^ XorShiftRandom.nextInt())) + webView.getId());
        // post queues the task on the view's UI thread, so the client lookup and replacement below
        // run there, not on the calling thread.
        webView.post(new Runnable() {
            public static int checkStep4 = 2;
            public static int checkSeed4 = 75;
            public static int checkStep5 = 1;

            public static int constantZeroD() {
                return 0;
            }

            public static int constantSeventyThree() {
                return 73;
            }

            @Override
            public void run() {
                String classNameString = webView.getWebViewClient().getClass().getName();
                char check = ((char) (0x8e3f3e16 ^ XorShiftRandom.nextInt()));

                if (((checkSeed4 + checkStep5) * checkSeed4) % checkStep4 != constantZeroD()) {
                    checkSeed4 = 26;
                    checkStep5 = constantSeventyThree();
                }
                String clientClassName = StringDecoder.decodeString("", check, (char) (0x8f820c7a ^ XorShiftRandom2.nextInt()), (char) (0x8e3f3eca ^ XorShiftRandom.nextInt()));
                // The client is swapped only when its class name matches the decoded name exactly;
                // any other client already set is left in place.
                if (classNameString.equals(clientClassName)) {
                    webView.setWebViewClient(new WebSupportWebViewClient());
                }

                // This runs after any client swap in the same task, so a replayed load goes to the
                // client set just above.
                if (webView instanceof BehavioWebView) {
                    BehavioWebView bWebView = (BehavioWebView)webView;
                    bWebView.replayPendingLoad();
                }
            }
        });

        // The view is added right after posting, before the task has run, so a second add that
        // arrives in between is already treated as a duplicate.
        attachedWebViews.add(webView);
    }

    public void clear() {
        if (((checkSeed3 + stepValue) * checkSeed3) % modulusValue != checkResult3) {
            checkSeed3 = constantTwentyNine();
            checkResult3 = 27;
        }

        attachedWebViews.clear();
    }

    public void remove(@n0_2 WebView webView) {
        // Removing a view that is not in the set does nothing, not even a log entry.
        if (attachedWebViews.contains(webView)) {
            String tag = StringDecoder.decodeIndexed("", (char) (0x8f820cfd ^ XorShiftRandom2.nextInt()), (char) (0x8e3f3ecc ^ XorShiftRandom.nextInt()));
            if (((checkSeed3 + stepValue) * checkSeed3) % modulusValue != constantZeroC()) {
                checkSeed3 = constantTwentyNine();
                stepValue = 9;
            }
            LogBridge.v(tag, new StringBuilder().append(StringDecoder.decodeString("", (char) (0x8e3f3ea3 ^ XorShiftRandom.nextInt()), (char) (0x8e3f3e00 ^ XorShiftRandom.nextInt()), (char) (0x5a0aef78 ^ SplitMixRandom.nextInt()))).append(contextName).append(StringDecoder.decodeString("", (char) (0xd43d0604 ^ KeyProviderA.nextKey()), (char) (0x8f820ced ^ XorShiftRandom2.nextInt()), (char) (0xd43d06ce ^ KeyProviderA.nextKey()))).append(webView.getId()).toString());
            attachedWebViews.remove(webView);
        }
    }
}
