package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void deviceIdIsHandedOutOnceAndUnknownMethodsAreNotImplemented() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Start start = new Start(new PrintStream(bytes, true));
        start.activity.getSharedPreferences("api", 0).edit().putString("deviceId", "d-42").apply();

        start.feed(MainActivity.DEVICE_CHANNEL + " getDeviceId");
        start.feed(MainActivity.DEVICE_CHANNEL + " getDeviceId");
        start.feed(MainActivity.DEVICE_CHANNEL + " getBatteryLevel");

        String channel = MainActivity.DEVICE_CHANNEL;
        assertEquals(channel + " getDeviceId -> \"d-42\"\n" + channel + " getDeviceId -> \"\"\n"
            + channel + " getBatteryLevel -> not implemented\n", bytes.toString());
    }
}
