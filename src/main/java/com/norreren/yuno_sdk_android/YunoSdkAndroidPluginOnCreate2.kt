/*
 * Adapts a payment-state callback to the plugin's channel: invoke takes the bound
 * YunoSdkAndroidPlugin receiver and sends the converted state under "status".
 */
package com.norreren.yuno_sdk_android

import androidx.lifecycle.DefaultLifecycleObserver

import com.google.android.gms.internal.measurement.s4_2

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to YunoSdkAndroidPlugin.onPaymentStateChange: sends the state's numeric code as "status".
internal class YunoSdkAndroidPluginOnCreate2(observer: DefaultLifecycleObserver) : FunctionReferenceImpl(1, observer, YunoSdkAndroidPlugin::class.java, "onPaymentStateChange", "onPaymentStateChange(Ljava/lang/String;)V", 0), (String?) -> Any? {
  public override fun invoke(state: String?) {
    val channels = (this.receiver as YunoSdkAndroidPlugin).channel
    // A null state is sent as null without calling s4_2.g; any other state is sent as the result
    // of s4_2.g.
    channels.send("status", state?.let { s4_2.g(it) }, null)
  }
}
