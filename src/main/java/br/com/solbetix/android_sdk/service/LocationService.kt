/*
 * Keeps the device's last known location and its reverse-geocoded address in a process-wide
 * singleton, and copies them into a caller's map. getLastLocation checks location permissions,
 * asks the fused location provider for the last fix, and passes it to reverseGeocodeLocation. That
 * method fills locationData and addressData asynchronously, through a listener on API 33 and up or
 * on a background thread before that. setLocationInformation reads whatever has been stored by
 * then, so calling it before geocoding finishes leaves the map without location keys. Both fields
 * are set together, and only when at least one address came back.
 */
package br.com.solbetix.android_sdk.service

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import java.util.Locale

object LocationService {

    // region Data Instances

    private var addressData: Address? = null
    private var locationData: Location? = null

    // endregion

    // region Public Methods

    @SuppressLint("MissingPermission")
    fun getLastLocation(context: Context, geoDisabled: Boolean) {
        if (geoDisabled) return
        // The lookup is skipped only when neither fine nor coarse location is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return

        val geoCoder = Geocoder(context, Locale.getDefault())
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { reverseGeocodeLocation(geoCoder, it) }
    }

    private fun reverseGeocodeLocation(geocoder: Geocoder, location: Location?) {
        // A null last location, meaning no fix is available, ends here and leaves the stored data
        // unchanged.
        if (location == null) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val listener = object : Geocoder.GeocodeListener {
                override fun onError(errorMessage: String?) {
                    // Do nothing.
                }
                override fun onGeocode(addresses: MutableList<Address>) {
                    if (addresses.isNotEmpty()) {
                        locationData = location
                        addressData = addresses.first()
                    }
                }
            }
            // Asks for at most one address; onError leaves any previously stored values in place.
            geocoder.getFromLocation(location.latitude, location.longitude, 1, listener)

        } else {
            // Before API 33, the blocking getFromLocation overload runs on a new thread so the
            // caller is not blocked; exceptions are swallowed and leave earlier values untouched.
            Thread(Runnable {
                try {
                    val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    if (addresses == null || addresses.size <= 0) return@Runnable

                    locationData = location
                    addressData = addresses.first()
                } catch (exception: Exception) {
                    // Do nothing.
                }
            }).start()
        }
    }

    /**
     * Writes only the keys that have data: country, region and city from the address, and latitude
     * and longitude as doubles from the location. Keys already in the map are overwritten.
     */
    fun setLocationInformation(connectivityMap: MutableMap<String, Any>) {
        if (this.addressData != null) {
            connectivityMap["country"] = this.addressData!!.countryName
            connectivityMap["region"] = this.addressData!!.adminArea
            connectivityMap["city"] = this.addressData!!.subAdminArea
        }

        if (this.locationData != null) {
            connectivityMap["latitude"] = this.locationData!!.latitude
            connectivityMap["longitude"] = this.locationData!!.longitude
        }
    }

    // endregion

}
