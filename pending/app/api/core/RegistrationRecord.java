/*
 * Ties an m1_2 registration to the RegistrationTracker that holds it and a Runnable.
 * RegistrationApiCall files these records in a session's registrations map under a ListenerKey.
 */
package app.api.core;

import androidx.camera.camera2.internal.m1_2;

public final class RegistrationRecord {
    public final m1_2 registration;
    public final RegistrationTracker holder;
    public final Runnable unregister;

    public RegistrationRecord(m1_2 registration, RegistrationTracker holder, Runnable unregister) {
        this.registration = registration;
        this.holder = holder;
        this.unregister = unregister;
    }
}
