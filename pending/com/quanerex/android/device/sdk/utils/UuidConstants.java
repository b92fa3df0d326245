package com.quanerex.android.device.sdk.utils;

import java.util.UUID;

/**
 * A class to define uuids constants.
 */
public final class UuidConstants {

    private static final String EMPTY_UUID_FORMAT = "";

    /**
     * An empty uuid object.
     */
    public static final UUID EMPTY_UUID = UUID.fromString(EMPTY_UUID_FORMAT);

}
