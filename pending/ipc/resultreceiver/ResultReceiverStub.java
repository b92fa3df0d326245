/*
 * Receives result transactions on a Binder and forwards them to a wrapped ResultReceiver.
 * onTransact hands everything to dispatch. For user call codes dispatch first checks the interface
 * token, it answers the interface query, and for code 1 it reads the result code and an optional
 * Bundle in the proxy's order. It then calls the receiver's method a, and all other codes go to
 * the Binder default handling.
 */
package ipc.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int CODE;
    public final ResultReceiver receiver;

    static {
        CODE = 0;
    }

    public ResultReceiverStub(ResultReceiver resultReceiver) {
        this.receiver = resultReceiver;
        // Attaching under the descriptor lets a same-process lookup with that descriptor get this
        // object directly instead of a proxy.
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    public final boolean dispatch(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IResultReceiver.DESCRIPTOR;
        // Only codes in the user call range 1 to 16777215 are token-checked; system codes such as
        // the interface query skip it.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // Interface transaction: answer with the descriptor.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        if (code == 1) {
            // The first int is the result code and the second is the presence flag; 0 yields a
            // null Bundle.
            onReceiveResult(data.readInt(), data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void onReceiveResult(int code, Bundle data) {
        ResultReceiver resultReceiver = this.receiver;
        resultReceiver.a(code, data);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatch(code, data, reply, flags);
    }
}
