/*
 * The media session binder interface: b_2 wraps a remote binder as one, c_2 looks one up.
 */
package android.support.v4.media.session;

import android.os.IInterface;

public interface d_2 extends IInterface {
}
