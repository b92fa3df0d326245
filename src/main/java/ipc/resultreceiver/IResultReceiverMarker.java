/*
 * Marker interface that extends IInterface and adds no methods.
 */
package ipc.resultreceiver;

import android.os.IInterface;

import annotations.AidlMarker;

@AidlMarker
public interface IResultReceiverMarker extends IInterface {
}
