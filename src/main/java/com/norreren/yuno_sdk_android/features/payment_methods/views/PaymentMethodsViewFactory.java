/*
 * Builds the native payment-methods view for each Flutter platform-view request. For every view id
 * it opens a per-view channel over the binding's messenger and reads countryCode, checkoutSession
 * and width from the creation arguments. It then passes these, with the context, the channel and
 * the stored activity, to ProactiveCampaignAnalyticsDtoSerializer. Missing or wrongly typed
 * arguments fall back to empty strings or 0.0, so a view is always built when a context is given.
 */
package com.norreren.yuno_sdk_android.features.payment_methods.views;

import text.StringBuilderFactory;

import params.ViewParams;

import android.content.Context;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

import binding.PluginBinding;

import messaging.ChoiceFieldViewState;
import messaging.PlatformViewDefaults;

public final class PaymentMethodsViewFactory
extends PlatformViewFactory
{
    public final PluginBinding binding;
    public final FlutterFragmentActivity activity;

    public PaymentMethodsViewFactory(PluginBinding pluginBinding, FlutterFragmentActivity flutterFragmentActivity) {
        super(PlatformViewDefaults.INSTANCE);
        this.binding = pluginBinding;
        this.activity = flutterFragmentActivity;
    }

    @Override
    public final PlatformView a(int viewId, Context context, Object args) {
        Object entryObject;
        // The channel name is the prefix joined with the view id, so id 3 gives
        // "yuno/payment_methods_view/3" and each view instance talks over its own channel.
        ChoiceFieldViewState methodChannel =
            new ChoiceFieldViewState(this.binding.messenger, StringBuilderFactory.concat("yuno/payment_methods_view/", viewId));
        // Arguments that are not a Map count as absent, so every lookup below takes its default.
        Map argsMap = args instanceof Map ? (Map)args : null;
        if (context != null) {
            if (argsMap != null) {
                entryObject = argsMap.get("countryCode");
            } else {
                entryObject = null;
            }
            String countryCode = entryObject instanceof String ? (String) entryObject : null;
            if (countryCode == null) {
                countryCode = "";
            }
            Object valueObject = argsMap != null ? argsMap.get("checkoutSession") : null;
            String checkoutSession = valueObject instanceof String ? (String) valueObject : null;
            if (checkoutSession == null) {
                checkoutSession = "";
            }
            valueObject = argsMap != null ? argsMap.get("width") : null;
            // Any Number is accepted, so an int or a double sent from Dart both become a double,
            // and a missing width becomes 0.0.
            double width = valueObject instanceof Number ? ((Number) valueObject).doubleValue() : 0.0d;
            return new ProactiveCampaignAnalyticsDtoSerializer(context, methodChannel,
                this.activity, new ViewParams(checkoutSession, countryCode, width));
        }
        // A null context never reaches the view constructor; it ends here in an AssertionError.
        throw new AssertionError("Context is not allowed to be null when launching card view.");
    }
}
