/*
 * Tracks Android activity lifecycle callbacks and routes input events for each activity to a
 * TargetMap stored in targetsByActivity under that Activity instance. Lifecycle calls look up or
 * create the activity's map and forward the matching step, while activeCount and changingConfig
 * decide when an app-level foreground or background transition is reported. Keyboard
 * registrations, text changes, page names and resets go to the named activity's map, and touches
 * and focus loss go to currentTarget. Settings and connectors are stored in ConnectorRegistry,
 * whose include and exclude lists decide which activities are tracked. startCollection and
 * stopCollection bracket a session, and every map created here shares one SequenceCounter.
 */
package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.landalio.rl.android.ILandaLioChunkConnector;
import com.landalio.rl.android.ILandaLioConnector;
import com.landalio.rl.android.LogBridge;
import com.landalio.rl.android.TargetMap;

import annotations.NonNullParam;
import annotations.NullableParam;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import com.landalio.tracking.SensorSummary;

public class ActivityTracker implements LandaLioListener {

    /**
     * Assigned once, in the static initializer, from a StringDecoder result.
     */
    public static final String logTag;
    /**
     * Map of the activity most recently started or resumed with a known map; touch events and
     * focus loss go here, and it is set to null when that activity is destroyed.
     */
    public TargetMap currentTarget;
    /**
     * Stays false until the first onActivityStarted that finds a map, so the very first start of
     * the app is not reported as entering the foreground.
     */
    private boolean hasStarted = false;
    /**
     * Number of tracked activities that have been started and not yet stopped;
     * decrementActiveCount never lets it stay below zero.
     */
    private int activeCount = 0;
    /**
     * Copied from isChangingConfigurations on every stop, so a stop and start caused by a
     * configuration change such as rotation is not reported as going to the background and back.
     */
    private boolean changingConfig = false;
    /**
     * Last settings given to setConfig; null until then.
     */
    public CollectionSettings config;
    /**
     * Set by startCollection and cleared by stopCollection, so teardown in stopCollection runs at
     * most once per start.
     */
    private AtomicBoolean collecting = new AtomicBoolean(false);
    /**
     * Shared by every TargetMap made in createTargetMap, so their ids, indexes and sequence
     * numbers come from one set of counters.
     */
    public final SequenceCounter sequenceCounter = new SequenceCounter();
    /**
     * Number given to the next new TargetMap; it grows by one per map and is set back to zero by
     * stopCollection.
     */
    private int targetCounter = 0;
    /**
     * Keyed by the Activity instance. Entries are added only by createTargetMap and removed on
     * destroy or all at once by stopCollection.
     */
    public final ConcurrentHashMap<Activity, TargetMap> targetsByActivity = new ConcurrentHashMap<>();
    /**
     * Window wrapper that calls back into this tracker; it is attached to each activity that is
     * started or resumed and not skipped.
     */
    public final WindowCallbackWrapper lifecycleListener;

