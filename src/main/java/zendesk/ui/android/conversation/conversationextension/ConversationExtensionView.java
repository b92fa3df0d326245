/*
 * A conversation extension: a web page opened from a message, under a header with its title,
 * back, refresh and close buttons, with a loading indicator and a retry notice when the page
 * fails. render takes a function from the current VelveLorRendering to the next one (K) and
 * shows it; the page can close the extension or set its title through the "Android" JavaScript
 * bridge.
 */
package zendesk.ui.android.conversation.conversationextension;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velvelor.JavascriptBridge;
import app.velvelor.VelveLorAction;
import app.velvelor.VelveLorHandler;
import app.velvelor.VelveLorRendering;
import app.velvelor.VelveLorRenderingBuilder;
import app.velvelor.VelveLorState;

import extensionheader.HeaderRendering;
import extensionheader.HeaderRenderingBuilder;
import extensionheader.HeaderState;
import extensionloading.LoadingRendering;
import extensionloading.LoadingRenderingBuilder;

import messaging.retryerror.RetryErrorStateBuilder;
import messaging.retryerror.RetryErrorStateSnapshot;

import util.functions.UnaryFunction;

import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderState$ButtonName;

public final class ConversationExtensionView extends LinearLayout {
    public static int S;

    public VelveLorRendering K = new VelveLorRendering(new VelveLorRenderingBuilder());
    public HeaderRendering header = new HeaderRendering(new HeaderRenderingBuilder());
    public final LinearLayout headerView;
    public final TextView backButton;
    public final TextView titleView;
    public final TextView refreshButton;
    public final TextView closeButton;
    public final ProgressBar loadingView;
    public final LinearLayout retryView;
    public final TextView retryMessageView;
    public final Button retryButton;
    public final WebView webView;
    private String loadedUrl;

    public ConversationExtensionView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public ConversationExtensionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerView = new LinearLayout(context);
        backButton = headerButton(context, "\u2190");
        titleView = new TextView(context);
        headerView.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        refreshButton = headerButton(context, "\u21bb");
        closeButton = headerButton(context, "\u00d7");
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        retryView = new LinearLayout(context);
        retryView.setOrientation(VERTICAL);
        retryMessageView = new TextView(context);
        retryView.addView(retryMessageView);
        retryButton = new Button(context);
        retryView.addView(retryButton);
        addView(retryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavascriptBridge(new VelveLorAction(this, 0), new VelveLorHandler(this, 0)), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showContent(ConversationExtensionLoadingState.LOADING);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A failed main frame still finishes: its retry notice stays until the next page starts.
                if (retryView.getVisibility() != View.VISIBLE) {
                    showContent(ConversationExtensionLoadingState.LOADED);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    showContent(ConversationExtensionLoadingState.FAILED);
                }
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        backButton.setOnClickListener(v -> new VelveLorAction(this, 1).invoke());
        closeButton.setOnClickListener(v -> new VelveLorAction(this, 0).invoke());
        refreshButton.setOnClickListener(v -> header.onButtonClicked.invoke(ConversationExtensionHeaderState$ButtonName.REFRESH_BUTTON));
        retryButton.setOnClickListener(v -> K.onRetryClicked.invoke());
        showContent(ConversationExtensionLoadingState.IDLE);
    }

    private TextView headerButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        headerView.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void render(UnaryFunction renderingUpdate) {
        K = (VelveLorRendering) renderingUpdate.invoke(K);
        VelveLorState state = K.state;
        setBackgroundColor(state.backgroundColor);
        header = (HeaderRendering) new VelveLorHandler(this, 2).invoke(header);
        HeaderState headerState = header.state;
        headerView.setBackgroundColor(headerState.backgroundColor);
        titleView.setText(headerState.title);
        titleView.setTextColor(headerState.textColor);
        for (TextView button : new TextView[] { backButton, refreshButton, closeButton }) {
            button.setTextColor(headerState.iconColor);
        }
        backButton.setVisibility(headerState.showBackButton ? View.VISIBLE : View.GONE);
        if (!state.url.isEmpty() && !state.url.equals(loadedUrl)) {
            loadedUrl = state.url;
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + state.userAgent);
            webView.loadUrl(state.url);
        }
        showContent(state.contentState);
    }

    private void showContent(ConversationExtensionLoadingState contentState) {
        boolean loading = contentState == ConversationExtensionLoadingState.LOADING;
        LoadingRendering loading0 = new LoadingRendering(new LoadingRenderingBuilder());
        LoadingRendering loadingRendering = (LoadingRendering) new VelveLorHandler(this, 3).invoke(loading0);
        loadingView.setVisibility(loading && loadingRendering.state.visible ? View.VISIBLE : View.GONE);
        boolean failed = contentState == ConversationExtensionLoadingState.FAILED;
        if (failed) {
            RetryErrorStateSnapshot retry = (RetryErrorStateSnapshot) new VelveLorHandler(this, 1).invoke(new RetryErrorStateSnapshot(new RetryErrorStateBuilder()));
            retryMessageView.setText(retry.state.retryMessageText);
            retryMessageView.setTextColor(retry.state.retryMessageTextColor);
            retryButton.setText(retry.state.retryButtonText);
            retryButton.setTextColor(retry.state.retryButtonTextColor);
            retryButton.setOnClickListener(v -> retry.retryAction.invoke());
        }
        retryView.setVisibility(failed ? View.VISIBLE : View.GONE);
        webView.setVisibility(failed ? View.GONE : View.VISIBLE);
    }
}
