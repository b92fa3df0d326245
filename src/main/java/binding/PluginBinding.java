/*
 * Stand-in for Flutter's FlutterPluginBinding under the name the payments plug-in uses: what an
 * engine hands a plug-in (application context, the messenger to Dart, the platform-view registry).
 */
package binding;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public final class PluginBinding {
    public final Context applicationContext;
    public final BinaryMessenger messenger;
    public final PlatformViewRegistry platformViewRegistry;

    public PluginBinding(Context applicationContext, BinaryMessenger messenger, PlatformViewRegistry platformViewRegistry) {
        this.applicationContext = applicationContext;
        this.messenger = messenger;
        this.platformViewRegistry = platformViewRegistry;
    }
}
