/*
 * Support-library counterpart of LifecycleFragment built on b0_2. It overrides the hooks G, S, U,
 * W, c0, d0, e0 and f0, each forwarding to the k2_2 call that LifecycleFragment uses for the
 * matching slot. It shares the same getHelper lookup and addHelper delegation, and keeps its own
 * static weak map.
 */
package app.api.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.camera.camera2.internal.k2_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleSupportFragment extends androidx.fragment.app.b0_2 implements LifecycleHost {

    public static final WeakHashMap sSupportFragments = new WeakHashMap<>();

    public final k2_2 helper = new k2_2(2);

    @Override
    public final void G(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args) {
        // G, S and U call super first and then the helper.
        super.G(prefix, fileDescriptor, writer, args);
        helper.f();
    }

    @Override
    public final void S(int requestCode, int resultCode, Intent data) {
        super.S(requestCode, resultCode, data);
        helper.g(requestCode, resultCode, data);
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
        helper.h(savedInstanceState);
    }

    @Override
    public final void W() {
        // W, c0, e0 and f0 set the field Y to true instead of calling super before they notify the
        // helper; d0 neither calls super nor sets Y.
        Y = true;
        helper.i();
    }

    @Override
    public final void c0() {
        Y = true;
        helper.j();
    }

    @Override
    public final void d0(Bundle outState) {
        helper.k(outState);
    }

    @Override
    public final void e0() {
        Y = true;
        helper.l();
    }

    @Override
    public final void f0() {
        Y = true;
        helper.n();
    }

    @Override
    public final LifecycleHelper getHelper() {
        // Returns null when no entry exists and throws ClassCastException for a helper of another
        // type.
        return (LifecycleHelper) ConnectionlessLifecycleHelper.class
                .cast(((Map) helper.e).get("ConnectionlessLifecycleHelper"));
    }

    @Override
    public final void addHelper(LifecycleHelper lifecycleHelper) {
        helper.e(lifecycleHelper);
    }
}
