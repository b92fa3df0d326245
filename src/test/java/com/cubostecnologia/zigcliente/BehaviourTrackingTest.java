package com.cubostecnologia.zigcliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.landalio.rl.android.ILandaLioConnector;
import com.landalio.tracking.CollectionSettings;
import com.landalio.tracking.InstanceHolder;
import com.landalio.tracking.LandaLioListener;
import com.landalio.tracking.RunningStatistics;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BehaviourTrackingTest {
    private final List<String> sent = new ArrayList<>();
    private final ILandaLioConnector connector = new ILandaLioConnector() {
        @Override
        public void setNewJourneyId(String journeyId) {
        }

        @Override
        public void sendData(String data) {
            sent.add(data);
        }
    };

    @Test
    public void touchesAndKeysOnMainActivityReachTheConnector() throws Exception {
        Start start = new Start(new PrintStream(new ByteArrayOutputStream(), true));
        LandaLioListener tracker = InstanceHolder.getInstance();
        tracker.setConnector(connector);

        tracker.startCollection(start.activity);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40f, 80f, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 40f, 80f, 0);
        start.activity.getWindow().getCallback().dispatchTouchEvent(down);
        start.activity.getWindow().getCallback().dispatchTouchEvent(up);
        tracker.registerKeyboardTarget("pin", false, start.activity);
        tracker.setCurrentKeyboardTarget("pin", start.activity);
        tracker.keyboardTargetTextChanged("pin", "", "7", start.activity);
        tracker.sendData(start.activity);
        tracker.stopCollection();

        assertEquals(1, sent.size());
        JSONArray data = new JSONArray(sent.get(0));
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            entries.add(data.getJSONArray(i).getString(0));
        }
        assertTrue(entries.toString(), entries.contains("touches") && entries.contains("keys") && entries.contains("events"));
        assertEquals("MainActivity", data.getJSONArray(entries.indexOf("page")).getString(1));
    }

    @Test
    public void anIgnoredActivityGivesNoData() {
        Start start = new Start(new PrintStream(new ByteArrayOutputStream(), true));
        LandaLioListener tracker = InstanceHolder.getInstance();
        tracker.setConnector(connector);
        CollectionSettings settings = new CollectionSettings(false);
        settings.setIgnoredActivities(Collections.singleton("MainActivity"));
        tracker.setConfig(settings);
        try {
            tracker.startCollection(start.activity);
            tracker.sendData(start.activity);

            assertEquals("", tracker.getData(start.activity));
            assertTrue(sent.isEmpty());
        } finally {
            tracker.setConfig(new CollectionSettings(false));
            tracker.stopCollection();
        }
    }

    @Test
    public void anActivityNotYetCollectedGivesNoData() {
        Start start = new Start(new PrintStream(new ByteArrayOutputStream(), true));

        assertEquals("", InstanceHolder.getInstance().getData(start.activity));
    }

    @Test
    public void aFreshAxisSummaryGivesTheSmallestValueItRecorded() throws Exception {
        RunningStatistics axis = new RunningStatistics();
        axis.addValue(9.81);
        axis.addValue(9.7);

        assertEquals(9.7, axis.toSummary().getDouble(2), 0.0);
    }
}
