/*
 * Exposes two methods to page script in a WebView via @JavascriptInterface, forwarding close and
 * title changes to the callbacks given at construction.
 */
package app.velvelor;

import android.webkit.JavascriptInterface;

import app.annotations7.Nullable2;

import util.functions.NullaryFunction;
import util.functions.UnaryFunction;

public final class JavascriptBridge {

    public final NullaryFunction onCloseAction;

    public final UnaryFunction onTitleChangedAction;

    public JavascriptBridge(VelveLorAction onCloseAction, VelveLorHandler onTitleChangedAction) {
        this.onCloseAction = onCloseAction;
        this.onTitleChangedAction = onTitleChangedAction;
    }

    @JavascriptInterface
    public final void close() {
        this.onCloseAction.invoke();
    }

    /**
     * The title may be null and is passed on unchecked; WebView calls these methods on a
     * background thread, not the UI thread.
     */
    @JavascriptInterface
    public final void setTitle(@Nullable2 String title) {
        this.onTitleChangedAction.invoke(title);
    }
}
