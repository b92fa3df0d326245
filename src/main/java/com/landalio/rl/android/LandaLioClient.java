/*
 * The behaviour tracker's entry for web views: a client exists once the tracker (the listener
 * InstanceHolder hands out) has been handed out, and the static calls hand on to the tracker.
 * Web views wait with their loads until then.
 */
package com.landalio.rl.android;

import android.app.Activity;

import com.landalio.tracking.InstanceHolder;
import com.landalio.tracking.LandaLioListener;

public final class LandaLioClient {
    private static LandaLioClient instance;

    private LandaLioClient() {
    }

    /** The client once the tracker has been handed out (tracking started), else null. */
    public static synchronized LandaLioClient getInstance() {
        if (instance == null && InstanceHolder.instance != null) {
            instance = new LandaLioClient();
        }
        return instance;
    }

    private static LandaLioListener tracker() {
        return InstanceHolder.getInstance();
    }

    public static void registerKeyboardTarget(String id, boolean isSecure, Activity activity) {
        tracker().registerKeyboardTarget(id, isSecure, activity);
    }

    public static void setCurrentKeyboardTarget(String id, String text, Activity activity) {
        tracker().setCurrentKeyboardTarget(id, activity);
    }

    public static void unsetCurrentKeyboardTarget(String id, String text, Activity activity) {
        tracker().clearCurrentKeyboardTarget(id, activity);
    }

    public static void keyboardTargetTextChanged(String text, String id, String previousText, Activity activity) {
        tracker().keyboardTargetTextChanged(id, previousText, text, activity);
    }

    public static void setPageName(Activity activity, String pageName) {
        tracker().setPageName(activity, pageName);
    }

    public static void clearRegistrations(Activity activity) {
        tracker().clearRegistrations(activity);
    }

    public static void sendData(Activity activity) {
        tracker().sendData(activity);
    }
}
