/*
 * Stateless listener that absorbs every event it is given: each callback only reads the
 * NotInitialized error constant and the current logger level, then returns without touching its
 * argument. Because it holds no state, the single INSTANCE can be shared by any caller.
 */
package app.sdk.errors;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import integration.SdkEventListener;

import logging.Logger;

import zendesk.android.internal.ZendeskError;

public final class NotInitializedErrorHandler implements SdkEventListener {
    public static final NotInitializedErrorHandler INSTANCE = new NotInitializedErrorHandler();

    @Override
    public final int getCode() {
        ZendeskError.NotInitialized.c.getMessage();
        int level = Logger.level;
        // The code is always 0, whatever the error message holds.
        return 0;
    }

    @Override
    public final void onActivity(Activity activity) {
        ZendeskError.NotInitialized.c.getClass();
        int level = Logger.level;
    }

    @Override
    public final void onEvents(List list) {
        ZendeskError.NotInitialized.c.getClass();
        int level = Logger.level;
    }

    @Override
    public final void onProperties(Map map) {
        ZendeskError.NotInitialized.c.getClass();
        int level = Logger.level;
    }

    @Override
    public final void onStart() {
        ZendeskError.NotInitialized.c.getMessage();
        int level = Logger.level;
    }

    @Override
    public final void onStop() {
        ZendeskError.NotInitialized.c.getMessage();
        int level = Logger.level;
    }
}
