/*
 * Binder that carries a GeolocatorLocationService reference, exposed through its public final
 * service field.
 */
package app.location;

import android.os.Binder;

import com.baseflow.geolocator.GeolocatorLocationService;

final public class LocationBinder extends Binder {
    public final GeolocatorLocationService service;

    public LocationBinder(GeolocatorLocationService service) {
        this.service = service;
    }
}
