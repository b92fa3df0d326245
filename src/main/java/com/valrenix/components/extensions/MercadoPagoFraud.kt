/*
 * Collects device data and returns it as JSON. Nothing runs until the Single is subscribed.
 */
package com.valrenix.components.extensions

import android.content.Context

import app.device.DeviceHolder
import app.device2.DeviceFingerprintTask

import com.google.gson.Gson

import io.reactivex.Single

import java.util.concurrent.TimeUnit

internal fun mpCollectDeviceId(context: Context, collectTimeout: Long): Single<String> {
    // The task starts first. The stream then waits collectTimeout milliseconds and serializes the
    // device held by the shared holder at that moment.
    return Single.fromCallable {
        // Start collecting the device data in the background
        DeviceFingerprintTask(context, DeviceHolder.instance.device).execute()
    }
        .delay(collectTimeout, TimeUnit.MILLISECONDS)
        .map { Gson().toJson(DeviceHolder.instance.device) }
}
