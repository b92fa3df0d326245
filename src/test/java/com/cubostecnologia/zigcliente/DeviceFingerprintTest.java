package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceFingerprintTest {
    @Test
    public void getDeviceFingerprintAnswersTheSessionIdOfAFreshProfilingRun() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Start start = new Start(new PrintStream(bytes, true));

        start.feed(MainActivity.DEVICE_CHANNEL + " getDeviceFingerprint");
        start.feed(MainActivity.DEVICE_CHANNEL + " getDeviceFingerprint");

        String uuid = "\"[0-9a-f]{8}-[0-9a-f]{4}-4[0-9a-f]{3}-[89ab][0-9a-f]{3}-[0-9a-f]{12}\"";
        String[] answers = bytes.toString().split("\n");
        String expected = MainActivity.DEVICE_CHANNEL + " getDeviceFingerprint -> " + uuid;
        assertTrue(bytes.toString(), answers.length == 2 && answers[0].matches(expected) && answers[1].matches(expected));
        assertTrue("each run has its own session", !answers[0].equals(answers[1]));
    }
}
