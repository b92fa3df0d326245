/*
 * Forwards results from the location provider to a ResultSink. A location is serialized by
 * LocationMapper and sent through success. An error is sent through error with the code's string
 * form and codes.a(). The instance serves as both the listener and the callback, so one object
 * handles both outcomes for a stream.
 */
package app.location;

import geolocation.LocationListener;

import android.location.Location;

import com.baseflow.geolocator.GeolocatorLocationService;
import com.baseflow.geolocator.errors.ErrorCodes;

import util.LocationMapper;

import channel.EventSink;
import channel.ResultSink;

import callbacks.LocationCallback;

public final class LocationResultHandler implements LocationListener, LocationCallback {
    public final int mode;
    public final ResultSink callback;

    /**
     * The EventSink is kept as a ResultSink, so only success and error are ever called on it.
     */
    public LocationResultHandler(EventSink events, int mode) {
        this.mode = mode;
        callback = events;
    }

    @Override
    public final void onLocation(Location location) {
        // Every mode value reaches the same success call with the same serialized map.
        switch (mode) {
            case 0: {
                int i = GeolocatorLocationService.E;
                callback.success(LocationMapper.serialize(location));
                break;
            }
            default: {
                callback.success(LocationMapper.serialize(location));
                break;
            }
        }
    }

    @Override
    public final void onError(ErrorCodes codes) {
        // Every mode value sends the same error call with the same arguments.
        switch (mode) {
            case 1: {
                int i = GeolocatorLocationService.E;
                callback.error(codes.toString(), codes.a());
                break;
            }
            default: {
                callback.error(codes.toString(), codes.a());
                break;
            }
        }
    }
}
