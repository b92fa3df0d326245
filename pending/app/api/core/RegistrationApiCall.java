/*
 * Performs one of two listener operations as a task call, chosen by the constructor. A
 * RegistrationRecord gives api type 3 and type 0, which runs the operation in the registration's
 * s.c and then files the record in the session's registrations map under the holder's current key.
 * A ListenerKey gives api type 4 and type 1, which removes the record by key, runs the operation
 * in its holder's taskCompletions.d and clears the ListenerHolder; when no record exists, the task
 * completes with false. The feature checks read the same registration, looked up by key for type
 * 1.
 */
package app.api.core;

import androidx.camera.camera2.internal.m1_2;
import androidx.core.app.n1_2;

import client.RemoteClient;

import com.google.android.gms.common.Feature;

public final class RegistrationApiCall extends TaskApiCall {

    public final int type;
    public final Object target;

    public RegistrationApiCall(RegistrationRecord target, com.google.android.gms.tasks.i_2 completer) {
        super(3, completer);
        type = 0;
        this.target = target;
    }

    public RegistrationApiCall(ListenerKey target, com.google.android.gms.tasks.i_2 completer) {
        super(4, completer);
        type = 1;
        this.target = target;
    }

    @Override
    public final void onResultAvailable(RegistrationTracker registrationTracker, boolean b) {}

    @Override
    public final boolean autoResolveMissingFeatures(ApiSession session) {
        switch (type) {
            case 0:
                return ((RegistrationRecord) target).registration.c;
            default:
                RegistrationRecord record = (RegistrationRecord)
                        session.registrations.get(((ListenerKey) target));
                // A key with no stored record reports false here, and getRequiredFeatures below
                // reports null for the same case.
                return record != null && record.registration.c;
        }
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiSession session) {
        switch (type) {
            case 0:
                return (Feature[]) ((RegistrationRecord) target).registration.n;
            default:
                RegistrationRecord record = (RegistrationRecord)
                        session.registrations.get(((ListenerKey) target));
                return record == null ? null : (Feature[]) record.registration.n;
        }
    }

    @Override
    public final void doExecute(ApiSession session) {
        switch (type) {
            case 0:
                RegistrationRecord record1 = (RegistrationRecord) target;
                m1_2 registration = record1.registration;
                RemoteClient client = session.client;

                ((RemoteOperation) ((n1_2) registration.s).c)
                        .accept(client, completer);
                // The key is read after the remote call; if the holder was cleared, it is null and
                // the record is not stored, so a later removal by key finds nothing.
                ListenerKey key = ((ListenerHolder) registration.e).key;
                if (key != null) {
                    session.registrations.put(key, record1);
                }
                break;
            default:
                RegistrationRecord record2 = (RegistrationRecord)
                        session.registrations.remove(((ListenerKey) target));

                if (record2 != null) {
                    RemoteClient client2 = session.client;

                    ((RemoteOperation) ((n1_2) record2.holder.taskCompletions).d)
                            .accept(client2, completer);
                    ((ListenerHolder) record2.registration.e).clear();
                } else {
                    // Completes the task with FALSE instead of failing it when no record is stored
                    // under the key.
                    completer.d(Boolean.FALSE);
                }
        }
    }
}
