package com.landalio.rl.android;

import android.app.Activity;

import com.landalio.tracking.RootDetector;

/**
 * Runs the root check for the given activity and reports the result to the map.
 */
public class TargetMap$3 implements Runnable{
    public final TargetMap this$0;
    public final Activity val$activity;

    public TargetMap$3(TargetMap map, Activity activity) {

        this.this$0 = map;
        this.val$activity = activity;
    }

    @Override
    public void run() {
        TargetMap.setCachedFlag(this.this$0, RootDetector.RootChecker.isRooted(this.val$activity));
        int i = 2;
        // Both loops throw at once; the method always ends with the return below
        try {
            while (true) {
                int[] array = new int[-1];
            }
        } catch (Exception e) {
            try {
                while (true) {
                    i /= 0;
                }
            } catch (Exception inner) {
                return;
            }
        }

    }
}
