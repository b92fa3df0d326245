/*
 * Sends results across a binder as the calling side of IResultReceiver. onReceiveResult writes the
 * interface token, the code and an optional Bundle into a pooled Parcel, in the order
 * ResultReceiverStub reads them, and fires transaction 1.
 */
package ipc.resultreceiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverProxy implements IResultReceiver {
    public final IBinder binder;

    public ResultReceiverProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    @Override
    public void onReceiveResult(int code, Bundle data) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(IResultReceiver.DESCRIPTOR);
            parcelObtain.writeInt(code);
            if (data != null) {
                // A presence flag of 1 precedes the bundle and 0 stands for null, letting the
                // receiver decide whether to unparcel.
                parcelObtain.writeInt(1);
                data.writeToParcel(parcelObtain, 0);
            } else {
                parcelObtain.writeInt(0);
            }
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is given and the call does not
            // wait for the receiver.
            this.binder.transact(1, parcelObtain, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            parcelObtain.recycle();
        }
    }
}
