/*
 * Builds two maps for one HarvestResponse: connectivity data with the Wi-Fi IP and, when present,
 * the network type and ISP read from getprop output, and a location-services map sent in a
 * separate constructor slot. gatherConnectivityData fills both maps, hands the connectivity map to
 * LocationService before returning, and harvest splits the pair back apart. readGetprop runs the
 * getprop shell command and parses its text into key-value pairs. It returns null on any failure,
 * and callers then skip those keys.
 */
package br.com.solbetix.android_sdk.harvester;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import annotations.DataClassAnnotation;

import br.com.solbetix.android_sdk.service.LocationService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Class responsible for harvesting connectivity related information related to a device.
 */
@DataClassAnnotation
public final class ConnectivityHarvester implements Harvester {

    @Override
    @NotNull
    public HarvestDefinition getDefinition() {
        return new HarvestDefinition("connectivity", null, 2, null);
    }

    @Override
    @NotNull
    public HarvestResponse harvest(@NotNull Context c) {
        Intrinsics.checkNotNullParameter(c, "c");
        Pair pair = this.gatherConnectivityData(c);
        Map connectivityData = (Map) pair.getFirst();
        Map locationServiceData = (Map) pair.getSecond();
        // The location map goes in the fourth argument rather than the data slot, so it travels
        // beside the connectivity data instead of inside it.
        return new HarvestResponse(connectivityData, getDefinition(), null, locationServiceData, 4, null);
    }

    private final Pair<Map<String, Object>, Map<String, Object>> gatherConnectivityData(Context c) {
        Map connectivityData = new LinkedHashMap();
        Map locationServiceData = new LinkedHashMap();
        Map locationServiceEnableData = new LinkedHashMap();
        Map ipData = new LinkedHashMap();
        // The Wi-Fi address is read only below API 31; on newer levels ipAddresses and
        // locationServices stay empty maps.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(c, "android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED) {
                Object systemService = c.getApplicationContext().getSystemService("wifi");
                WifiManager wifiManager = (WifiManager) (systemService instanceof WifiManager ? systemService : null);
                if (wifiManager != null) {

                    // getIpAddress gives the IPv4 address packed into an int, and that raw number
                    // is stored as is.
                    ipData.put("wireless", wifiManager.getConnectionInfo().getIpAddress());
                }
            } else {
                // enabled:false is recorded only when ACCESS_WIFI_STATE is not granted; when it
                // is granted, the enabled key is never set.
                locationServiceEnableData.put("enabled", false);
            }
        }

        connectivityData.put("ipAddresses", ipData);
        locationServiceData.put("locationServices", locationServiceEnableData);
        Map gsmData = this.readGetprop();
        String gsmValue = gsmData != null ? (String) gsmData.get("gsm.network.type") : null;
        if (gsmValue != null) {
            connectivityData.put("networkType", gsmData.get("gsm.network.type"));
        }

        gsmValue = gsmData != null ? (String) gsmData.get("gsm.sim.operator.alpha") : null;
        if (gsmValue != null) {
            connectivityData.put("isp", gsmData.get("gsm.sim.operator.alpha"));
        }

        // All keys are in place before the map is handed to LocationService, and the same map
        // instance is then returned in the pair.
        LocationService.INSTANCE.setLocationInformation(connectivityData);
        return new Pair(connectivityData, locationServiceData);
    }

    /**
     * Reads the system properties printed by getprop as a key to value map, or null on failure.
     */
    private final Map<String, String> readGetprop() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop");
            BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuffer output = new StringBuffer();
            char[] result = new char[4096];

            int read;
            // read returns -1 at end of stream, which ends the loop. Stdout is drained fully
            // before waitFor so the child process cannot stall on a full pipe.
            while ((read = stdInput.read(result)) > 0) {
                output.append(result, 0, read);
            }

            stdInput.close();
            process.waitFor();
            String input = output.toString();
            Intrinsics.checkNotNullExpressionValue(input, "output.toString()");
            Iterable lines = StringsKt.lines(input);
            Collection droppedLines = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
            Iterator iterator = lines.iterator();

            while (iterator.hasNext()) {
                String line = (String) iterator.next();
                droppedLines.add(StringsKt.drop(line, 1));
            }

            Collection trimmedLines = new ArrayList(CollectionsKt.collectionSizeOrDefault(droppedLines, 10));
            iterator = droppedLines.iterator();
            while (iterator.hasNext()) {
                String line = (String) iterator.next();
                trimmedLines.add(StringsKt.dropLast(line, 1));
            }

            Collection splitLines = new ArrayList(CollectionsKt.collectionSizeOrDefault(trimmedLines, 10));
            iterator = trimmedLines.iterator();

            while (iterator.hasNext()) {
                String line = (String) iterator.next();
                // getprop lines have the shape [key]: [value], so this delimiter falls between the
                // key text and the value text.
                String[] delimiters = new String[]{"]: ["};
                splitLines.add(StringsKt.split(line, delimiters, false, 0));
            }
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(splitLines, 10));
            // Whatever mapCapacity yields for the line count, the map starts with at least 16 slots.
            if (capacity < 16) {
                capacity = 16;
            }

            Map properties = new LinkedHashMap(capacity);
            iterator = splitLines.iterator();

            while (iterator.hasNext()) {
                List entry = (List) iterator.next();
                Pair pair = new Pair(CollectionsKt.first(entry), CollectionsKt.last(entry));
                // If two lines give the same key, the later put overwrites the earlier value.
                properties.put(pair.getFirst(), pair.getSecond());
            }

            return properties;
        } catch (Exception exception) {
            // Any failure, such as the command being unavailable, an I/O error or an interrupted
            // wait, ends here with null, which gatherConnectivityData checks before each lookup.
            return null;
        } finally {
            // Destroying the child also closes its stdin, stdout and stderr streams.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
