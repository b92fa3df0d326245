/*
 * Gathers hardware and software properties on a background thread into the Fingerprint of the
 * given Device. It then hands the context and device to the shared SdkState and starts a thread
 * built from that state. Build and display data come first, then memory and storage, a DRM device
 * identifier, feature flags and build strings, and finally the CPU ABI read through a system
 * property. When context or device is null all collection is skipped, but the call still blocks
 * for about three seconds. It always returns an empty string, so its only effects are those on the
 * device and SdkState.
 */
package app.device2;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.material.textfield.h_2;
import com.quanerex.android.device.sdk.domain.Device;
import com.quanerex.android.device.sdk.domain.Fingerprint;
import com.quanerex.android.device.sdk.domain.VendorId;
import com.quanerex.android.device.sdk.domain.VendorSpecificAttributes;
import com.quanerex.android.device.sdk.managers.DataCollectorManager;
import com.quanerex.android.device.sdk.utils.UuidConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.messaging2.ScheduleWorker;
import app.messaging2.SdkState;

/**
 * The String arguments passed to execute are ignored.
 */
public final class DeviceFingerprintTask extends AsyncTask<String, Void, String> {
    public final Context context;
    public final Device device;
    public final DataCollectorManager collector;

    public DeviceFingerprintTask(Context context, Device device) {
        this.context = context;
        this.device = device;
        this.collector = new DataCollectorManager();
    }

    @Override
    public final String doInBackground(String... strings) {

        if (context != null && device != null) {
            // An existing fingerprint is reused, so fields not set here keep their earlier values;
            // a new one is attached only when none exists.
            Fingerprint fingerprint = device.a();
            if (fingerprint == null) {
                fingerprint = new Fingerprint();
                device.b(fingerprint);
            }
            fingerprint.model = Build.MODEL;
            fingerprint.os = "android";
            fingerprint.systemVersion = Build.VERSION.RELEASE;

            // "window" is the value of Context.WINDOW_SERVICE; if the service is missing, the
            // resolution is an empty string instead of failing.
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            String resolution;
            if (windowManager == null) {
                resolution = "";
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                // Pixel dimensions, e.g. "1080x2340".
                resolution = metrics.widthPixels + "x" + metrics.heightPixels;
            }
            fingerprint.resolution = resolution;

            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // totalMem is in bytes, unlike the disk sizes below.
            fingerprint.ram = memoryInfo.totalMem;

            // Sizes in megabytes
            StatFs totalStat = new StatFs(Environment.getDataDirectory().getPath());
            // The cast to long happens before multiplying, so large volumes do not overflow int:
            // 4096-byte blocks times 30,000,000 blocks over 1048576 gives 117187.
            fingerprint.diskSpace = (long) totalStat.getBlockSize() * totalStat.getBlockCount() / 1048576L;
            StatFs freeStat = new StatFs(Environment.getDataDirectory().getPath());
            // Counts only blocks available to the app, not every free block.
            fingerprint.freeDiskSpace = (long) freeStat.getBlockSize() * freeStat.getAvailableBlocks() / 1048576L;

            String widevineId = null;
            MediaDrm drm = null;
            try {
                // Throws UnsupportedSchemeException when the device lacks the scheme in UuidConstants.WIDEVINE_UUID; any
                // failure leaves widevineId null.
                drm = new MediaDrm(UuidConstants.WIDEVINE_UUID);
                byte[] deviceUniqueId = drm.getPropertyByteArray("deviceUniqueId");
                if (deviceUniqueId != null) {
                    // NO_WRAP keeps the encoded id on one line.
                    widevineId = Base64.encodeToString(deviceUniqueId, Base64.NO_WRAP);
                }
            } catch (UnsupportedSchemeException e) {
                Log.w("e", "Error when trying to get widevine id: " + e.getMessage());
            } catch (Exception e) {
                Log.w("e", "Error getting widevine id: " + e.getMessage());
            } finally {
                // The DRM object is released whenever it was created; the two version checks
                // together cover every API level.
                if (drm != null) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk <= Build.VERSION_CODES.O_MR1) {
                        drm.release();
                    }
                    if (sdk >= Build.VERSION_CODES.P) {
                        drm.release();
                    }
                }
            }
            // Adds a vendor id only for a non-empty value, so a failed lookup adds no entry.
            if (widevineId != null && !widevineId.isEmpty()) {
                fingerprint.vendorIds.add(new VendorId("widevine_id", widevineId));
            }

