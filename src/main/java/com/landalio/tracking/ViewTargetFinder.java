package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.landalio.rl.android.LogBridge;
import com.landalio.rl.android.TargetMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewTargetFinder {
    public static int guardBase = 1;
    public static int guardModulus;
    public static int guardCounter;
    public static int guardRemainder;
    public static final String logTag;

    static {
        ViewTargetFinder.guardCounter = 48;
        guardModulus = 2;
        int key = XorShiftRandom.nextInt();
        int counter = ViewTargetFinder.guardCounter;
        if ((guardBase + counter) * counter % guardModulus != guardRemainder) {
            ViewTargetFinder.guardCounter = seedValue();
            guardRemainder = seedValue();
        }
        logTag = StringDecoder.decodeIndexed("", (char) (key ^ 0x8e3f3edd), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6c));
    }

    private ViewTargetFinder() {
    }

    public static void notifyMatchingViews(@NonNull TargetMap targetMap, @NonNull String className, @NonNull Activity activity) {
        // Only views that come after the activity's root view are considered
        View decorView = activity.getWindow().getDecorView().getRootView();

        List<View> views = getRootViews(className);
        int decodedIDX = -1;
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view == decorView ) decodedIDX = i;
            if ((decodedIDX) != -1 && i > decodedIDX) {
                if (!(view instanceof EventQueue.OverlayView)) { // overlay views are skipped
                    if (getActivityOfView(view, className) == activity ||
                            view.toString().contains(className)) {
                        String tag = StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef4c),
                                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec6));
                        String prefix = StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eb8),
                                (char) (KeyProviderA.nextKey() ^ 0xd43d06cf));
                        int counter = ViewTargetFinder.guardCounter;
                        if ((baseValue() + counter) * ViewTargetFinder.guardCounter % guardModulus != guardRemainder) {
                            ViewTargetFinder.guardCounter = 29;
                            guardRemainder = seedValue();
                        }
                        LogBridge.d(tag, prefix + className
                                + StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d0613),
                                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ece)) + view);
                        targetMap.attachViewTree(view);
                    }
                }
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private static List<View> getRootViews(@NonNull String className) {
        String j = StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d064a),
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aefc7), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7b));
        String errorMessage = j + className + StringDecoder.decodeString("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c2f),
                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eb0), (char) (KeyProviderA.nextKey() ^ 0xd43d06cf));
        try {
            Class<?> cls = Class.forName(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d069e),
                    (char) (KeyProviderA.nextKey() ^ 0xd43d0614), (char) (KeyProviderA.nextKey() ^ 0xd43d06ca)));
            Object result = cls.getMethod(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefe5),
                    (char) (KeyProviderA.nextKey() ^ 0xd43d0645), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef78))).invoke(null);

            return extractViewList(cls, result);
        } catch (Exception e) {
            LogBridge.e(
                    StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d06fb), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7c)),
                    errorMessage, e
            );
        }

        return new ArrayList<>();
    }

    public static Activity getActivityOfView(View view, String className) {
        Window window = getWindowOfView(view, className);
        if (window != null) {
            Context context = window.getDecorView().getContext();
            if (context != null) {
                return findActivity(context);
            }
        }

        return null;
    }

    @Nullable
    private static Window getWindowOfView(@NonNull View view, @NonNull String className) {
        final String
                errorMessage = StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef9b), (char) (KeyProviderA.nextKey() ^ 0xd43d06ca))
                        + className
                        + StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef83), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eeb), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7a))
                        + Build.VERSION.SDK_INT
                        + StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefa6), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec6)),
                msgC = StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c9a), (char) (KeyProviderA.nextKey() ^ 0xd43d06cd)),
                msgD = StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d06a2), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7c));

        try {
            Class<?> cls = Class.forName(msgC);
            if (!cls.isInstance(view)) {
                return null;
            }

            Field declaredField = cls.getDeclaredField(msgD);
            declaredField.setAccessible(true);

            return (Window) declaredField.get(view);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            String tag = StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefe2), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef79));
            int counter = ViewTargetFinder.guardCounter;
            if ((guardBase + counter) * counter % modulusValue() != guardRemainder) {
                ViewTargetFinder.guardCounter = seedValue();
                guardRemainder = seedValue();
            }
            LogBridge.d(tag, errorMessage + e.getMessage());

            return null;
        }
    }

    private static List<View> extractViewList(Class<?> cls, Object object) throws IllegalAccessException, NoSuchFieldException {
        Field s = cls.getDeclaredField(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3edb),
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7e), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eca)));
        s.setAccessible(true);
        Object value = s.get(object);
        return value instanceof List<?> ? (List<View>) s.get(object) : (List<View>) (value instanceof View[] ? Arrays.asList((View[]) s.get(object)) : new ArrayList<>());
    }

    @Nullable
    private static Activity findActivity(@NonNull Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            ContextWrapper contextWrapper = (ContextWrapper) context;
            context = contextWrapper.getBaseContext();
            int sum = seedValue() + guardBase;
            if (seedValue() * sum % guardModulus != guardRemainder) {
                guardRemainder = 94;
            }
        }

        return null;
    }

    public static int baseValue() {
        return 1;
    }

    public static int seedValue() {
        return 47;
    }

    public static int modulusValue() {
        return 2;
    }
}
