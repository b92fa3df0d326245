/*
 * Stand-in for the Dart side of the app (no Dart runs here): reads calls, one a line, as
 * "channel method [JSON arguments]", delivers each through the engine's binary messenger to the
 * native handler and prints its answer. It prints each call that the native side makes to Dart,
 * and, when told, the class and visible texts (an empty field's hint) of a screen or a dialog over
 * it. A line "view <viewType> <id> [JSON arguments]" creates a platform view with the factory
 * registered for that type, places it in the host activity as the engine would, and prints its
 * class and texts.
 */
package io.flutter.console;

import android.app.Activity;
import android.view.ViewGroup.LayoutParams;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import wd.p_2;

public final class DartConsole {
    private final DartExecutor executor;
    private final PrintStream out;
    private final PlatformViewRegistry views;
    private final Activity host;
    private int unanswered;

    public DartConsole(DartExecutor executor, PlatformViewRegistry views, Activity host, PrintStream out) {
        this.executor = executor;
        this.views = views;
        this.host = host;
        this.out = out;
        DartExecutor.setDartSide((channel, message, reply) -> {
            p_2 call = JSONMethodCodec.INSTANCE.a(message);
            out.println("dart <- " + channel + " " + call.a + " " + text(call.b));
            if (reply != null) {
                reply.reply(null);
            }
        });
    }

    /** Delivers one console line; blank lines and lines starting with # are skipped. */
    public void call(String line) {
        String trimmed = line.trim();
        if (trimmed.isEmpty() || trimmed.startsWith("#")) {
            return;
        }
        if (trimmed.startsWith("view ")) {
            view(trimmed.split("\\s+", 4));
            return;
        }
        String[] parts = trimmed.split("\\s+", 3);
        if (parts.length < 2) {
            out.println("usage: channel method [JSON arguments]");
            return;
        }
        String channel = parts[0];
        String method = parts[1];
        Object arguments;
        try {
            arguments = parts.length > 2 ? JSONMethodCodec.decode(StandardCharsets.UTF_8.encode(parts[2])) : null;
        } catch (IllegalArgumentException e) {
            out.println(channel + " " + method + " -> bad arguments: " + parts[2]);
            return;
        }
        unanswered++;
        executor.handleMessageFromDart(channel, JSONMethodCodec.INSTANCE.f(new p_2(method, arguments)), reply -> {
            unanswered--;
            if (reply == null) {
                out.println(channel + " " + method + " -> not implemented");
                return;
            }
            try {
                out.println(channel + " " + method + " -> " + text(JSONMethodCodec.INSTANCE.g(reply)));
            } catch (FlutterException e) {
                out.println(channel + " " + method + " -> error " + e.code + ": " + e.getMessage());
            }
        });
    }

    /** Creates a platform view: "view <viewType> <id> [JSON arguments]". */
    private void view(String[] parts) {
        PlatformViewFactory factory = parts.length < 3 ? null : views.getFactory(parts[1]);
        if (parts.length < 3 || !parts[2].matches("\\d+")) {
            out.println("usage: view viewType id [JSON arguments]");
            return;
        }
        if (factory == null) {
            out.println("view " + parts[1] + " -> no factory");
            return;
        }
        Object arguments;
        try {
            arguments = parts.length > 3 ? factory.getCreateArgsCodec().decodeMessage(StandardCharsets.UTF_8.encode(parts[3])) : null;
        } catch (IllegalArgumentException e) {
            out.println("view " + parts[1] + " -> bad arguments: " + parts[3]);
            return;
        }
        PlatformView platformView = factory.a(Integer.parseInt(parts[2]), host, arguments);
        View view = platformView.getView();
        host.addContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        List<String> texts = new ArrayList<>();
        texts(view, texts);
        out.println("view " + parts[1] + " " + parts[2] + " -> " + view.getClass().getName() + ": " + String.join(" | ", texts));
    }

    /** How many calls wait for their answer. */
    public int unanswered() {
        return unanswered;
    }

    /** Prints a screen: its class and the texts that it shows. */
    public void screen(Activity activity) {
        screen(activity, activity.getWindow().getDecorView());
    }

    /** Prints a window of the screen (its own, or a dialog's over it): the screen's class and the window's texts. */
    public void screen(Activity activity, View window) {
        List<String> texts = new ArrayList<>();
        texts(window, texts);
        out.println("screen " + activity.getClass().getName() + (window == activity.getWindow().getDecorView() ? "" : " dialog")
            + ": " + String.join(" | ", texts));
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !shown((TextView) view).isEmpty()) {
            texts.add(shown((TextView) view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts);
            }
        }
    }

    /** What a text view shows: its text, else its hint. */
    public static String shown(TextView view) {
        CharSequence text = view.getText() == null || view.getText().length() == 0 ? view.getHint() : view.getText();
        return text == null ? "" : text.toString();
    }

    private static String text(Object value) {
        return StandardCharsets.UTF_8.decode(JSONMethodCodec.encode(value)).toString();
    }
}