            VendorSpecificAttributes attributes = new VendorSpecificAttributes();
            attributes.e(context.getPackageManager().hasSystemFeature("android.hardware.camera"));
            attributes.g(context.getPackageManager().hasSystemFeature("android.hardware.camera.flash"));
            attributes.h(context.getPackageManager().hasSystemFeature("android.hardware.camera.front"));
            attributes.q(Build.PRODUCT);
            attributes.b(Build.DEVICE);

            String cpuAbi = null;
            BufferedReader reader = null;
            Process process = null;
            try {
                // Runs the getprop command and keeps only the first output line; an IOException
                // leaves cpuAbi null, and that null is passed on.
                process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
                InputStream inputStream = process.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream), 1024);
                String line = reader.readLine();
                // The reader is closed again in finally; a second close on a BufferedReader has no
                // effect.
                reader.close();
                cpuAbi = line;
            } catch (IOException e) {
                Log.e("c", "Unable to read sysprop ro.product.cpu.abi", e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        Log.e("c", "Exception while closing InputStream", e);
                    }
                }
                if (process != null) {
                    process.destroy();
                }
            }
            attributes.p(cpuAbi);

            attributes.a(Build.BRAND);
            attributes.c(context.getPackageManager().hasSystemFeature("android.hardware.sensor.accelerometer"));
            attributes.d(context.getPackageManager().hasSystemFeature("android.hardware.bluetooth"));
            attributes.f(context.getPackageManager().hasSystemFeature("android.hardware.sensor.compass"));
            attributes.i(context.getPackageManager().hasSystemFeature("android.hardware.location.gps"));
            attributes.j(context.getPackageManager().hasSystemFeature("android.hardware.sensor.gyroscope"));
            attributes.k(context.getPackageManager().hasSystemFeature("android.hardware.microphone"));
            attributes.l(context.getPackageManager().hasSystemFeature("android.hardware.nfc"));
            attributes.m(context.getPackageManager().hasSystemFeature("android.hardware.telephony"));
            attributes.n(context.getPackageManager().hasSystemFeature("android.hardware.touchscreen"));
            attributes.o(Build.MANUFACTURER);
            // Logical density factor, e.g. 3.0 on a 480 dpi display.
            attributes.r(context.getResources().getDisplayMetrics().density);
            fingerprint.vendorSpecificAttributes = attributes;

            SdkState state = SdkState.INSTANCE;
            // The state's fields and worker list are replaced while its lock is held, and the
            // thread starts only after they are set.
            synchronized (state) {
                state.context = context;
                state.device = device;
                ArrayList<ScheduleWorker> workers = new ArrayList<>();
                // One ScheduleWorker per SdkState.LIMIT, each holding the same state.
                for (int i = 0; i < SdkState.LIMIT; i++) {
                    workers.add(new ScheduleWorker(state));
                }
                state.items = workers;
                new Thread(new h_2(state, 8)).start();
            }
        }

        // Nothing counts this latch down, so the task waits out the full timeout.
        CountDownLatch latch = new CountDownLatch(1);

        try {
            // The await result is ignored; an interrupt is only logged, and the method goes on to
            // return.
            latch.await(3L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i(
                    "a",
                    String.format(
                            "error when trying to wait for location updates: %s", e.getMessage()));
        }

        return "";
    }
}
