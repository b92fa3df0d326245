/*
 * Reports OS facts that need no Context: the release string, API level, build display id and the
 * fixed name Android, wrapped in a HarvestResponse under the operativeSystem definition. harvest
 * still checks the context for null even though gathering ignores it.
 */
package br.com.solbetix.android_sdk.harvester;

import android.content.Context;
import android.os.Build;

import annotations.DataClassAnnotation;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Class responsible for harvesting the operative system related data.
 */
@DataClassAnnotation
public final class OperativeSystemHarvester implements Harvester {

    @Override
    @NotNull
    public HarvestDefinition getDefinition() {
        return new HarvestDefinition("operativeSystem", null, 2, null);
    }

    @Override
    @NotNull
    public HarvestResponse harvest(@NotNull Context c) {
        Intrinsics.checkNotNullParameter(c, "c");
        return new HarvestResponse(this.gatherOperativeSystemData(), getDefinition(), null, null, 12, null);
    }


    private final Map<String, Object> gatherOperativeSystemData() {
        Map<String, Object> incomingMap =  new LinkedHashMap<>();
        incomingMap.put("version", Build.VERSION.RELEASE);
        // apiLevel is stored as an Integer, while version stays the release string.
        incomingMap.put("apiLevel", Build.VERSION.SDK_INT);
        incomingMap.put("id", Build.DISPLAY);
        incomingMap.put("name", "Android");
        return incomingMap;
    }
}
