/*
 * Converts an IBinder into a d_2: null stays null, and a local object registered for the
 * IMediaSession descriptor is returned directly if it already is a d_2. Any other binder is
 * wrapped in a new b_2.
 */
package android.support.v4.media.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class c_2 extends Binder implements d_2 {


    public static d_2 a(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof d_2)) {
            return new b_2(iBinder);
        }
        return (d_2) queryLocalInterface;
    }
}
