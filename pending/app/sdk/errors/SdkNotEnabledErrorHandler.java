/*
 * Stateless listener that absorbs every event it is given: each callback only reads the
 * SdkNotEnabled error constant and the current logger level, then returns without touching its
 * argument. Because it holds no state, the single INSTANCE can be shared by any caller.
 */
package app.sdk.errors;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import integration.SdkEventListener;

import logging.Logger;

import zendesk.android.internal.ZendeskError;

public final class SdkNotEnabledErrorHandler implements SdkEventListener {
    public static final SdkNotEnabledErrorHandler INSTANCE = new SdkNotEnabledErrorHandler();

    @Override
    public final int getCode() {
        ZendeskError.SdkNotEnabled.c.getMessage();
        int level = Logger.level;
        // The code is always 0, whatever the error message holds.
        return 0;
    }

    @Override
    public final void onActivity(Activity activity) {
        ZendeskError.SdkNotEnabled.c.getClass();
        int level = Logger.level;
    }

    @Override
    public final void onEvents(List list) {
        ZendeskError.SdkNotEnabled.c.getClass();
        int level = Logger.level;
    }

    @Override
    public final void onProperties(Map map) {
        ZendeskError.SdkNotEnabled.c.getClass();
        int level = Logger.level;
    }

    @Override
    public final void onStart() {
        ZendeskError.SdkNotEnabled.c.getMessage();
        int level = Logger.level;
    }

    @Override
    public final void onStop() {
        ZendeskError.SdkNotEnabled.c.getMessage();
        int level = Logger.level;
    }
}
