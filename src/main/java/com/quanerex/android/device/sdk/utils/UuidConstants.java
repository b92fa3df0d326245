package com.quanerex.android.device.sdk.utils;

import java.util.UUID;

/**
 * A class to define uuids constants.
 */
public final class UuidConstants {

    private static final String EMPTY_UUID_FORMAT = "00000000-0000-0000-0000-000000000000";

    /**
     * An empty uuid object.
     */
    public static final UUID EMPTY_UUID = UUID.fromString(EMPTY_UUID_FORMAT);

    /**
     * The Widevine DRM scheme.
     */
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

}
