/*
 * Keeps page loads back until the client singleton exists, and passes messages from the page's
 * JavaScript to the client. Each load override checks LandaLioClient.getInstance(): while it is
 * null the request is stored in one pending slot, and otherwise it goes straight to WebView. A
 * caller must invoke replayPendingLoad once the client is available, because nothing in this class
 * replays a stored load by itself. Every constructor enables JavaScript and registers a JsBridge,
 * whose postMessage parses a message, picks a branch by its action value and calls the matching
 * static client method with the hosting Activity.
 */
package com.landalio.rl.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.landalio.tracking.KeyProviderA;
import com.landalio.tracking.SplitMixRandom;
import com.tortazo.threatmetrix.rl.auth.StringDecoder;
import com.landalio.tracking.XorShiftRandom;
import com.landalio.tracking.XorShiftRandom2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Map;

import org.json.JSONException;

import yh.b_2;

/**
 * Drop-in replacement for WebView: a layout or a caller uses it like a plain WebView, and the only
 * changes are the load deferral and the bridge registered in every constructor.
 */
public class BehavioWebView extends WebView {

    private static final String LOG_TAG = "";

    /**
     * The four pending slots obey one rule: each deferring load method clears the other three, so
     * at most one is non-null and only the most recent deferred request survives. For example,
     * loadUrl followed by loadData before the client exists leaves only pendingDataRequest set.
     */
    private String pendingUrl;
    private LoadUrlRequest pendingUrlRequest;
    private LoadDataRequest pendingDataRequest;
    private LoadDataWithBaseUrlRequest pendingDataWithBaseUrlRequest;


    /**
     * All four constructors end in setupWebView, so the bridge is in place whichever inflation or
     * code path builds the view.
     */
    public BehavioWebView(@NonNull Context context) {
        super(context);
        setupWebView();
    }

