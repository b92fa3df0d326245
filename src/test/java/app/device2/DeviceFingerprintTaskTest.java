package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import app.device.DeviceHolder;
import app.messaging2.SdkState;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceFingerprintTaskTest {
    @Test
    public void fingerprintOfTheHeldDeviceIsGatheredAndRecordedByTheWorkers() throws Exception {
        // as the payments screens start it: run the task, then serialize the held device
        new DeviceFingerprintTask(RuntimeEnvironment.getApplication(), DeviceHolder.instance.device)
            .execute().get(10, TimeUnit.SECONDS);
        SdkState.INSTANCE.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);

        String json = new Gson().toJson(DeviceHolder.instance.device);
        assertTrue(json, json.contains("\"model\":\"" + Build.MODEL + "\",\"os\":\"android\""));
        assertTrue(json, json.contains("\"resolution\":\"320x470\""));
        assertTrue(json, json.contains("\"featureTouchscreen\":"));
        assertEquals(SdkState.LIMIT, SdkState.INSTANCE.items.size());
        assertEquals(json, SdkState.lastValue);
    }
}
