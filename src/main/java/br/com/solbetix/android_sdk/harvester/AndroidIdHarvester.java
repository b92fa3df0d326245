/*
 * Reads the device's ANDROID_ID secure setting and returns it as a plain string in a
 * HarvestResponse with a CRITICAL definition named androidId. harvest rejects a null context
 * before reading anything.
 */
package br.com.solbetix.android_sdk.harvester;

import android.content.Context;
import android.provider.Settings;

import annotations.DataClassAnnotation;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Class responsible for harvesting the android id.
 */
@DataClassAnnotation
public final class AndroidIdHarvester implements Harvester {
    @Override
    @NotNull
    public HarvestDefinition getDefinition() {
        return new HarvestDefinition("androidId", CriticalityLevel.CRITICAL);
    }

    @Override
    @NotNull
    public HarvestResponse harvest(@NotNull Context c) {
        Intrinsics.checkNotNullParameter(c, "c");
        return new HarvestResponse(this.getAndroidId(c), getDefinition(), null, null, 12, null);
    }

    private final String getAndroidId(Context c) {
        String androidId = Settings.Secure.getString(c.getContentResolver(), "android_id");
        // If the setting is absent, getString returns null and this check throws a
        // NullPointerException, so harvest fails instead of reporting a null id.
        Intrinsics.checkNotNullExpressionValue(androidId, "getString(c.contentResol…ttings.Secure.ANDROID_ID)");
        return androidId;
    }
}
