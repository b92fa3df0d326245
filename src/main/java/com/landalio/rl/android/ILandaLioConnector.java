/*
 * Callback contract for starting a new journey ID and sending string data.
 */
package com.landalio.rl.android;

import androidx.annotation.NonNull;

public interface ILandaLioConnector {
    void setNewJourneyId(@NonNull String journeyId);

    void sendData(@NonNull String data);
}
