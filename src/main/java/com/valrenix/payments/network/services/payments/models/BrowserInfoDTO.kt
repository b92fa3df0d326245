/*
 * The browser data sent for 3-D Secure. Callers build it with the JSON names and read it with Kotlin names.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrowserInfoDTO(
    @SerializedName("browser_time_difference") val browser_time_difference: String? = null,
    @SerializedName("color_depth") val color_depth: String? = null,
    @SerializedName("java_enabled") val java_enabled: Boolean? = null,
    @SerializedName("screen_width") val screen_width: String? = null,
    @SerializedName("screen_height") val screen_height: String? = null,
    @SerializedName("user_agent") val user_agent: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("javascript_enabled") val javascript_enabled: Boolean? = null,
    @SerializedName("accept_browser") val accept_browser: String? = null,
    @SerializedName("accept_content") val accept_content: String? = null,
    @SerializedName("accept_header") val accept_header: String? = null,
) : Parcelable {
    val browserTimeDifference get() = browser_time_difference
    val colorDepth get() = color_depth
    val javaEnabled get() = java_enabled
    val screenWidth get() = screen_width
    val screenHeight get() = screen_height
    val userAgent get() = user_agent
    val javascriptEnabled get() = javascript_enabled
    val acceptBrowser get() = accept_browser
    val acceptContent get() = accept_content
    val acceptHeader get() = accept_header
}
