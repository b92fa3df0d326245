/*
 * The profiler: init takes the configuration (once; later calls keep it), profile runs one
 * profiling run in the background and ends by notifying with its status and session id. A run
 * gathers what the device gives and starts the optional modules by their initializers; a module
 * that is absent or fails to start (its decoded names come out empty) leaves the run partial.
 * Nothing is sent anywhere: the run's profile stays in its result.
 */
package com.tortazo.threatmetrix.rl;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Pair;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TMXProfiling {
    public enum Status { TMX_OK, TMX_NOT_YET, TMX_PARTIAL }

    /** The optional modules' initializers (auth, behaviour, device health), started in this order. */
    static final String[] MODULE_INITIALIZERS = {
        "com.tortazo.threatmetrix.rl.TMXAuthenticationInitializer",
        "com.tortazo.threatmetrix.rl.TMXLandaLioInitializer",
        "com.tortazo.threatmetrix.rl.TMXDeviceSecurityHealthInitializer",
    };

    public static final class Result {
        private final Status status;
        private final String sessionId;
        private final Map<String, Object> profile;
        private final Map<String, String> failedModules;

        Result(Status status, String sessionId) {
            this(status, sessionId, Collections.emptyMap(), Collections.emptyMap());
        }

        Result(Status status, String sessionId, Map<String, Object> profile, Map<String, String> failedModules) {
            this.status = status;
            this.sessionId = sessionId;
            this.profile = Collections.unmodifiableMap(profile);
            this.failedModules = Collections.unmodifiableMap(failedModules);
        }

        public Status getStatus() {
            return status;
        }

        public String getSessionID() {
            return sessionId;
        }

        /** What the device and the started modules gave the run. */
        public Map<String, Object> getProfile() {
            return profile;
        }

        /** The modules that could not start, by initializer, with why. */
        public Map<String, String> getFailedModules() {
            return failedModules;
        }
    }

    private static final TMXProfiling INSTANCE = new TMXProfiling();
    private final ExecutorService runs = Executors.newSingleThreadExecutor();
    private TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public synchronized void init(TMXConfig config) {
        if (this.config == null) {
            this.config = config;
        }
    }

    public void profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        final String sessionId = options.sessionId != null ? options.sessionId : UUID.randomUUID().toString();
        final TMXConfig config;
        synchronized (this) {
            config = this.config;
        }
        if (config == null) {
            notifier.complete(new Result(Status.TMX_NOT_YET, sessionId));
            return;
        }
        runs.execute(() -> notifier.complete(run(config, options, sessionId)));
    }

    static Result run(TMXConfig config, TMXProfilingOptions options, String sessionId) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("org_id", config.orgId);
        profile.put("session_id", sessionId);
        if (options.customAttributes != null) {
            profile.put("custom_attributes", options.customAttributes);
        }
        gatherDevice(config.context, profile);
        Map<String, String> failed = new LinkedHashMap<>();
        for (String name : MODULE_INITIALIZERS) {
            try {
                TMXModuleInitializerInterface module = (TMXModuleInitializerInterface)
                    Class.forName(name).getDeclaredConstructor().newInstance();
                Pair<String, Object> started = module.initialize();
                profile.put(started.first, started.second);
            } catch (Throwable failure) {
                failed.put(name.substring(name.lastIndexOf('.') + 1), failure.toString());
            }
        }
        return new Result(failed.isEmpty() ? Status.TMX_OK : Status.TMX_PARTIAL, sessionId, profile, failed);
    }

    private static void gatherDevice(Context context, Map<String, Object> profile) {
        profile.put("os", "android");
        profile.put("os_version", Build.VERSION.RELEASE);
        profile.put("sdk_int", Build.VERSION.SDK_INT);
        profile.put("manufacturer", Build.MANUFACTURER);
        profile.put("model", Build.MODEL);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        profile.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        profile.put("density", metrics.density);
        profile.put("locale", Locale.getDefault().toLanguageTag());
        profile.put("timezone", TimeZone.getDefault().getID());
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        profile.put("device_hash", sha256(context.getPackageName() + ":" + androidId));
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
