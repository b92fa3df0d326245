/*
 * Records hardware capabilities into an ordered map: CPU architecture, core count, whether Wi-Fi
 * is switched on, multitouch support and the names of all sensors. The map is returned in a
 * HarvestResponse under the hardware definition, and each value is read fresh on every call.
 */
package br.com.solbetix.android_sdk.harvester;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;

import annotations.DataClassAnnotation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Class responsible for harvesting hardware related attributes of a device.
 */
@DataClassAnnotation
public final class HardwareHarvester implements Harvester {
    @Override
    @NotNull
    public HarvestDefinition getDefinition() {
        return new HarvestDefinition("hardware", null, 2, null);
    }

    @Override
    @NotNull
    public HarvestResponse harvest(@NotNull Context c) {
        Intrinsics.checkNotNullParameter(c, "c");
        return new HarvestResponse(this.gatherHardwareData(c), getDefinition(), null, null, 12, null);
    }

    private final Map<String, Object> gatherHardwareData(Context c) {
        Map hardwareData = new LinkedHashMap();
        hardwareData.put("cpuArchitecture", System.getProperty("os.arch"));
        // availableProcessors reports the cores usable by the runtime at this moment, which can
        // vary between calls.
        hardwareData.put("cpuCores", Runtime.getRuntime().availableProcessors());
        // areEqual is null-safe, so a missing setting counts as false; only the exact text 1
        // counts as true.
        hardwareData.put("wifiAvailable", Intrinsics.areEqual(Settings.Global.getString(c.getContentResolver(), "wifi_on"), "1"));

        hardwareData.put("multitouchAvailable", c.getPackageManager().hasSystemFeature("android.hardware.touchscreen.multitouch"));
        Object systemService = c.getSystemService("sensor");
        SensorManager sensorManager = (SensorManager)(systemService instanceof SensorManager ? systemService : null);
        if (sensorManager != null) {
            // Every sensor is listed and repeated names are kept.
            List availableSensorsList = sensorManager.getSensorList(Sensor.TYPE_ALL);
            Intrinsics.checkNotNullExpressionValue(availableSensorsList, "sensorManager.getSensorList(Sensor.TYPE_ALL)");
            Collection sensorNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(availableSensorsList, 10));
            Iterator iterator = availableSensorsList.iterator();

            while(iterator.hasNext()) {
                Sensor sensor = (Sensor)iterator.next();
                sensorNames.add(sensor.getName());
            }

            // Without a sensor service, the sensors key is absent rather than holding an empty
            // list.
            hardwareData.put("sensors", sensorNames);
        }

        return hardwareData;
    }
}
