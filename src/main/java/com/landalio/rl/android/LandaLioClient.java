/*
 * The behaviour tracker's entry for hosts and web views: start registers the tracker (the
 * listener InstanceHolder hands out) on the application with its settings and connector; the
 * static calls hand on to it. Web views wait with their loads until a client is started.
 */
package com.landalio.rl.android;

import android.app.Activity;
import android.app.Application;

import com.landalio.tracking.CollectionSettings;
import com.landalio.tracking.InstanceHolder;
import com.landalio.tracking.LandaLioListener;

public final class LandaLioClient {
    private static LandaLioClient instance;

    private final LandaLioListener listener;

    private LandaLioClient(LandaLioListener listener) {
        this.listener = listener;
    }

    public static synchronized LandaLioClient getInstance() {
        return instance;
    }

    public static synchronized LandaLioClient start(Application application, CollectionSettings settings,
                                                    ILandaLioConnector connector) {
        if (instance == null) {
            LandaLioListener listener = InstanceHolder.getInstance();
            listener.setConfig(settings);
            listener.setConnector(connector);
            application.registerActivityLifecycleCallbacks(listener);
            instance = new LandaLioClient(listener);
        }
        return instance;
    }

    public LandaLioListener getListener() {
        return listener;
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
