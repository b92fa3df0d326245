/*
 * Holds five untyped values whose meaning depends on which interface method runs. As a location
 * listener or callback it reads a serializer, a shared one-element flag, a pending request, a
 * request id and a result callback, then cleans up the request and reports only the first location
 * or error. As a completer resolver it reads a video session, config input, timebase, encoder info
 * and spec, builds an encoder config and creates the session's encoder. Building it with values
 * for one role and calling the other role's methods fails on the casts.
 */
package app.location;

import geolocation.LocationListener;
import geolocation.PendingRequest;

import android.location.Location;

import androidx.camera.core.impl.Timebase;
import androidx.camera.video.f0_2;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.encoder.c0_2;
import androidx.camera.video.internal.encoder.m_2;
import androidx.camera.video.n_2;
import androidx.camera.video.y1_2;
import androidx.camera.video.z1_2;

import com.baseflow.geolocator.errors.ErrorCodes;

import util.LocationMapper;

import camera.CameraOptions;
import camera.ConfigInput;

import channel.ResultCallback;

import futures.CompleterResolver;
import callbacks.LocationCallback;

public final class VideoEncoderConfigurer implements LocationListener, LocationCallback, CompleterResolver {
    /**
     * Each method casts these slots to its own types, so what they must hold depends on which
     * interface the instance is called through.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public VideoEncoderConfigurer(Object first,
                                  Object second,
                                  Object third,
                                  Object fourth,
                                  Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void onLocation(Location location) {
        ProactiveMessageAnalyticsEventSerializer serializer = (ProactiveMessageAnalyticsEventSerializer)this.first;
        // The array is a shared reference, so whichever of onLocation or onError runs first sets
        // it, and any later call on an instance holding the same array does nothing.
        boolean[] alreadyCancelled = (boolean[]) this.second;
        PendingRequest request = (PendingRequest) this.third;
        String requestId = (String) this.fourth;
        ResultCallback callback = (ResultCallback) this.fifth;
        if (!alreadyCancelled[0]) {
            alreadyCancelled[0] = true;
            // The request is removed from activeRequests, cancelled and its id freed before the
            // result is reported, so it is no longer tracked when the callback runs.
            serializer.locationManager.activeRequests.remove(request);
            request.cancel();
            serializer.activeRequestIds.remove(requestId);
            callback.success(LocationMapper.serialize(location));
        }
    }

    @Override
    public final void onError(ErrorCodes codes) {
        ProactiveMessageAnalyticsEventSerializer serializer = (ProactiveMessageAnalyticsEventSerializer)this.first;
        boolean[] alreadyCancelled = (boolean[]) this.second;
        PendingRequest request = (PendingRequest) this.third;
        String requestId = (String) this.fourth;
        ResultCallback callback = (ResultCallback) this.fifth;
        if (!alreadyCancelled[0]) {
            alreadyCancelled[0] = true;
            serializer.locationManager.activeRequests.remove(request);
            request.cancel();
            serializer.activeRequestIds.remove(requestId);
            // The error is sent with the code's string form, a null in the middle argument and
            // codes.a().
            callback.error(codes.toString(), null, codes.a());
        }
    }

    @Override
    public final Object attachCompleter(androidx.concurrent.futures.b_2 completer) {
        z1_2 session = (z1_2) this.first;
        ConfigInput configInput = (ConfigInput) this.second;
        Timebase timebase = (Timebase) this.third;
        androidx.camera.video.internal.a_2 encoderInfo = (androidx.camera.video.internal.a_2) this.fourth;
        f0_2 spec = (f0_2) this.fifth;
        CameraOptions cameraOptions = configInput.options;
        // The cast of spec to n_2 and the config building happen outside the try, so a failure
        // there is not caught by the handler below.
        androidx.camera.video.internal.encoder.g_2 encoderConfig = androidx.camera.video.internal.config.g_2.b(
                androidx.camera.video.internal.config.g_2.c(spec, cameraOptions, encoderInfo), timebase,
                ((n_2) spec).a, configInput.resolution, cameraOptions, configInput.frameRate);
        try {
            c0_2 encoder = session.c.a(session.a, encoderConfig);
            // The encoder is stored on the session before its input type is checked, so session.d
            // is set even when the input is then rejected.
            session.d = encoder;
            m_2.b_2 input = encoder.f;
            // Only an m_2.c_2 input gets the y1_2 callback registered with session.b; any other
            // input type goes to completer.d as an AssertionError.
            if (input instanceof m_2.c_2) {
                m_2.c_2 surfaceInput = (m_2.c_2)input;
                y1_2 callback = new y1_2(session, completer, configInput);
                surfaceInput.d(session.b, callback);
            } else {
                completer.d(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
            }
        } catch (InvalidConfigException invalidConfigException) {
            // An InvalidConfigException from creating or setting up the encoder is logged under
            // the VideoEncoderSession tag and then given to completer.d.
            com.google.firebase.crashlytics.internal.common.f_2.a0("VideoEncoderSession", "Unable to initialize video encoder.", invalidConfigException);
            completer.d(invalidConfigException);
        }
        // This string, naming the session, is returned on every path, including after an error has
        // been given to the completer.
        return "ConfigureVideoEncoderFuture " + session;
    }
}
