/*
 * Runnable that reads the default WebView user agent for the captured Activity and passes it to
 * TargetMap.setPendingTag for the captured map.
 */
package com.landalio.rl.android;

import android.app.Activity;
import android.webkit.WebSettings;

/**
 * Reads the default WebView user agent and hands it to the map.
 */
public class TargetMap$1 implements Runnable {
    public static int modulus = 2;
    public static int offset = 1;
    public final TargetMap this$0;
    public final Activity val$activity;

    public TargetMap$1(TargetMap map, Activity activity) {

        this.this$0 = map;
        this.val$activity = activity;
    }

    @Override
    public void run() {
        int value = constantFiftyFour();
        // 55 * 54 = 2970, remainder 0 with modulus 2, so offset keeps its value.
        if ((offset + value) * value % modulus != 0){
            offset = constantFiftyFour();
        }
        TargetMap.setPendingTag(this.this$0, WebSettings.getDefaultUserAgent(this.val$activity));
    }

    public static int constantFiftyFour(){
        return 54;
    }
}
