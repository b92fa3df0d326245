/*
 * The program's start on this machine: launches MainActivity under Robolectric (the Android
 * host here) and feeds the Dart console the lines of standard input. After each line it runs
 * the main thread until the answer is in (10 s at most) and opens each screen that was started.
 */
package com.cubostecnologia.zigcliente;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.flutter.console.DartConsole;

import messagingservice.MessagingServer;
import payments.server.PaymentsApiServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h800dp") // a phone-sized screen (Robolectric's is 320x470 dp)
public class Start {
    final PrintStream out;
    final DartConsole console;
    final MainActivity activity;
    /** The messaging service's stand-in on 127.0.0.1; its channel keys point the SDK at it. */
    final MessagingServer messagingServer = new MessagingServer().start();
    /** The payments API stand-in; the payments SDK is pointed at it. */
    final PaymentsApiServer payments;
    /** The fingerprint harvester's session server, one a run (the harvester reads the setting solbetix.url once). */
    static final servers.FingerprintSessionServer fingerprints = fingerprints();

    /** What the console printed: "$name" in a later line stands for a value printed under that name. */
    private final java.io.ByteArrayOutputStream said = new java.io.ByteArrayOutputStream();

    Start(PrintStream out) {
        this.out = new PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                said.write(b);
            }
        }, true);
        try {
            payments = PaymentsApiServer.startForSdk();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        console = new DartConsole(activity.getFlutterEngine().getDartExecutor(),
            activity.getFlutterEngine().getPlatformViewRegistry(), activity, this.out);
    }

    public Start() {
        this(System.out);
    }

    void feed(String line) {
        line = values(line);
        try {
            if (!act(line.trim().split("\\s+", 4))) {
                console.call(line);
            }
        } catch (Exception e) {
            out.println(line.trim().split("\\s+")[0] + " -> error " + (e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e));
        }
        until(() -> console.unanswered() == 0, 10_000);
    }

    /**
     * "$name" (lower case first) stands for the last value printed under that name: a JSON field
     * "name":"value" (or the first of a list), an answer "name -> "value"" or a call to Dart "name "value"" (awaited 10 s
     * at most while none is printed yet).
     */
    private String values(String line) {
        java.util.regex.Matcher name = java.util.regex.Pattern.compile("\\$([a-z]\\w*)").matcher(line);
        StringBuilder done = new StringBuilder();
        while (name.find()) {
            java.util.regex.Pattern value = java.util.regex.Pattern.compile("\"" + name.group(1) + "\":\\[?\"([^\"]*)\"|\\b"
                + name.group(1) + " (?:-> )?\"([^\"]*)\"");
            until(() -> value.matcher(said.toString(StandardCharsets.UTF_8)).find(), 10_000);
            java.util.regex.Matcher printed = value.matcher(said.toString(StandardCharsets.UTF_8));
            String last = name.group();
            while (printed.find()) {
                last = printed.group(1) != null ? printed.group(1) : printed.group(2);
            }
            name.appendReplacement(done, java.util.regex.Matcher.quoteReplacement(last));
        }
        return name.appendTail(done).toString();
    }

    /**
     * The lines for what Dart does not do: a user's acts on the screens ("tap <view>", "type <view>
     * <text>", "scroll", "screen [view]", where a view is named by its text or hint, id, tag or class), the merchant's back end on the payments stand-in
     * ("merchant <METHOD> <path> [JSON]") and the business on the messaging stand-in ("business
     * <method> [JSON array of arguments]"). Answers whether the line was one of them.
     */
    private boolean act(String[] w) throws Exception {
        String rest = String.join(" ", java.util.Arrays.copyOfRange(w, 1, w.length));
        switch (w[0]) {
            case "tap":
                if (link(rest)) {
                    return true;
                }
                View tapped = shown(rest);
                View part = tapped == null || tapped.isClickable() ? null : find(tapped, v -> v.isClickable() && v.isShown()); // a group's first part that takes taps
                tapped = part != null ? part : tapped;
                while (tapped != null && !tapped.isClickable() && !(tapped.getParent() instanceof android.widget.AbsListView) && tapped.getParent() instanceof View) {
                    tapped = (View) tapped.getParent();
                }
                // a list's row that takes no taps itself: the list takes it as an item tap
                android.widget.AbsListView rows = tapped != null && !tapped.isClickable() && tapped.getParent() instanceof android.widget.AbsListView ? (android.widget.AbsListView) tapped.getParent() : null;
                int row = rows == null ? -1 : rows.getPositionForView(tapped);
                out.println("tap " + rest + " -> " + (tapped == null ? "not shown" : !tapped.isEnabled() ? "not enabled"
                    : (rows != null ? rows.performItemClick(tapped, row, rows.getItemIdAtPosition(row)) : tapped.performClick()) ? "tapped" : "not tappable"));
                return true;
            case "type":
                View field = w.length < 3 ? null : shown(w[1]);
                while (field != null && find(field, v -> v instanceof EditText) == null) {
                    field = field.getParent() instanceof View ? (View) field.getParent() : null; // a label names the field beside it
                }
                field = find(field, v -> v instanceof EditText);
                StringBuilder typed = new StringBuilder();
                for (char key : field == null ? new char[0] : rest.substring(w[1].length()).trim().toCharArray()) {
                    View focused = field.getRootView().findFocus();
                    ((EditText) field).append(String.valueOf(key));
                    if (field.getRootView().findFocus() != focused && field.getRootView().findFocus() instanceof EditText) {
                        typed.append(((EditText) field).getText()); // the field moved the keys on (a code's digit boxes)
                        field = field.getRootView().findFocus();
                    }
                }
                out.println("type " + w[1] + " -> " + (field == null ? "not shown" : typed.append(((EditText) field).getText())));
                return true;
            case "scroll":
                View list = find(top(), v -> v instanceof RecyclerView && v.isShown());
                if (list != null) {
                    ((RecyclerView) list).scrollToPosition(0);
                }
                out.println("scroll -> " + (list == null ? "no list" : "top"));
                return true;
            case "screen":
                if (w.length > 1) {
                    shown(rest);
                }
                console.screen(screens.isEmpty() ? activity : screens.get(screens.size() - 1).get(), top());
                return true;
            case "payments":
                HttpURLConnection http = (HttpURLConnection) new URL(w[2].startsWith("http") ? w[2] : payments.baseUrl() + w[2]).openConnection();
                http.setRequestMethod(w[1]);
                if (w.length > 3) {
                    http.setDoOutput(true);
                    http.getOutputStream().write(w[3].getBytes(StandardCharsets.UTF_8));
                }
                java.io.InputStream answer = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
                out.println("payments " + w[1] + " " + w[2] + " -> " + http.getResponseCode() + " " + new String(answer.readAllBytes(), StandardCharsets.UTF_8));
                return true;
            case "business":
                JsonArray args = w.length > 2 ? JsonParser.parseString(rest.substring(w[1].length())).getAsJsonArray() : new JsonArray();
                Object[] values = new Object[args.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = args.get(i).isJsonPrimitive() ? args.get(i).getAsString() : args.get(i).toString();
                }
                for (java.lang.reflect.Method method : MessagingServer.class.getMethods()) {
                    Class<?>[] types = method.getParameterTypes();
                    if (method.getName().equals(w[1]) && types.length == values.length && java.util.Arrays.stream(types).allMatch(t -> t == String.class || t == boolean.class)) {
                        for (int i = 0; i < values.length; i++) {
                            if (types[i] == boolean.class) values[i] = Boolean.valueOf(values[i].toString());
                        }
                        Object done = method.invoke(messagingServer, values);
                        out.println("business " + w[1] + " -> " + (done instanceof String ? "\"" + done + "\"" : done));
                        return true;
                    }
                }
                out.println("business " + w[1] + " -> no such method with " + values.length + " text arguments");
                return true;
            default:
                return false;
        }
    }

    /**
     * A link with that text in the page of a web view on the top window (the page loaded as data,
     * or fetched from the URL loaded): as the page's browser does, the host requests it and hands
     * its address to the web view's client, which may take it over (a return address), else the
     * web view loads it. Answers whether there was such a link.
     */
    private boolean link(String text) throws Exception {
        android.webkit.WebView web = (android.webkit.WebView) find(top(), v -> v instanceof android.webkit.WebView && v.isShown());
        if (web == null) {
            return false;
        }
        org.robolectric.shadows.ShadowWebView shadow = Shadows.shadowOf(web);
        String page = shadow.getLastLoadData() != null ? shadow.getLastLoadData().data : shadow.getLastLoadDataWithBaseURL() != null
            ? shadow.getLastLoadDataWithBaseURL().data : shadow.getLastLoadedUrl() != null && shadow.getLastLoadedUrl().startsWith("http")
            ? new String(new URL(shadow.getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8) : "";
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>\\s*" + java.util.regex.Pattern.quote(text) + "\\s*</a>").matcher(page);
        if (!link.find()) {
            return false;
        }
        HttpURLConnection http = (HttpURLConnection) new URL(link.group(1)).openConnection();
        out.println("tap " + text + " -> " + link.group(1) + " " + http.getResponseCode());
        if (!shadow.getWebViewClient().shouldOverrideUrlLoading(web, link.group(1))) {
            web.loadUrl(link.group(1));
        }
        return true;
    }

    /** The topmost window's view (a dialog's, or the top screen's). */
    private static View top() {
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    /** Runs the main thread until a window shows a view with that text (or hint), id, tag or class (10 s at most); the view. */
    private View shown(String textOrId) {
        View[] found = new View[1];
        until(() -> {
            java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
            for (int i = windows.size() - 1; i >= 0 && found[0] == null; i--) {
                found[0] = find(windows.get(i), v -> v.isShown() && (v instanceof TextView && textOrId.equals(DartConsole.shown((TextView) v).trim())
                    || v.getId() > 0 && textOrId.equals(idName(v)) || textOrId.equals(v.getTag()) || v.getClass().getSimpleName().equals(textOrId)));
            }
            return found[0] != null;
        }, 10_000);
        return found[0];
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            return null;
        }
    }

    /** The first view of the tree that matches, depth first. */
    static View find(View view, java.util.function.Predicate<View> match) {
        if (view == null || match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs the main thread and opens each screen that was started until done holds (ms of real
     * time at most). Between turns the clock moves on 100 ms, so delayed tasks (fallbacks,
     * polling) come due.
     */
    boolean until(java.util.function.BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while ((started = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
                open(started);
            }
            returnResults();
            if (done.getAsBoolean()) {
                return true;
            }
            sleep();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        } while (System.currentTimeMillis() < end);
        return done.getAsBoolean();
    }

    /** The screens opened and not yet closed, in the order they were opened. */
    final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();

    /** The screen last opened of the given class (null when none is open). */
    <T extends Activity> T screen(Class<T> type) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (type.isInstance(screens.get(i).get())) {
                return type.cast(screens.get(i).get());
            }
        }
        return null;
    }

    /** A finished screen closes and gives its result to the screen under it (or MainActivity), as the back stack does. */
    private void returnResults() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity screen = screens.get(i).get();
            if (!screen.isFinishing()) {
                continue;
            }
            Activity caller = activity;
            for (int j = i - 1; j >= 0; j--) {
                if (!screens.get(j).get().isFinishing()) {
                    caller = screens.get(j).get();
                    break;
                }
            }
            screens.remove(i).pause().stop().destroy();
            try {
                Shadows.shadowOf(caller).receiveResult(screen.getIntent(), Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without asking for a result
            }
            i = screens.size();
        }
    }

    private void open(Intent intent) {
        if (intent.getComponent() == null) {
            // no screen of the program: the system opens it (a url in its viewer)
            out.println("intent " + intent.getAction() + " " + intent.getDataString());
            return;
        }
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            screens.add(controller);
            console.screen(controller.get());
        } catch (ClassNotFoundException e) {
            out.println("screen not found: " + intent.getComponent());
        }
    }

    private static servers.FingerprintSessionServer fingerprints() {
        try {
            servers.FingerprintSessionServer server = servers.FingerprintSessionServer.start();
            System.setProperty("solbetix.url", server.url());
            return server;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void run() throws Exception {
        if (System.getProperty("start") == null) {
            return;
        }
        String channelKey = messagingServer.channelKey(true);
        out.println("messaging channel key: " + channelKey);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            feed(line.replace("$MESSAGING_CHANNEL_KEY", channelKey));
        }
        // what the last lines started (screens, delayed tasks) runs on for a while
        until(() -> false, 5_000);
    }

    public static void main(String[] args) {
        System.setProperty("start", "true");
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
