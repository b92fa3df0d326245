/*
 * Adapts a token callback to the plugin's channel: invoke casts the bound receiver to
 * YunoSdkAndroidPlugin and sends the token, null included, under "ott" with a null third argument.
 */
package com.norreren.yuno_sdk_android

import androidx.lifecycle.DefaultLifecycleObserver

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to YunoSdkAndroidPlugin.onTokenUpdated: forwards the token over the channel as "ott".
internal class YunoSdkAndroidPluginOnCreate1(observer: DefaultLifecycleObserver) : FunctionReferenceImpl(1, observer, YunoSdkAndroidPlugin::class.java, "onTokenUpdated", "onTokenUpdated(Ljava/lang/String;)V", 0), (String?) -> Any? {
  public override fun invoke(token: String?) {
    val channels = (this.receiver as YunoSdkAndroidPlugin).channel
    channels.send("ott", token, null)
  }
}
