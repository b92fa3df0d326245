/*
 * Stand-in for the Dart side of the app (no Dart runs here): reads calls, one a line, as
 * "channel method [JSON arguments]", delivers each through the engine's binary messenger to the
 * native handler and prints its answer. It prints each call that the native side makes to Dart,
 * and, when told, the class and visible texts of a screen.
 */
package io.flutter.console;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.JSONMethodCodec;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import wd.p_2;

public final class DartConsole {
    private final DartExecutor executor;
    private final PrintStream out;
    private int unanswered;

    public DartConsole(DartExecutor executor, PrintStream out) {
        this.executor = executor;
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

    /** How many calls wait for their answer. */
    public int unanswered() {
        return unanswered;
    }

    /** Prints a screen: its class and the texts that it shows. */
    public void screen(Activity activity) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        out.println("screen " + activity.getClass().getName() + ": " + String.join(" | ", texts));
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts);
            }
        }
    }

    private static String text(Object value) {
        return StandardCharsets.UTF_8.decode(JSONMethodCodec.encode(value)).toString();
    }
}
