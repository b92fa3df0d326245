/*
 * Shared name: helpers merged under a shrunk name: c = dagger Preconditions.checkBuilderRequirement
 * (class first), d = Preconditions.checkNotNullFromProvides, j = JSONObject.wrap, g = the payment
 * state's status code sent to Dart (the table YunoSdkAndroidPluginOnCreate3 holds).
 */
package com.google.android.gms.internal.measurement;

import dagger.internal.Preconditions;
import org.json.JSONObject;

public final class s4_2 {
    private s4_2() {
    }

    public static void c(Class type, Object requirement) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }

    public static Object d(Object value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static Object j(Object value) {
        return JSONObject.wrap(value);
    }

    public static Integer g(String state) {
        if (state == null) {
            return null;
        }
        switch (state) {
            case "SUCCEEDED":
                return 1;
            case "REJECT":
                return 0;
            case "FAIL":
                return 2;
            case "PROCESSING":
                return 3;
            case "CANCELED":
                return 5;
            default:
                return 4;
        }
    }
}