    public ActivityTracker() {
        LogBridge.d(StringDecoder.decodeString("",
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c52), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ee2),
                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecc)),
                StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d0669),
                (char) (KeyProviderA.nextKey() ^ 0xd43d06cd)));
        // The wrapper gets this tracker as its callback target, which is how onWindowFocusChanged
        // and dispatchTouchEvent are reached.
        this.lifecycleListener = new WindowCallbackWrapper(this);
    }

    @Override
    public String getData(@NonNullParam Activity activity) {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guard) {
            guardValue = getFour();
            guard = 92;
        }
        if (shouldSkipActivity(activity)) {
            return "";
        }
        SensorSummary timingData = getTimingData(activity);
        return timingData == null ? "" : timingData.toString();
    }

    /**
     * Looks up without creating a map and applies no include or exclude filter. It returns null
     * when the activity has never been tracked or its map was removed on destroy or stop.
     */
    public SensorSummary getTimingData(Activity activity) {
        String tag = StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef03),
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aefde), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec9));
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guard) {
            guardValue = 73;
            guard = 24;
        }
        LogBridge.d(tag, StringDecoder.decodeIndexed("",
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820ca4), (char) (KeyProviderA.nextKey() ^ 0xd43d06cf)) + activity);
        TargetMap targetMap = this.targetsByActivity.get(activity);
        if (targetMap != null) {
            return targetMap.getTimingData();
        }
        return null;
    }

    // An activity is skipped when it is on the exclusion list, or when a non-empty inclusion list lacks it
    private boolean shouldSkipActivity(@NonNullParam Activity activity) {
        // Matching uses the simple class name, so activities with the same simple name in
        // different packages get the same verdict. Example: with an exclusion list holding
        // "LoginActivity", both a.LoginActivity and b.LoginActivity are skipped. An empty
        // exclusion list excludes nothing.
        boolean contained = !ConnectorRegistry.getExcludedActivities().isEmpty() ? ConnectorRegistry.getExcludedActivities().contains(activity.getClass().getSimpleName()) : false;
        if (contained) {
            int tagKey = XorShiftRandom.nextInt() ^ 0x8e3f3ee6;
            int sum = getFour() + guardIncrement;
            if (getFour() * sum % guardModulus != guard) {
                guardValue = 93;
                guard = 90;
            }
            LogBridge.v(StringDecoder.decodeIndexed("", (char) tagKey,
                    (char) (SplitMixRandom.nextInt() ^ 0x5a0aef78)),
                    String.format(StringDecoder.decodeString("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x8f820c62), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e78),
                    (char) (KeyProviderA.nextKey() ^ 0xd43d06cc)), this, activity));
            return true;
        }
        // An empty inclusion list admits every activity not already excluded; a non-empty one
        // admits only the names it holds, so with {"Main"} an activity named "Settings" is skipped
        // here.
        boolean notIncluded = !ConnectorRegistry.getIncludedActivities().isEmpty() ? !ConnectorRegistry.getIncludedActivities().contains(activity.getClass().getSimpleName()) : false;
        if (notIncluded) {
            LogBridge.v(StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef37),
                    (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6f)),
                    String.format(StringDecoder.decodeString("",
                    (char) (KeyProviderA.nextKey() ^ 0xd43d062d),
                    (char) (XorShiftRandom2.nextInt() ^ 0x8f820c28),
                    (char) (KeyProviderA.nextKey() ^ 0xd43d06c8)), this, activity));
            return true;
        }
        return false;
    }

    @Override
    public void setJourneyId(@NonNullParam String journeyId) {
        LogBridge.v(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d06ec),
                (char) (KeyProviderA.nextKey() ^ 0xd43d06da), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecf)),
                String.format(StringDecoder.decodeString("",
                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e64), (char) (SplitMixRandom.nextInt() ^ 0x5a0aefc4),
                (char) (KeyProviderA.nextKey() ^ 0xd43d06c8)), this, journeyId));
        // The connector is read from the shared registry on each call, so a connector set later
        // through setConnector is used by later calls.
        ILandaLioConnector landaLioConnector = ConnectorRegistry.getConnector();
        if (landaLioConnector != null) {
            int value = guardValue;
            if ((guardIncrement + value) * value % guardModulus != guard) {
                guardValue = getFour();
                guard = getFour();
            }
            landaLioConnector.setNewJourneyId(journeyId);
        }
    }

    @Override
    public CollectionSettings getConfig() {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guard) {
            guardValue = getFour();
            guard = getFour();
        }
        return this.config;
    }

    @Override
    public void setConfig(@NonNullParam CollectionSettings config) {
        this.config = config;
        ConnectorRegistry.setConfig(config);
        String maskedFields;
        String normalFields;
        String bseAttributeId;
        boolean injectJS;

        injectJS = config.injectJavascriptCollector();
        normalFields = new SensorSummary(config.getNormalFields()).toString();
        SensorSummary maskedSummary = new SensorSummary(config.getMaskedFields());
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guard) {
            guardValue = getFour();
            guard = getFour();
        }
        maskedFields = maskedSummary.toString();
        bseAttributeId = config.getWebFieldIdentifierAttribute();
        setInjectJavaScriptCollector(injectJS, normalFields, maskedFields, bseAttributeId);
    }

    @Override
    public void setConnector(@NonNullParam ILandaLioConnector connector) {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guard) {
            guardValue = 84;
            guard = getFour();
        }
        ConnectorRegistry.setConnector(connector);
    }
    @Override
    public void setChunkConnector(@NonNullParam ILandaLioChunkConnector connector) {
        ConnectorRegistry.setChunkConnector(connector);
        int value = guardValue;
        if ((getOne() + value) * guardValue % guardModulus != guard) {
            guardValue = 98;
            guard = 37;
        }
    }

    @Override
    public void resetData(@NonNullParam Activity activity) {
        if (shouldSkipActivity(activity)) {
            return;
        }
        TargetMap targetMap = getOrCreateTargetMap(activity);
        targetMap.resetData();
    }

    @Override
    public void registerKeyboardTarget(@NonNullParam String viewId, boolean directAccess, @NonNullParam Activity activity) {
        LogBridge.d(StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec8),
                (char) (KeyProviderA.nextKey() ^ 0xd43d06cf)),
                String.format(StringDecoder.decodeString("",
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820cac), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef11),
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c68)), activity, viewId));
        TargetMap targetMap = getOrCreateTargetMap(activity);
        InputConfig.Mode mode;
        if (directAccess) {
            mode = InputConfig.Mode.FM;
            int value = guardValue;
            if ((guardIncrement + value) * value % guardModulus != 0) {
                guardValue = 47;
                guard = getFour();
            }
        } else {
            mode = InputConfig.Mode.F;
        }
        targetMap.registerKeyboardTarget(viewId, mode);
    }

    @Override
    public void setCurrentKeyboardTarget(@NonNullParam String viewId, @NonNullParam Activity activity) {
        LogBridge.d(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820cfe),
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7d)),
                String.format(StringDecoder.decodeIndexed("",
                (char) (KeyProviderA.nextKey() ^ 0xd43d0630), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef77)),
                activity, viewId));
        TargetMap targetMap = getOrCreateTargetMap(activity);
        targetMap.setCurrentKeyboardTarget(viewId);
    }

    @Override
    public void keyboardTargetTextChanged(@NonNullParam String viewId, String prevText, String newText, @NonNullParam Activity activity) {
        char tagFirst = (char) (KeyProviderA.nextKey() ^ 0xd43d064c);
        char tagSecond = (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec9);
        int value = guardValue;
        if ((getOne() + value) * guardValue % guardModulus != guard) {
            guardValue = getFour();
            guard = 16;
        }
        LogBridge.d(StringDecoder.decodeIndexed("", tagFirst, tagSecond),
                String.format(StringDecoder.decodeString("",
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef38), (char) (KeyProviderA.nextKey() ^ 0xd43d06a5),
                (char) (KeyProviderA.nextKey() ^ 0xd43d06cf)), activity, viewId));
        TargetMap targetMap = getOrCreateTargetMap(activity);
        targetMap.onTextChanged(viewId, prevText, newText);
    }

    @Override
    public void setPageName(@NonNullParam Activity activity, @NonNullParam String pageName) {
        String tag = StringDecoder.decodeIndexed("",
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aefd7), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef79));
        String format = StringDecoder.decodeIndexed("",
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aefb2), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6e));
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guard) {
            guardValue = getFour();
            guard = 33;
        }
        LogBridge.d(tag, String.format(format, activity, pageName));
        TargetMap targetMap = getOrCreateTargetMap(activity);
        targetMap.setPageName(pageName);

    }

    @Override
    public void clearCurrentKeyboardTarget(@NonNullParam String viewId, @NonNullParam Activity activity) {
        String tag = StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d06a2),
                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec6));
        String format = StringDecoder.decodeString("",
                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ed9), (char) (KeyProviderA.nextKey() ^ 0xd43d06d5),
                (char) (KeyProviderA.nextKey() ^ 0xd43d06cd));
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guard) {
            guardValue = 44;
            guard = getFour();
        }
        LogBridge.d(tag, String.format(format, activity, viewId));
        TargetMap targetMap = getOrCreateTargetMap(activity);
        targetMap.clearCurrentKeyboardTarget(viewId);
    }

    @Override
    public void onActivityCreated(@NonNullParam Activity activity, @NullableParam Bundle savedInstanceState) {
        LogBridge.d(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c15),
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7c)),
                String.format(StringDecoder.decodeString("",
                (char) (KeyProviderA.nextKey() ^ 0xd43d06d0), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef57),
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c69)), activity, savedInstanceState));
        if (shouldSkipActivity(activity)) {
            return;
        }
        TargetMap targetMap = this.targetsByActivity.get(activity);
        if (targetMap != null) {
            int tagKey = XorShiftRandom2.nextInt() ^ 0x8f820cb5;
            int value = guardValue;
            if ((guardIncrement + value) * value % guardModulus != getZero()) {
                guardValue = 47;
                guard = 2;
            }
            LogBridge.d(StringDecoder.decodeIndexed("", (char) tagKey,
                    (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eca)),
                    String.format(StringDecoder.decodeString("",
                    (char) (SplitMixRandom.nextInt() ^ 0x5a0aef2b), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c66),
                    (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6d)), activity));
            targetMap.flushData(true);
            return;
        }
        getOrCreateTargetMap(activity);
    }

    @Override
    public void onActivityStarted(@NonNullParam Activity activity) {
        LogBridge.d(StringDecoder.decodeString("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c19),
                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eca), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6a)),
                String.format(StringDecoder.decodeIndexed("",
                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e64), (char) (KeyProviderA.nextKey() ^ 0xd43d06c9)),
                activity));
        if (shouldSkipActivity(activity)) {
            return;
        }
        TargetMap targetMap = this.targetsByActivity.get(activity);
        if (targetMap != null) {
            int value = guardValue;
            if ((guardIncrement + value) * value % getTwo() != 0) {
                guardValue = getFour();
                guard = 15;
            }
            targetMap.onStart();
            this.currentTarget = targetMap;
            if (incrementActiveCount() && this.hasStarted) {
                targetMap.onEnterForeground();
            }
            this.hasStarted = true;
        }
        lifecycleListener.attachToActivity(activity);
    }

    @Override
    public void onActivityResumed(@NonNullParam Activity activity) {
        String tag = StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e9f),
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef76));
        char messageKey = (char) (XorShiftRandom2.nextInt() ^ 0x8f820c72);
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != 0) {
            guardValue = 50;
            guard = 68;
        }
        LogBridge.d(tag, StringDecoder.decodeString("",
                messageKey, (char) (KeyProviderA.nextKey() ^ 0xd43d067c), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7f))
                + activity);
        if (shouldSkipActivity(activity)) {
            return;
        }
        TargetMap targetMap = this.targetsByActivity.get(activity);
        if (targetMap != null) {
            targetMap.onResume();
            this.currentTarget = targetMap;
        }
        lifecycleListener.attachToActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNullParam Activity activity) {
        try{
            throw null;
        } catch (Exception e) {
            guardValue = getFour();
            LogBridge.d(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef35),
                    (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e3c), (char) (KeyProviderA.nextKey() ^ 0xd43d06c8)),
                    StringDecoder.decodeString("",
                    (char) (KeyProviderA.nextKey() ^ 0xd43d06d2), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef79),
                    (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7d)) + activity);
            if (shouldSkipActivity(activity)) {
                return;
            }
            TargetMap targetMap = this.targetsByActivity.get(activity);
            if (targetMap != null) {
                targetMap.onPause();
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNullParam Activity activity) {
        LogBridge.d(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d06da),
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c03), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecd)),
                String.format(StringDecoder.decodeString("",
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c94), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e90),
                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec8)), activity));
        this.changingConfig = activity.isChangingConfigurations();
        if (shouldSkipActivity(activity)) {
            return;
        }
        TargetMap targetMap = this.targetsByActivity.get(activity);
        if (targetMap != null) {
            targetMap.onStop();
            if (decrementActiveCount()) {
                targetMap.onEnterBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNullParam Activity activity, @NonNullParam Bundle outState) {
        LogBridge.d(StringDecoder.decodeIndexed("",
                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e9a), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6c)),
                String.format(StringDecoder.decodeIndexed("",
                (char) (KeyProviderA.nextKey() ^ 0xd43d06d2), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec6)),
                activity, outState));
        try {
            while (true) {
                int[] probe = new int[-1];
            }
        } catch (Exception e) {
            guardValue = getFour();
            return;
        }
    }

    @Override
    public void onActivityDestroyed(@NonNullParam Activity activity) {
        int offsetKey = KeyProviderA.nextKey();
        int value = guardValue;
        if ((guardIncrement + value) * value % getTwo() != 0) {
            guardValue = 54;
            guard = getFour();
        }
        LogBridge.d(StringDecoder.decodeString("", (char) (offsetKey ^ 0xd43d06dc),
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef85), (char) (KeyProviderA.nextKey() ^ 0xd43d06c8)),
                StringDecoder.decodeIndexed("",
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820cb8), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7f))
                + activity);
        TargetMap targetMap = this.targetsByActivity.get(activity);
        if (targetMap == null) {
            return;
        }
        if (this.currentTarget == targetMap) {
            this.currentTarget = null;
        }
        targetMap.onDestroy();
        this.targetsByActivity.remove(activity);

    }

    /**
     * Only loss of focus is passed on, and only to currentTarget; gaining focus is just logged.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        LogBridge.d(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d0626),
                (char) (KeyProviderA.nextKey() ^ 0xd43d06ca)),
                StringDecoder.decodeIndexed("",
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c44), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7b)) + hasFocus);
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guard) {
            guardValue = 30;
            guard = getFour();
        }
        TargetMap target = this.currentTarget;
        if (target != null && !hasFocus) {
            target.onFocusLost();
        }
    }

    @Override
    public boolean setOverlayViewGroup(@NonNullParam Activity activity, @NonNullParam ViewGroup view){
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != getZero()) {
            guardValue = getFour();
            guard = 40;
        }
        return true;
    }

    @Override
    public boolean dismissOverlayViewGroup(@NonNullParam Activity activity){
        // Creating an array of negative size throws on the first pass, so this returns true from
        // the handler on every call.
        try {
            while (true) {
                int[] probe = new int[-1];
            }
        } catch (Exception e) {
            guardValue = getFour();
            return true;
        }
    }

    @Override
    public void clearRegistrations(@NonNullParam Activity activity) {
        LogBridge.d(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d0624),
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7d)),
                String.format(StringDecoder.decodeString("",
                (char) (KeyProviderA.nextKey() ^ 0xd43d060a), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e78),
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c69)), activity));
        TargetMap targetMap = getOrCreateTargetMap(activity);
        int value = guardValue;
        if ((guardIncrement + value) * value % getTwo() != guard) {
            guardValue = getFour();
            guard = getFour();
        }
        targetMap.clearRegistrations();
    }

    @Override
    public synchronized void startCollection(@NonNullParam Activity activity) {
        LogBridge.d(StringDecoder.decodeIndexed("",
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c2e), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ece)),
                String.format(StringDecoder.decodeIndexed("",
                (char) (0x8f820c2e ^ XorShiftRandom2.nextInt()), (char) (KeyProviderA.nextKey() ^ 0xd43d06c2)),
                activity));
        this.collecting.set(true);
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != 0) {
            guardValue = getFour();
            guard = 64;
        }
        if (shouldSkipActivity(activity)) {
            return;
        }
        onActivityCreated(activity, null);
        onActivityStarted(activity);
        TargetMap targetMap = this.targetsByActivity.get(activity);
        if (targetMap != null) {
            LogBridge.d(StringDecoder.decodeIndexed("",
                    (char) (KeyProviderA.nextKey() ^ 0xd43d06a1),
                    (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6b)),
                    String.format(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ee4), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef4c),
                    (char) (KeyProviderA.nextKey() ^ 0xd43d06cf)), activity));
            targetMap.beginCollection();
        }
    }

    @Override
    public void sendData(@NonNullParam Activity activity) {
        if (shouldSkipActivity(activity)) {
            return;
        }
        TargetMap targetMap = getOrCreateTargetMap(activity);
        targetMap.sendData();
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != 0) {
            guardValue = getFour();
            guard = getFour();
        }

    }

    @Override
    public void resetCounters() {
        int dividend = 3;
        try {
            while (true) {
                dividend /= 0;
            }
        } catch (Exception e) {
            guardValue = getFour();
            sequenceCounter.reset();
            return;
        }
    }

    @Override
    public synchronized void stopCollection() {
        try {
            if (this.collecting.get()) {
                for (TargetMap targetMap : this.targetsByActivity.values()) {
                    targetMap.resumeSession();
                }
                this.targetsByActivity.clear();
                this.sequenceCounter.reset();
                this.targetCounter = 0;
                if ((guardValue + getOne()) * guardValue % guardModulus != guard) {
                    guardValue = 13;
                    guard = 24;
                }
                this.collecting.set(false);
            }
        }catch (Exception e) {
            throw e;
        }
    }

    /**
     * Touches go to the current map only; with no current map the event is logged and dropped.
     */
    public void dispatchTouchEvent(MotionEvent ev) {
        LogBridge.d(StringDecoder.decodeIndexed("",
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820cb3), (char) (KeyProviderA.nextKey() ^ 0xd43d06c8)),
                StringDecoder.decodeString("",
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aefc3), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e9f),
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6a)));
        TargetMap target = this.currentTarget;
        if (target != null) {
            target.dispatchTouchEvent(ev);
        }
    }

    /**
     * Returns true only when the count moves from 0 to 1 and the last stop was not part of a
     * configuration change. Example: counts 0 to 1 with changingConfig false gives true; 1 to 2
     * gives false.
     */
    private boolean incrementActiveCount() {
        this.activeCount += 1;
        boolean isFirstActive =this.activeCount == 1 && !this.changingConfig;
        String tag = StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ed7),
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7d));
        String format = StringDecoder.decodeIndexed("",
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef35), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef78));
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != 0) {
            guardValue = 44;
            guard = getFour();
        }
        LogBridge.d(tag, String.format(format, Boolean.valueOf(isFirstActive), Boolean.valueOf(this.changingConfig), Integer.valueOf(this.activeCount)));
        return isFirstActive;
    }

    /**
     * isLastActive is computed before the clamp. Example: a stop with no matching start takes the
     * count from 0 to -1, which gives false and is then reset to 0, so no background event is
     * reported. A normal 1 to 0 without a configuration change gives true.
     */
    private boolean decrementActiveCount() {
        this.activeCount -= 1;
        boolean isLastActive = this.activeCount == 0 && !this.changingConfig;
        if (this.activeCount < 0) {
            this.activeCount = 0;
        }
        String tag = StringDecoder.decodeString("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c3d),
                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eeb), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c69));
        String format = StringDecoder.decodeIndexed("",
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820cdb), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7b));
        int four = getFour();
        int sum = getOne() + four;
        if (getFour() * sum % guardModulus != guard) {
            guardValue = 59;
            guard = 3;
        }
        LogBridge.d(tag, String.format(format, Boolean.valueOf(isLastActive), Boolean.valueOf(this.changingConfig), Integer.valueOf(this.activeCount)));
        return isLastActive;
    }

    /**
     * Returns the existing map when there is one, so repeated calls for one activity return the
     * same map until it is removed.
     */
    private TargetMap getOrCreateTargetMap(@NonNullParam Activity activity) {
        TargetMap targetMap = this.targetsByActivity.get(activity);
        if (targetMap == null) {
            int value = guardValue;
            if ((guardIncrement + value) * value % guardModulus != getZero()) {
                guardValue = 94;
                guard = 33;
            }
            return createTargetMap(activity);
        }
        return targetMap;
    }

    /**
     * Each map gets the current targetCounter value and then the counter grows by one. Example:
     * after a stop, the first new map gets 0 and the next gets 1. The new map is stored under the
     * activity before it is returned.
     */
    private TargetMap createTargetMap(@NonNullParam Activity activity) {
        LogBridge.d(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c85),
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7d)),
                String.format(StringDecoder.decodeIndexed("",
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c20), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef77)),
                activity));
        TargetMap targetMap = new TargetMap(activity, this.targetCounter++, this.sequenceCounter);
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != 0) {
            guardValue = getFour();
            guard = 54;
        }
        this.targetsByActivity.put(activity, targetMap);
        return targetMap;
    }

    /**
     * Writes all four values to ConnectorRegistry, where they replace the ones written earlier;
     * setConfig calls this with values taken from the settings.
     */
    public void setInjectJavaScriptCollector(boolean javascriptCollector, String bseNormalFields, String bseMaskedFields, String bseAttributeId) {
        ConnectorRegistry.setInjectJavaScriptCollector(javascriptCollector);
        ConnectorRegistry.setNormalFields(bseNormalFields);
        ConnectorRegistry.setMaskedFields(bseMaskedFields);
        ConnectorRegistry.setWebFieldIdentifierAttribute(bseAttributeId);
    }

    /**
     * Holds three independent counters for id, index and sequence. Each next call returns the
     * value before increasing it and is synchronized, so concurrent callers get distinct values.
     * reset sets all three to zero.
     */
    public static class SequenceCounter {
        public static int guardModulus = 2;
        public static int guard;
        public static int guardIncrement = 1;
        public static int guardValue = 4;
        private int id = 0;
        private int index = 0;
        private int sequence = 0;

        public SequenceCounter() {
            LogBridge.d(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820cd8),
                    (char) (XorShiftRandom2.nextInt() ^ 0x8f820c63)),
                    StringDecoder.decodeIndexed("",
                    (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e9d), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7e)));
        }

        /**
         * Returns 0, then 1, then 2, and so on until reset.
         */
        public synchronized int nextSequence() {
            int tmp = this.sequence;
            this.sequence = tmp + 1;
            return tmp;
        }

        /**
         * Returns the id before the increment, so the first call after a reset returns 0.
         */
        public synchronized int nextId() {
            int tmp = this.id;
            int newTmp = tmp + 1;
            int value = guardValue;
            if ((guardIncrement + value) * value % guardModulus != 0) {
                guardValue = getThirtyThree();
                guard = getThirtyThree();
            }
            this.id = newTmp;
            return tmp;
        }
        /**
         * Returns the index before the increment in the same way as the other counters.
         */
        public synchronized int nextIndex() {
            if ((guardValue + getOne()) * guardValue % guardModulus != guard) {
                guardValue = getThirtyThree();
                guard = getThirtyThree();
            }
            return this.index++;
        }

        /**
         * Called by stopCollection and resetCounters. All three counters go back to zero at once,
         * so numbering restarts for every map that shares this counter.
         */
        public synchronized void reset() {
            this.index = 0;
            this.sequence = 0;
            this.id = 0;
        }

        public static int getOne() {
            return 1;
        }

        public static int getThirtyThree() {
            return 33;
        }
    }

    public static int guardModulus = 2;
    public static int guardIncrement = 1;
    public static int guardValue;
    public static int guard;

    static {
        guardValue = 6;
        char tagFirst = (char) (SplitMixRandom.nextInt() ^ 0x5a0aef8c);
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guard) {
            guardValue = 91;
            guard = 39;
        }
        logTag = StringDecoder.decodeIndexed("", tagFirst, (char) (KeyProviderA.nextKey() ^ 0xd43d06c8));
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getFour() {
        return 4;
    }

    public static int getTwo() {
        return 2;
    }
}
