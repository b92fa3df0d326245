/*
 * Binder interface carrying an int result code and an optional Bundle, implemented by both the
 * proxy and the stub.
 */
package ipc.resultreceiver;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import annotations.AidlMarker;

@AidlMarker
public interface IResultReceiver extends IInterface {
    /**
     * Replacing '$' gives "android.support.v4.os.IResultReceiver", the token both sides write and
     * enforce.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onReceiveResult(int code, Bundle bundle) throws RemoteException;
}
