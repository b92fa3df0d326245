/* Stand-in for Flutter's FlutterPlugin: attached to an engine, detached when the engine goes. */
package io.flutter.embedding.engine.plugins;

import binding.PluginBinding;

public interface FlutterPlugin {
    void onAttachedToEngine(PluginBinding binding);

    void onDetachedFromEngine(PluginBinding binding);
}
