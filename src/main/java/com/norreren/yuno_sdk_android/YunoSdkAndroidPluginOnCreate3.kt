/*
 * Adapts an enrollment-state callback to the plugin's channel by turning the state string into an
 * integer code and sending it under "enrollmentStatus".
 */
package com.norreren.yuno_sdk_android

import androidx.lifecycle.DefaultLifecycleObserver

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to YunoSdkAndroidPlugin.onEnrollmentStateChange: sends the state's numeric code as "enrollmentStatus".
internal class YunoSdkAndroidPluginOnCreate3(observer: DefaultLifecycleObserver) : FunctionReferenceImpl(1, observer, YunoSdkAndroidPlugin::class.java, "onEnrollmentStateChange", "onEnrollmentStateChange(Ljava/lang/String;)V", 0), (String?) -> Any? {
  public override fun invoke(state: String?) {
    // Unknown states map to the same code as INTERNAL_ERROR.
    val status = when (state) {
      // Null passes through as null; matching is exact and case-sensitive, so "succeeded" gets 4.
      null -> null

      "SUCCEEDED" -> 1
      "REJECT" -> 0
      "FAIL" -> 2
      "INTERNAL_ERROR" -> 4
      "PROCESSING" -> 3
      "CANCELED" -> 5
      else -> 4
    }
    // The cast throws if the bound receiver is not a YunoSdkAndroidPlugin.
    val channels = (this.receiver as YunoSdkAndroidPlugin).channel
    channels.send("enrollmentStatus", status, null)
  }
}
