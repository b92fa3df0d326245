/*
 * The app's start: the Flutter host activity. configureFlutterEngine registers the app's
 * method channels with their native handlers and adds the payments plug-in.
 */
package com.cubostecnologia.zigcliente;

import app.fingerprint.DeviceFingerprintHandler;

import com.norreren.yuno_sdk_android.YunoSdkAndroidPlugin;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

import wd.v_2;

public class MainActivity extends FlutterFragmentActivity {
    public static final int NONE = 0;
    /** The device channel's name on the Dart side. */
    public static final String DEVICE_CHANNEL = "com.cubostecnologia.zigcliente/device";
    /** The messaging channel's name on the Dart side. */
    public static final String MESSAGING_CHANNEL = "com.cubostecnologia.zigcliente/messaging";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new v_2(flutterEngine.getDartExecutor().getBinaryMessenger(), DEVICE_CHANNEL)
            .setMethodCallHandler(new DeviceFingerprintHandler(this));
        v_2 messaging = new v_2(flutterEngine.getDartExecutor().getBinaryMessenger(), MESSAGING_CHANNEL);
        messaging.setMethodCallHandler(new MessagingChannel(this, messaging));
        flutterEngine.getPlugins().add(new YunoSdkAndroidPlugin());
    }
}
