/*
 * Gathers device facts into an ordered map: the user-set device name, the model, the current
 * battery state and the default locale tag, returned in a HarvestResponse under the device
 * definition. Battery data comes from the last BATTERY_CHANGED broadcast and is nested as its own
 * map under battery.
 */
package br.com.solbetix.android_sdk.harvester;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;

import annotations.DataClassAnnotation;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Class responsible for harvesting meaningful data related to the device.
 */
@DataClassAnnotation
public final class DeviceHarvester implements Harvester {
    @Override
    @NotNull
    public HarvestDefinition getDefinition() {
        return new HarvestDefinition("device", null, 2, null);
    }

    @Override
    @NotNull
    public HarvestResponse harvest(@NotNull Context c) {
        Intrinsics.checkNotNullParameter(c, "c");
        return new HarvestResponse(this.gatherDeviceData(c), getDefinition(), null, null, 12, null);
    }


    private final Map<String, Object> gatherDeviceData(Context c) {
        Map<String, Object> incomingMap =  new LinkedHashMap<>();
        // device_name may be unset, and then the name entry holds null.
        incomingMap.put("name", Settings.Global.getString(c.getContentResolver(), "device_name"));
        incomingMap.put("model", Build.MODEL);
        Map<String, Object> batteryStatus = this.batteryStatus(c);
        incomingMap.put("battery", batteryStatus);
        incomingMap.put("language", Locale.getDefault().toLanguageTag());
        return incomingMap;
    }

   private final Map<String, Object> batteryStatus(Context c) {
        Map<String, Object> batteryData = new LinkedHashMap<>();
        IntentFilter ifilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // Passing a null receiver only fetches the sticky battery broadcast without registering
        // anything, so nothing needs unregistering. A null result leaves the battery map empty.
        Intent batteryStatus = c.registerReceiver(null, ifilter);
        if (batteryStatus == null) {
           return batteryData;
        } else {
           String status;
           switch(batteryStatus.getIntExtra("status", -1)) {
           case BatteryManager.BATTERY_STATUS_CHARGING:
              status = "charging";
              batteryData.put("status", status);
              break;
           case BatteryManager.BATTERY_STATUS_DISCHARGING:
           case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
           // Any status not listed, including -1 when the extra is missing, falls through to
           // discharging, as do the discharging and not-charging codes.
           default:
              status = "discharging";
              batteryData.put("status", status);
              break;
           case BatteryManager.BATTERY_STATUS_FULL:
              status = "full";
              batteryData.put("status", status);
              break;
           case BatteryManager.BATTERY_STATUS_UNKNOWN:
              status = "unknown";
              batteryData.put("status", status);
          }

          BaseBundle extras = batteryStatus.getExtras();
          // Without extras, the type entry is stored as null.
          String technology = extras != null ? extras.getString("technology") : null;
          batteryData.put("type", technology);
          // level is the raw extra, not scaled to a percentage here, and it is -1 when the intent
          // lacks it.
          int level = batteryStatus.getIntExtra("level", -1);
          batteryData.put("level", level);
          return batteryData;
        }
    }
}
