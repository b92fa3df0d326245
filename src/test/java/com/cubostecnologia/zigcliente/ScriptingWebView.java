/*
 * Stands in for the script engine of Android's WebView, which the Robolectric host lacks (its
 * ShadowWebView runs no JavaScript). A page loaded with loadDataWithBaseURL, or loaded by an http(s)
 * URL with loadUrl (fetched; a page that can't be fetched runs nothing), runs, after the call
 * returns as a WebView's load does, its inline <script>s and then window.onload in Rhino, on the
 * view's script thread; a page loaded by URL then tells the WebViewClient onPageStarted and
 * onPageFinished, and evaluateJavascript runs in the last page's scope (its callback gets the
 * result as JSON). The host the scripts get: window (the global object), navigator (the
 * settings' user agent; javaEnabled() false, as a WebView has no Java), screen (the display's
 * colour depth) and each object given to addJavascriptInterface under its name, with only its
 * @JavascriptInterface methods, called on that thread as a WebView calls them off the main thread.
 * A script's error is logged and the next script runs, as in a browser. Registered for every run
 * in robolectric.properties.
 */
package com.cubostecnologia.zigcliente;

import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ScriptingWebView extends ShadowWebView {
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    @RealObject private WebView view;
    private final Map<String, Object> bridges = new LinkedHashMap<>();
    /** The view's script thread: pages and evaluated scripts run on it in turn. */
    private final ExecutorService scripts = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "JavaBridge");
        thread.setDaemon(true);
        return thread;
    });
    /** The global object of the last page run. */
    private volatile ScriptableObject page;

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        bridges.put(name, object);
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        load(data, null);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        if (url.startsWith("http://") || url.startsWith("https://")) {
            load(null, url);
        }
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        scripts.execute(() -> {
            Context cx = Context.enter();
            try {
                cx.setInterpretedMode(true);
                cx.setLanguageVersion(Context.VERSION_ES6);
                Object[] result = {null};
                if (page != null) {
                    evaluate(() -> result[0] = NativeJSON.stringify(cx, page, cx.evaluateString(page, script, "script", 1, null), null, null));
                }
                if (callback != null) {
                    String json = result[0] instanceof String ? (String) result[0] : "null";
                    new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(json));
                }
            } finally {
                Context.exit();
            }
        });
    }

    /** Runs the page given (or the one at the URL, fetched) on the script thread. */
    private void load(String data, String url) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, Object> bridges = new LinkedHashMap<>(this.bridges);
            String userAgent = view.getSettings().getUserAgentString();
            int format = view.getContext().getSystemService(WindowManager.class).getDefaultDisplay().getPixelFormat();
            PixelFormat info = new PixelFormat();
            PixelFormat.getPixelFormatInfo(format, info);
            int colorDepth = PixelFormat.formatHasAlpha(format) ? info.bitsPerPixel * 3 / 4 : info.bitsPerPixel;
            scripts.execute(() -> {
                String html = data != null ? data : fetch(url);
                if (html == null) {
                    return;
                }
                page = run(html, bridges, userAgent, colorDepth);
                if (url != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        WebViewClient client = getWebViewClient();
                        if (client != null) {
                            client.onPageStarted(view, url, null);
                            client.onPageFinished(view, url);
                        }
                    });
                }
            });
        });
    }

    private static String fetch(String url) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setConnectTimeout(10_000);
            http.setReadTimeout(10_000);
            try (InputStream in = http.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            Log.w("WebView", url + ": " + e);
            return null;
        }
    }

    private static ScriptableObject run(String page, Map<String, Object> bridges, String userAgent, int colorDepth) {
        Context cx = Context.enter();
        try {
            cx.setInterpretedMode(true);
            cx.setLanguageVersion(Context.VERSION_ES6);
            ScriptableObject window = cx.initStandardObjects();
            ScriptableObject.putProperty(window, "window", window);
            Scriptable navigator = cx.newObject(window);
            ScriptableObject.putProperty(navigator, "userAgent", userAgent);
            ScriptableObject.putProperty(navigator, "javaEnabled", new LambdaFunction(window, "javaEnabled", 0, (c, scope, self, args) -> false));
            ScriptableObject.putProperty(window, "navigator", navigator);
            Scriptable screen = cx.newObject(window);
            ScriptableObject.putProperty(screen, "colorDepth", colorDepth);
            ScriptableObject.putProperty(window, "screen", screen);
            bridges.forEach((name, bridge) -> ScriptableObject.putProperty(window, name, bridge(cx, window, bridge)));
            Matcher script = SCRIPT.matcher(page);
            while (script.find()) {
                String source = script.group(1);
                evaluate(() -> cx.evaluateString(window, source, "script", 1, null));
            }
            Object onload = ScriptableObject.getProperty(window, "onload");
            if (onload instanceof Function) {
                evaluate(() -> ((Function) onload).call(cx, window, window, new Object[0]));
            }
            return window;
        } finally {
            Context.exit();
        }
    }

    /** The object's @JavascriptInterface methods as a script object's functions. */
    private static Scriptable bridge(Context cx, Scriptable window, Object bridge) {
        Scriptable object = cx.newObject(window);
        for (Method method : bridge.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                method.setAccessible(true);
                ScriptableObject.putProperty(object, method.getName(), new LambdaFunction(window, method.getName(), method.getParameterCount(), (c, scope, self, args) -> {
                    Object[] values = new Object[method.getParameterCount()];
                    for (int i = 0; i < values.length && i < args.length; i++) {
                        values[i] = Context.jsToJava(args[i], method.getParameterTypes()[i]);
                    }
                    try {
                        return Context.javaToJS(method.invoke(bridge, values), scope);
                    } catch (ReflectiveOperationException e) {
                        throw Context.throwAsScriptRuntimeEx(e);
                    }
                }));
            }
        }
        return object;
    }

    private static void evaluate(Runnable script) {
        try {
            script.run();
        } catch (RhinoException e) {
            Log.w("WebView", e.getMessage());
        }
    }
}
