package com.tortazo.threatmetrix.rl;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TMXProfilingTest {
    @Test
    public void aRunSurvivesModulesWhoseDecodedNamesAreEmptyAndIsPartial() throws Exception {
        TMXProfiling.getInstance().init(new TMXConfig().setOrgId("org-1").setContext(RuntimeEnvironment.getApplication()));
        BlockingQueue<TMXProfiling.Result> ended = new ArrayBlockingQueue<>(1);

        TMXProfiling.getInstance().profile(new TMXProfilingOptions().setSessionID("s-1"), ended::add);
        TMXProfiling.Result result = ended.poll(10, TimeUnit.SECONDS);

        assertEquals(TMXProfiling.Status.TMX_PARTIAL, result.getStatus());
        assertEquals("s-1", result.getSessionID());
        assertEquals(Build.MODEL, result.getProfile().get("model"));
        assertEquals(64, ((String) result.getProfile().get("device_hash")).length());
        // each module looks up its entry class by a decoded name, which is empty
        assertEquals(TMXProfiling.MODULE_INITIALIZERS.length, result.getFailedModules().size());
        for (String failure : result.getFailedModules().values()) {
            assertEquals("java.lang.ClassNotFoundException: ", failure);
        }
    }
}
