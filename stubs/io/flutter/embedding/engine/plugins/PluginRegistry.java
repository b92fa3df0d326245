/*
 * Stand-in for the engine's plug-in registry: add attaches a plug-in to the engine and, when the
 * engine runs in an activity and the plug-in is ActivityAware, to that activity.
 */
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import android.content.Context;

import binding.PluginBinding;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PluginRegistry {
    private final Context context;
    private final PluginBinding binding;
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();

    public PluginRegistry(Context context, BinaryMessenger messenger, PlatformViewRegistry views) {
        this.context = context;
        this.binding = new PluginBinding(context.getApplicationContext(), messenger, views);
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
        if (plugin instanceof ActivityAware && context instanceof Activity) {
            ((ActivityAware) plugin).onAttachedToActivity(new ActivityPluginBinding((Activity) context));
        }
    }
}
