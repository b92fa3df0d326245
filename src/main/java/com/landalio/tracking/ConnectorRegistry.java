/*
 * The behaviour tracker's shared settings: the connectors that receive its data, the collection
 * settings (activities to skip or keep, the options flags that switch the sensors), and what the
 * web collector script is given (normal and masked fields, the field id attribute).
 */
package com.landalio.tracking;

import com.landalio.rl.android.ILandaLioChunkConnector;
import com.landalio.rl.android.ILandaLioConnector;

import java.util.Collections;
import java.util.Set;

public final class ConnectorRegistry {
    private static final long ACCELEROMETER = 0x1000000000L;
    private static final long GYROSCOPE = 0x10000000000L;
    private static final long MAGNETOMETER = 0x20000000000L;

    /** Whether a magnetometer collector is made at all (the flags then switch it). */
    public static volatile boolean magnetEnabled = true;

    private static volatile CollectionSettings config;
    private static volatile ILandaLioConnector connector;
    private static volatile ILandaLioChunkConnector chunkConnector;
    private static volatile boolean injectJavaScriptCollector;
    private static volatile String normalFields = "[]";
    private static volatile String maskedFields = "[]";
    private static volatile String webFieldIdentifierAttribute = "";

    private ConnectorRegistry() {
    }

    public static void setConfig(CollectionSettings settings) {
        config = settings;
    }

    public static void setConnector(ILandaLioConnector value) {
        connector = value;
    }

    public static ILandaLioConnector getConnector() {
        return connector;
    }

    public static void setChunkConnector(ILandaLioChunkConnector value) {
        chunkConnector = value;
    }

    public static ILandaLioChunkConnector getChunkConnector() {
        return chunkConnector;
    }

    /** Collection runs once settings are given. */
    public static boolean isEnabled() {
        return config != null;
    }

    public static Set<String> getExcludedActivities() {
        CollectionSettings settings = config;
        return settings == null ? Collections.<String>emptySet() : settings.getIgnoredActivities();
    }

    public static Set<String> getIncludedActivities() {
        CollectionSettings settings = config;
        return settings == null ? Collections.<String>emptySet() : settings.getIncludedActivities();
    }

    /** The options flags; all set (-1) until settings say otherwise. */
    public static long getFlags() {
        CollectionSettings settings = config;
        return settings == null ? -1L : settings.getBhsOptions();
    }

    public static boolean isFirstEnabled() {
        return (getFlags() & ACCELEROMETER) != 0L;
    }

    public static boolean isSecondEnabled() {
        return (getFlags() & GYROSCOPE) != 0L;
    }

    public static boolean isThirdEnabled() {
        return magnetEnabled && (getFlags() & MAGNETOMETER) != 0L;
    }

    public static void setInjectJavaScriptCollector(boolean inject) {
        injectJavaScriptCollector = inject;
    }

    public static boolean isWebSupportEnabled() {
        return injectJavaScriptCollector;
    }

    public static void setNormalFields(String fields) {
        normalFields = fields;
    }

    public static void setMaskedFields(String fields) {
        maskedFields = fields;
    }

    public static void setWebFieldIdentifierAttribute(String attribute) {
        webFieldIdentifierAttribute = attribute;
    }

    public static String firstScriptArgument() {
        return normalFields;
    }

    public static String secondScriptArgument() {
        return maskedFields;
    }

    public static String thirdScriptArgument() {
        return webFieldIdentifierAttribute;
    }
}
