/*
 * Builds platform views for the id passed as creation params, looking the object up in the
 * instance manager. An object that already is a platform view is returned as is, a plain View is
 * wrapped in t_2, and anything else fails.
 */
package io.flutter.plugins.webviewflutter;

import android.content.Context;
import android.view.View;

public final class FlutterWebViewFactory extends io.flutter.plugin.platform.h_2 {
    public final b_2 instanceManager;

    public FlutterWebViewFactory(final b_2 instanceManager) {
        super();
        this.instanceManager = instanceManager;
    }

    @Override
    public final io.flutter.plugin.platform.g_2 a(
            final int viewId,
            final Context context,
            final Object createParams) {
        final Integer identifier = (Integer) createParams;
        if (identifier == null) {
            throw new IllegalStateException("An identifier is required to retrieve a View instance.");
        }
        // The Integer id is widened to the long key that e expects; a non-Integer params object
        // fails at the cast.
        final long longValue = identifier.intValue();
        final Object value = instanceManager.e(longValue);
        if (value instanceof io.flutter.plugin.platform.g_2) {
            return (io.flutter.plugin.platform.g_2) value;
        }
        if (!(value instanceof View)) {
            throw new IllegalStateException("Unable to find a PlatformView or View instance: " + createParams + ", " + value);
        }
        return new t_2(value);
    }
}
