/*
 * Collects the device screen's pixel size and its orientation, and returns them with the "screen"
 * definition as a harvest result. harvest builds a map through gatherScreenData. That map takes a
 * "WIDTHxHEIGHT" string from getScreenResolution and a label from the orientation property.
 * Resolution first tries getRealSize on the default display by reflection, and only falls back to
 * window metrics or a direct call if that throws.
 */
package br.com.solbetix.android_sdk.harvester

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.Display
import android.view.WindowInsets
import android.view.WindowManager

class ScreenHarvester : Harvester {
    override fun harvest(c: Context): HarvestResponse {
        val parsedData = this.gatherScreenData(c)
        return HarvestResponse(parsedData, getDefinition())
    }

    private fun gatherScreenData(context: Context): MutableMap<String, Any> {
        val mapInfo = mutableMapOf<String, Any>()

        // The value is always one string such as "1080x2400", never two separate numbers.
        mapInfo["resolution"] = getScreenResolution(context)
        mapInfo["orientation"] = orientation

        return mapInfo
    }

    private fun getScreenResolution(context: Context): String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        try {
            val point = Point()
            // Use reflection to invoke getRealSize()
            Display::class.java.getMethod("getRealSize", Point::class.java).invoke(wm.defaultDisplay, point)
            // Any exception from the reflective lookup or call is swallowed, and the
            // version-specific path below is tried instead.
            return "${point.x}x${point.y}"
        } catch (e: Exception) {
            // Do nothing.
        }

        // On API 30 and up the size comes from the current window bounds, adjusted by the
        // status-bar insets; below that, getRealSize is called directly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets.getInsets(WindowInsets.Type.statusBars())
            val width = metrics.bounds.width() - insets.left - insets.right
            val height = metrics.bounds.height() - insets.top - insets.bottom

            "${width}x${height}"
        } else {
            val display = wm.defaultDisplay
            val point = Point()
            display.getRealSize(point)

            "${point.x}x${point.y}"
        }
    }

    /**
     * Read from the system resources on every access, so it reflects the configuration at harvest
     * time; every value other than portrait, including undefined, is reported as "landscape".
     */
    private val orientation: String get() = when (Resources.getSystem().configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> "portrait"
        else -> "landscape"
    }

    override fun getDefinition(): HarvestDefinition {
        return HarvestDefinition("screen")
    }
}
