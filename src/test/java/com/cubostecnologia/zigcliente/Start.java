/*
 * The program's start on this machine: launches MainActivity under Robolectric (the Android
 * host here) and feeds the Dart console the lines of standard input. After each line it runs
 * the main thread until the answer is in (10 s at most) and opens each screen that was started.
 */
package com.cubostecnologia.zigcliente;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import io.flutter.console.DartConsole;

import messagingservice.MessagingServer;
import payments.server.PaymentsApiServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class Start {
    final PrintStream out;
    final DartConsole console;
    final MainActivity activity;
    /** The messaging service's stand-in on 127.0.0.1; its channel keys point the SDK at it. */
    final MessagingServer messagingServer = new MessagingServer().start();
    /** The payments API stand-in; the payments SDK is pointed at it. */
    final PaymentsApiServer payments;

    Start(PrintStream out) {
        this.out = out;
        try {
            payments = PaymentsApiServer.startForSdk();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        console = new DartConsole(activity.getFlutterEngine().getDartExecutor(),
            activity.getFlutterEngine().getPlatformViewRegistry(), activity, out);
    }

    public Start() {
        this(System.out);
    }

    void feed(String line) {
        console.call(line);
        until(() -> console.unanswered() == 0, 10_000);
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
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            screens.add(controller);
            console.screen(controller.get());
        } catch (ClassNotFoundException e) {
            out.println("screen not found: " + intent.getComponent());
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
        // the fingerprint harvester's session server, which the setting solbetix.url points at
        System.setProperty("solbetix.url", servers.FingerprintSessionServer.start().url());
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
