/*
 * Platform Fragment that acts as a LifecycleHost by forwarding each lifecycle callback to a k2_2
 * helper: create, start, resume, stop, destroy, saved state, activity results and dump. Helpers
 * added through addHelper are handed to k2_2. getHelper looks a helper up in k2_2's e map under
 * the key "ConnectionlessLifecycleHelper". The static weak map is shared by all instances.
 */
package app.api.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.camera.camera2.internal.k2_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements LifecycleHost {

    public static final WeakHashMap sFragments = new WeakHashMap<>();

    public final k2_2 helper = new k2_2(2);

    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args) {
        // Each override calls super before the helper, so the helper runs after the framework has
        // handled the event.
        super.dump(prefix, fileDescriptor, writer, args);
        helper.f();
    }

    @Override
    public final LifecycleHelper getHelper() {
        // Class.cast returns null when no entry exists and throws ClassCastException if the stored
        // helper has another type.
        return (LifecycleHelper)
                ConnectionlessLifecycleHelper.class
                        .cast(((Map) helper.e).get("ConnectionlessLifecycleHelper"));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        helper.g(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.h(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        helper.i();
    }

    @Override
    public final void onResume() {
        super.onResume();
        helper.j();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        helper.k(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        helper.l();
    }

    @Override
    public final void onStop() {
        super.onStop();
        helper.n();
    }

    @Override
    public final Activity getLifecycleActivity() {
        // Returns null while the fragment is not attached, as Fragment.getActivity does.
        return getActivity();
    }

    @Override
    public final void addHelper(LifecycleHelper lifecycleHelper) {
        helper.e(lifecycleHelper);
    }
}