    public BehavioWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    public BehavioWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupWebView();
    }

    /**
     * Mirrors the four-argument WebView constructor and adds the same setup as the others.
     */
    @RequiresApi
    public BehavioWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupWebView();
    }

    /**
     * Enables JavaScript, which the bridge needs in order to be reached, and exposes a new
     * JsBridge to page scripts.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The name under which page scripts reach the bridge is not a literal.
        // StringDecoder.decodeIndexed builds it at run time from two chars, each the XOR of a
        // generator's output with a fixed constant.
        addJavascriptInterface(new JsBridge(), StringDecoder.decodeIndexed("",
                (char) (XorShiftRandom.nextInt()
                        ^ 0x8e3f3e3d),
                (char) (SplitMixRandom.nextInt()
                        ^ 0x5a0aef7c)));
    }

    /**
     * Deferring override for a plain URL. When the client is missing it records the URL, clears
     * the other slots and loads nothing, and when the client exists it loads immediately without
     * touching any slot.
     */
    @Override
    public void loadUrl(@NonNull String url) {
        // This null check is the only gate. No queue is kept, so a second deferred call replaces
        // the first instead of adding to it.
        if (LandaLioClient.getInstance() == null) {
            pendingUrl = url;
            pendingUrlRequest = null;
            pendingDataRequest = null;
            pendingDataWithBaseUrlRequest = null;
            return;
        }

        super.loadUrl(url);
    }

    /**
     * Same deferral as the single-argument loadUrl, except that the URL and its headers are
     * wrapped in a LoadUrlRequest so that replay can pass both back.
     */
    @Override
    public void loadUrl(@NonNull String url, @NonNull Map<String, String> additionalHttpHeaders) {
        if (LandaLioClient.getInstance() == null) {
            pendingUrl = null;
            pendingUrlRequest = new LoadUrlRequest(url, additionalHttpHeaders);
            pendingDataRequest = null;
            pendingDataWithBaseUrlRequest = null;
            return;
        }

        super.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Deferring override for inline data. The nullable mime type and encoding are stored as given
     * and replayed unchanged.
     */
    @Override
    public void loadData(@NonNull String data, @Nullable String mimeType,
                         @Nullable String encoding) {
        if (LandaLioClient.getInstance() == null) {
            pendingUrl = null;
            pendingUrlRequest = null;
            pendingDataRequest = new LoadDataRequest(data, mimeType, encoding);
            pendingDataWithBaseUrlRequest = null;
            return;
        }

        super.loadData(data, mimeType, encoding);
    }

    /**
     * Deferring override for data with a base URL. All five arguments, including null ones, are
     * kept together so that replay reproduces the exact call.
     */
    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, @NonNull String data,
                                    @Nullable String mimeType, @Nullable String encoding,
                                    @Nullable String historyUrl) {
        if (LandaLioClient.getInstance() == null) {
            pendingUrl = null;
            pendingUrlRequest = null;
            pendingDataRequest = null;
            pendingDataWithBaseUrlRequest = new LoadDataWithBaseUrlRequest(baseUrl, data, mimeType,
                    encoding, historyUrl);
            return;
        }

        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * Checks the slots in a fixed order and replays the first non-null one, which is the only one
     * set given the one-slot rule. Replay goes through the overridden methods, so if the client is
     * still null the same request is simply stored again. The slots are not reset here, which
     * means a second call loads the same request again.
     */
    public void replayPendingLoad() {
        // A direct URL is checked first, then URL with headers, then data, then data with base
        // URL. When nothing was deferred, no branch runs and the method does nothing.
        if (pendingUrl != null) {
            loadUrl(pendingUrl);
        } else if (pendingUrlRequest != null) {
            loadUrl(pendingUrlRequest.getUrl(), pendingUrlRequest.getAdditionalHttpHeaders());
        } else if (pendingDataRequest != null) {
            loadData(pendingDataRequest.getData(), pendingDataRequest.getMimeType(),
                    pendingDataRequest.getEncoding());
        } else if (pendingDataWithBaseUrlRequest != null) {
            loadDataWithBaseURL(pendingDataWithBaseUrlRequest.getBaseUrl(),
                    pendingDataWithBaseUrlRequest.getData(),
                    pendingDataWithBaseUrlRequest.getMimeType(),
                    pendingDataWithBaseUrlRequest.getEncoding(),
                    pendingDataWithBaseUrlRequest.getHistoryUrl());
        }
    }

    /**
     * Non-static inner class, so each instance holds its BehavioWebView and can read its Context
     * when a message arrives.
     */
    public class JsBridge {

        /**
         * The private constructor means only the enclosing view creates bridges, namely the one
         * registered in setupWebView.
         */
        private JsBridge() {}

        /**
         * Annotated so that page JavaScript can call it. WebView invokes such methods on a
         * background thread, not the UI thread. The method logs the raw message, requires an
         * Activity context, parses the message and dispatches on its action value.
         */
        @JavascriptInterface
        public void postMessage(String message) {
            LogBridge.d(LOG_TAG, StringDecoder.decodeString("",
                    (char) (0xd43d06ce ^ KeyProviderA.nextKey()),
                    (char) (0x8f820cbe ^ XorShiftRandom2.nextInt()),
                    (char) (0x8e3f3eca ^ XorShiftRandom.nextInt()))
                    + message);

            // The client calls need an Activity. A view built with an application context, or with
            // a ContextWrapper around an Activity, fails this instanceof test.
            Activity activity = BehavioWebView.this.getContext() instanceof Activity
                    ? (Activity) BehavioWebView.this.getContext() : null;

            // Without an Activity, the message is logged as a warning and dropped before any
            // parsing, so no client method is called.
            if (null == activity) {
                LogBridge.w(LOG_TAG, StringDecoder.decodeIndexed("",
                        (char) (0x8e3f3ec3
                                ^ XorShiftRandom.nextInt()),
                        (char) (0x5a0aef79
                                ^ SplitMixRandom.nextInt())));
                return;
            }

            // One try block covers parsing and every dispatch branch, so a failure inside a client
            // call is also caught and logged rather than thrown back into the WebView's thread.
            try {
                // The raw message string is handed to a b_2, and the action and every later value
                // in this method are obtained from that object.
                b_2 jsnm = new b_2(message);
                // The key for the action value is decoded at call time, just like each key and
                // action name below.
                String mAction = jsnm.j(StringDecoder.decodeIndexed("",
                        (char) (SplitMixRandom.nextInt()
                                ^ 0x5a0aefef),
                        (char) (XorShiftRandom.nextInt()
                                ^ 0x8e3f3ecc)));
                // The branches compare the action with equalsIgnoreCase in sequence, so the first
                // matching name wins and letter case sent by the page does not matter. If mAction
                // is null, the resulting NullPointerException lands in the generic catch.
                if (mAction.equalsIgnoreCase(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt()
                                ^ 0x8e3f3e04),
                        (char) (KeyProviderA.nextKey()
                                ^ 0xd43d0652),
                        (char) (XorShiftRandom2.nextInt()
                                ^ 0x8f820c68)))) {
                    // For this action, an id string and a boolean are read and used to register a
                    // keyboard target.
                    String id = jsnm.j(StringDecoder.decodeIndexed("",
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d06b8),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3ece)));
                    // The boolean from jsnm.d is passed as the isSecure flag of
                    // registerKeyboardTarget.
                    boolean isSecure = jsnm.d(StringDecoder.decodeIndexed("",
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d064e),
                            (char) (SplitMixRandom.nextInt()
                                    ^ 0x5a0aef7d)));

                    LogBridge.d(LOG_TAG, StringDecoder.decodeString("",
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d06cb),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3eec),
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d06cd))
                            + id + StringDecoder.decodeIndexed("",
                            (char) (XorShiftRandom2.nextInt()
                                    ^ 0x8f820c93),
                            (char) (SplitMixRandom.nextInt()
                                    ^ 0x5a0aef77))
                            + isSecure);

                    // Registration also receives the Activity, tying the target to the screen that
                    // hosts this view.
                    LandaLioClient.registerKeyboardTarget(id, isSecure,
                            activity);

                } else if (mAction.equalsIgnoreCase(StringDecoder.decodeIndexed("",
                        (char) (XorShiftRandom.nextInt()
                                ^ 0x8e3f3e7d),
                        (char) (KeyProviderA.nextKey()
                                ^ 0xd43d06c3)))) {
                    // This branch reads an id and a text value and marks that target as the
                    // current one.
                    String id = jsnm.j(StringDecoder.decodeIndexed("",
                            (char) (XorShiftRandom2.nextInt()
                                    ^ 0x8f820c24),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3ecb)));
                    String text = jsnm.j(StringDecoder.decodeString("",
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d067c),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3ef9),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3eca)));

                    LogBridge.d(LOG_TAG, StringDecoder.decodeString("",
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3e9d),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3eb0),
                            (char) (SplitMixRandom.nextInt()
                                    ^ 0x5a0aef7d))
                            + id + StringDecoder.decodeIndexed("",
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d0654),
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d06c8))
                            + text);

                    // Note the argument order here, which is id then text. It differs from
                    // keyboardTargetTextChanged below, which takes text first.
                    LandaLioClient.setCurrentKeyboardTarget(id, text, activity);

                } else if (mAction.equalsIgnoreCase(StringDecoder.decodeIndexed("",
                        (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e4f),
                        (char) (XorShiftRandom.nextInt()
                                ^ 0x8e3f3ec6)))) {
                    // This branch reads an id and a second string and passes both to
                    // unsetCurrentKeyboardTarget.
                    String id = jsnm.j(StringDecoder.decodeIndexed("",
                            (char) (XorShiftRandom2.nextInt()
                                    ^ 0x8f820cf2),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3eca)));
                    String textA = jsnm.j(StringDecoder.decodeIndexed("",
                            (char) (SplitMixRandom.nextInt()
                                    ^ 0x5a0aef95),
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d06ca)));

                    LogBridge.d(LOG_TAG, StringDecoder.decodeIndexed("",
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d06e8),
                            (char) (SplitMixRandom.nextInt()
                                    ^ 0x5a0aef7e))
                            + id + StringDecoder.decodeString("",
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3e53),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3ef8),
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d06c9))
                            + textA);

                    // Same argument order as setCurrentKeyboardTarget: id first, then the second
                    // value.
                    LandaLioClient.unsetCurrentKeyboardTarget(id, textA, activity);

                } else if (mAction.equalsIgnoreCase(StringDecoder.decodeIndexed("",
                        (char) (XorShiftRandom2.nextInt()
                                ^ 0x8f820c48),
                        (char) (XorShiftRandom2.nextInt()
                                ^ 0x8f820c6c)))) {
                    // This branch reads three values. The first, text, is passed first to
                    // keyboardTargetTextChanged, ahead of the id.
                    String text = jsnm.j(StringDecoder.decodeIndexed("",
                            (char) (XorShiftRandom2.nextInt()
                                    ^ 0x8f820c36),
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d06c9)));
                    String id = jsnm.j(StringDecoder.decodeString("",
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3e0d),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3eea),
                            (char) (SplitMixRandom.nextInt()
                                    ^ 0x5a0aef78)));
                    String textA = jsnm.j(StringDecoder.decodeIndexed("",
                            (char) (SplitMixRandom.nextInt()
                                    ^ 0x5a0aefba),
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d06c9)));

                    LogBridge.d(LOG_TAG, StringDecoder.decodeIndexed("",
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3e75),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3ecc))
                            + text + StringDecoder.decodeString("",
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3eeb),
                            (char) (XorShiftRandom2.nextInt()
                                    ^ 0x8f820c49),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3ec8))
                            + id + StringDecoder.decodeIndexed("",
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3e08),
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d06c8))
                            + textA);

                    // Arguments are passed as text, id, textA, then the Activity. Swapping text
                    // and id here would silently misroute the change.
                    LandaLioClient.keyboardTargetTextChanged(text, id, textA,
                            activity);

                } else if (mAction.equalsIgnoreCase(StringDecoder.decodeString("",
                        (char) (KeyProviderA.nextKey()
                                ^ 0xd43d067e),
                        (char) (SplitMixRandom.nextInt()
                                ^ 0x5a0aef05),
                        (char) (SplitMixRandom.nextInt()
                                ^ 0x5a0aef7b)))) {
                    // A single page name is read and assigned to the Activity.
                    String pageName = jsnm.j(StringDecoder.decodeIndexed("",
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3e0d),
                            (char) (XorShiftRandom2.nextInt()
                                    ^ 0x8f820c69)));

                    LogBridge.d(LOG_TAG, StringDecoder.decodeIndexed("",
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3ec5),
                            (char) (SplitMixRandom.nextInt()
                                    ^ 0x5a0aef7e))
                            + pageName);

                    // setPageName takes the Activity first and the name second, the reverse of the
                    // other calls, which pass the Activity last.
                    LandaLioClient.setPageName(activity, pageName);

                } else if (mAction.equalsIgnoreCase(StringDecoder.decodeString("",
                        (char) (SplitMixRandom.nextInt()
                                ^ 0x5a0aef9c),
                        (char) (XorShiftRandom.nextInt()
                                ^ 0x8e3f3e73),
                        (char) (SplitMixRandom.nextInt()
                                ^ 0x5a0aef7c)))) {

                    // This branch and the next read no fields. They depend only on the action
                    // match and the Activity.
                    LogBridge.d(LOG_TAG, StringDecoder.decodeIndexed("",
                            (char) (SplitMixRandom.nextInt()
                                    ^ 0x5a0aef9d),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3ecd)));

                    // Clears the registrations kept for this Activity.
                    LandaLioClient.clearRegistrations(activity);

                } else if (mAction.equalsIgnoreCase(StringDecoder.decodeString("",
                        (char) (SplitMixRandom.nextInt()
                                ^ 0x5a0aefb3),
                        (char) (SplitMixRandom.nextInt()
                                ^ 0x5a0aef6a),
                        (char) (XorShiftRandom.nextInt()
                                ^ 0x8e3f3ec9)))) {

                    LogBridge.d(LOG_TAG, StringDecoder.decodeString("",
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d06d8),
                            (char) (XorShiftRandom2.nextInt()
                                    ^ 0x8f820c8b),
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d06ce)));

                    // Asks the client to send its collected data for this Activity.
                    LandaLioClient.sendData(activity);

                } else {
                    // An action that matches no branch is logged with its value and otherwise
                    // ignored.
                    LogBridge.d(LOG_TAG, StringDecoder.decodeString("",
                            (char) (KeyProviderA.nextKey()
                                    ^ 0xd43d0672),
                            (char) (SplitMixRandom.nextInt()
                                    ^ 0x5a0aef94),
                            (char) (XorShiftRandom.nextInt()
                                    ^ 0x8e3f3ecf))
                            + mAction);
                }
            } catch (JSONException e) {
                // A JSONException from parsing or reading a value is logged with a fixed decoded
                // text and the exception itself.
                LogBridge.e(LOG_TAG, StringDecoder.decodeString("",
                        (char) (XorShiftRandom2.nextInt()
                                ^ 0x8f820ced),
                        (char) (KeyProviderA.nextKey()
                                ^ 0xd43d06a1),
                        (char) (KeyProviderA.nextKey()
                                ^ 0xd43d06cc)), e);
            } catch (Exception e) {
                // Any other exception is logged with its own message, which may be null for some
                // exception types.
                LogBridge.e(LOG_TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * Keeps a deferred loadUrl request so that it can be replayed later.
     */
    public class LoadUrlRequest {
        /**
         * Both values are stored exactly as passed. The header map is kept by reference, so
         * changes the caller makes to it before replay are visible when the request is replayed.
         */
        private String url;
        private Map<String, String> additionalHttpHeaders;

        /**
         * Like the other request types, this is a non-static inner class, so a request can only be
         * created through an existing BehavioWebView.
         */
        public LoadUrlRequest(@NonNull String url,
                              @NonNull Map<String, String> additionalHttpHeaders) {
            this.url = url;
            this.additionalHttpHeaders = additionalHttpHeaders;
        }

        @NonNull
        public String getUrl() {
            return url;
        }

        @NonNull
        public Map<String, String> getAdditionalHttpHeaders() {
            // Returns the same map instance that was given to the constructor, not a copy.
            return additionalHttpHeaders;
        }
    }

    /**
     * Keeps a deferred loadData request so that it can be replayed later.
     */
    public class LoadDataRequest {
        /**
         * Holds the three loadData arguments. Only data is declared non-null, while mime type and
         * encoding may be null and are replayed as null.
         */
        private String data;
        private String mimeType;
        private String encoding;

        public LoadDataRequest(@NonNull String data, @Nullable String mimeType,
                               @Nullable String encoding) {
            this.data = data;
            this.mimeType = mimeType;
            this.encoding = encoding;
        }

        @NonNull
        public String getData() {
            return data;
        }

        @Nullable
        public String getMimeType() {
            return mimeType;
        }

        @Nullable
        public String getEncoding() {
            return encoding;
        }
    }

    /**
     * Keeps a deferred loadDataWithBaseURL request so that it can be replayed later.
     */
    public class LoadDataWithBaseUrlRequest {
        /**
         * Holds all five loadDataWithBaseURL arguments in the order WebView expects them, so
         * replayPendingLoad can pass them straight back.
         */
        private String baseUrl;
        private String data;
        private String mimeType;
        private String encoding;
        private String historyUrl;

        /**
         * Stores each argument without checks or defaults. A null base or history URL reaches
         * WebView unchanged when the request is replayed.
         */
        public LoadDataWithBaseUrlRequest(@Nullable String baseUrl, @NonNull String data,
                                          @Nullable String mimeType, @Nullable String encoding,
                                          @Nullable String historyUrl) {
            this.baseUrl = baseUrl;
            this.data = data;
            this.mimeType = mimeType;
            this.encoding = encoding;
            this.historyUrl = historyUrl;
        }

        @Nullable
        public String getBaseUrl() {
            return baseUrl;
        }

        @NonNull
        public String getData() {
            return data;
        }

        @Nullable
        public String getMimeType() {
            return mimeType;
        }

        @Nullable
        public String getEncoding() {
            return encoding;
        }

        @Nullable
        public String getHistoryUrl() {
            return historyUrl;
        }
    }
}
