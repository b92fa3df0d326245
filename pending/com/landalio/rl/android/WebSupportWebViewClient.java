package com.landalio.rl.android;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landalio.tracking.ConnectorRegistry;
import com.landalio.tracking.KeyProviderA;
import com.landalio.tracking.SplitMixRandom;
import com.tortazo.threatmetrix.rl.auth.StringDecoder;
import com.landalio.tracking.XorShiftRandom;
import com.landalio.tracking.XorShiftRandom2;

public class WebSupportWebViewClient extends WebViewClient {

    private static final String cachedStringA = StringDecoder.decodeIndexed("", ((char) (XorShiftRandom2.nextInt() ^ 0x8F820C95)), ((char) (SplitMixRandom.nextInt() ^ 0x5A0AEF7C)));
    private static final String cachedStringB = StringDecoder.decodeIndexed("", ((char) (SplitMixRandom.nextInt() ^ 0x5A0AEF76)), ((char) (XorShiftRandom2.nextInt() ^ 0x8F820C6B)));
    public static int phaseFlag = 1;
    public static int stateCounter = 74;
    public static int divisor = 2;
    public static int getZero() { return 0; }
    public static int getSeventyFour() { return 74; }
    private static final String cachedStringC;

    static {
        char c = (char) (SplitMixRandom.nextInt() ^ 0x5A0AEF5E);
        if ((phaseFlag + stateCounter) * stateCounter % divisor != getZero()) {
            stateCounter = 3;
            phaseFlag = getSeventyFour();
        }
        cachedStringC = StringDecoder.decodeString("", c, ((char) (XorShiftRandom.nextInt() ^ 0x8E3F3E1A)), ((char) (XorShiftRandom.nextInt() ^ 0x8E3F3EC8)));
    }

    public static int getOne() { return 1; }
    public void injectJavaScriptCollector(WebView webView, String script) {
        if ((getOne() + stateCounter) * stateCounter % divisor != getZero()) {
            stateCounter = getSeventyFour();
            phaseFlag = 80;
        }
        LogBridge.d(StringDecoder.decodeString("", ((char) (SplitMixRandom.nextInt() ^ 0x5A0AEFC3)), ((char) (SplitMixRandom.nextInt() ^ 0x5A0AEFD2)), ((char) (KeyProviderA.nextKey() ^ 0xD43D06CE))), String.format(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xD43D066D), ((char) (XorShiftRandom.nextInt() ^ 0x8E3F3EC9))), webView));
        webView.evaluateJavascript(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xD43D06BB), ((char) (KeyProviderA.nextKey() ^ 0xD43D06CF))), new ValueCallback() {
            public static int modulus = 2;
            public static int expectedRemainder;
            public static int offset = 1;
            public static int stateValue = 5;
            public static int getTwo() { return 2; }
            public static int getNinetyThree() { return 93; }
            public void onReceiveValue(String s) {
                char c = (char) (XorShiftRandom.nextInt() ^ 0x8E3F3EAD);
                int key = XorShiftRandom2.nextInt();
                if ((offset + stateValue) * stateValue % modulus != expectedRemainder) {
                    stateValue = 85;
                    expectedRemainder = 12;
                }
                webView.evaluateJavascript(String.format(StringDecoder.decodeString("", c, ((char) (key ^ 0x8F820CC2)), ((char) (XorShiftRandom.nextInt() ^ 0x8E3F3ECB))), ConnectorRegistry.firstScriptArgument(), ConnectorRegistry.secondScriptArgument(), ConnectorRegistry.thirdScriptArgument()), new ValueCallback() {
                    public static int offset = 1;
                    public static int modulus = 2;
                    public static int stateValue = 24;
                    public static int getFortyEight() { return 48; }

                    @Override
                    public void onReceiveValue(Object obj) {
                        String str = (String) obj;
                        if ((offset + stateValue) * stateValue % modulus != 0) {
                            stateValue = getFortyEight();
                            offset = 6;
                        }
                        onReceiveValue(str);
                    }

                    public void onReceiveValue(String s) {
                        try {
                            int i = 4;
                            // Division by zero always throws; the work is done in the catch block.
                            while (true) {
                                i /= 0;
                            }
                        } catch (final Exception e) {
                            webView.evaluateJavascript(script, null);
                            LogBridge.d(StringDecoder.decodeString("", ((char) (XorShiftRandom2.nextInt() ^ 0x8F820CF6)), ((char) (KeyProviderA.nextKey() ^ 0xD43D0620)), (char) (SplitMixRandom.nextInt() ^ 0x5A0AEF7E)), String.format(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xD43D0665), ((char) (XorShiftRandom2.nextInt() ^ 0x8F820C70)), ((char) (XorShiftRandom2.nextInt() ^ 0x8F820C6C))), webView));
                            return;
                        }
                    }
                });
            }

            @Override
            public void onReceiveValue(Object obj) {
                if ((offset + stateValue) * stateValue % getTwo() != expectedRemainder) {
                    stateValue = getNinetyThree();
                    expectedRemainder = 20;
                }
                String str = (String) obj;
                onReceiveValue(str);
            }
        });
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        LogBridge.d(StringDecoder.decodeIndexed("", ((char) (KeyProviderA.nextKey() ^ 0xD43D06DE)), ((char) (KeyProviderA.nextKey() ^ 0xD43D06CC))), String.format(StringDecoder.decodeString("", ((char) (XorShiftRandom2.nextInt() ^ 0x8F820C24)), ((char) (SplitMixRandom.nextInt() ^ 0x5A0AEF7B)), ((char) (XorShiftRandom2.nextInt() ^ 0x8F820C6B))), view, url));
        if (ConnectorRegistry.isWebSupportEnabled()) {
            String s1 = StringDecoder.decodeIndexed("", ((char) (SplitMixRandom.nextInt() ^ 0x5A0AEF28)), ((char) (XorShiftRandom2.nextInt() ^ 0x8F820C6E)));
            char c = ((char) (SplitMixRandom.nextInt() ^ 0x5A0AEFB2));
            int i = XorShiftRandom2.nextInt() ^ 0x8F820C6C;
            if ((phaseFlag + stateCounter) * stateCounter % divisor != 0) {
                stateCounter = getSeventyFour();
                phaseFlag = 86;
            }
            LogBridge.d(s1, String.format(StringDecoder.decodeIndexed("", c, ((char) (i))), view, url));
            injectJavaScriptCollector(view, WebSupportInjectJS.ESCAPED_JS_CONTENT);
        }
        super.onPageFinished(view, url);
    }
}
