/*
 * Wraps an IBinder so it can be handed out as a d_2; asBinder() returns the stored binder
 * unchanged.
 */
package android.support.v4.media.session;

import android.os.IBinder;

public final class b_2 implements d_2 {
    public final IBinder k;

    public b_2(IBinder obj) {
        this.k = obj;
    }


    @Override
    public final IBinder asBinder() {
        return this.k;
    }
}
