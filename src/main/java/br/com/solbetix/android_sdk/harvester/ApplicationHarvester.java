/*
 * Collects facts about the host app into an insertion-ordered map: install time, package name and
 * version from PackageInfo, then the display label and the advertising id, each of these last two
 * added only if its lookup succeeds. harvest wraps that map in a HarvestResponse under the
 * application definition. A failing getPackageInfo is not caught, so NameNotFoundException leaves
 * harvest, while the two later lookups swallow their own exceptions.
 */
package br.com.solbetix.android_sdk.harvester;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import annotations.DataClassAnnotation;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.q_2;

import org.jetbrains.annotations.NotNull;

/**
 * Class responsible for harvesting information specifically related to Android applications.
 */
@DataClassAnnotation
public final class ApplicationHarvester implements Harvester {

    @Override
    @NotNull
    public HarvestDefinition getDefinition() {
        return new HarvestDefinition("application", null, 2, null);
    }

    @Override
    @NotNull
    public HarvestResponse harvest(@NotNull Context c) throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(c, "c");
        return new HarvestResponse(this.gatherApplicationData(c), getDefinition(), null, null, 12, null);
    }

    private final Map<String, Object> gatherApplicationData(Context c) throws PackageManager.NameNotFoundException {
        Map applicationData = new LinkedHashMap();
        PackageInfo packageInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The pattern marks the time as UTC
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (packageInfo != null) {
            // firstInstallTime is milliseconds since the epoch, and the pattern always prints
            // three fraction digits, so a millisecond part of 7 shows as .007.
            applicationData.put("installationDate", dateFormat.format(new Date(packageInfo.firstInstallTime)));
            applicationData.put("namespace", packageInfo.packageName);
            applicationData.put("version", packageInfo.versionName);
        }

        try {
            if (!q_2.Y1(String.valueOf(applicationData.get("namespace")))) {
                ApplicationInfo applicationInfo = c.getPackageManager().getApplicationInfo(String.valueOf(applicationData.get("namespace")), PackageManager.GET_META_DATA);
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "c.packageManager.getAppl…ageManager.GET_META_DATA)");
                // The label is a CharSequence, so it is converted to text before it is
                // stored under the name key.
                String label = c.getPackageManager().getApplicationLabel(applicationInfo).toString();
                applicationData.put("name", label);
            }
        } catch (Exception exception) {
            // Ignored: the application name is optional
        }

        try {
            // This call blocks, and it throws when made on the main thread or when Play services
            // are unavailable; in either case advertisingId is left out of the map.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(
                c.getApplicationContext()
            );
            String advertisingId = advertisingIdInfo.getId();
            applicationData.put("advertisingId", advertisingId);
        } catch (Exception exception) {
            // Ignored: the advertising id is optional
        }

        return applicationData;
    }
}
