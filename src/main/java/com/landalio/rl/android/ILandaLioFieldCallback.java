/* The host app's callback for collected input fields, kept in CollectionSettings. */
package com.landalio.rl.android;

public interface ILandaLioFieldCallback {
}
