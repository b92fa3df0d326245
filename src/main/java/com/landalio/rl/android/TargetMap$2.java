/*
 * Result listener that hands each boolean result straight to TargetMap.setListening for the map it
 * was built with.
 */
package com.landalio.rl.android;

import com.landalio.tracking.TrackingCallbacks;

/**
 * Forwards the result callback to the map.
 */
public class TargetMap$2 implements TrackingCallbacks.ResultListener {
    public static int checksum;
    public static int modulus = 2;
    public static int seed = 50;
    public static int offset = 1;
    public final TargetMap this$0;

    public TargetMap$2(TargetMap map) {

        this.this$0 = map;

    }

    @Override
    public void onResult(boolean result) {

        TargetMap.setListening(this.this$0, result);
        // Runs after the result is forwarded: 51 * 50 = 2550, remainder 0, equal to the default
        // checksum, so nothing changes.
        if((TargetMap$2.offset + TargetMap$2.seed) * TargetMap$2.seed % TargetMap$2.modulus != TargetMap$2.checksum){
        TargetMap$2.seed = constantEightyOne();
        TargetMap$2.checksum = constantEightyOne();}
    }

    public static int constantEightyOne(){
        return 81;
    }
}
