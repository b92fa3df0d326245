/*
 * Callback contract for handing over collected data as string key-value pairs.
 */
package com.landalio.rl.android;

import androidx.annotation.NonNull;

import java.util.Map;

public interface ILandaLioChunkConnector {
    void sendData(@NonNull Map<String, String> data);
}
