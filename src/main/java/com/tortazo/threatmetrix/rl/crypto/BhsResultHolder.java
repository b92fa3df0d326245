/* What the behaviour module gives a profiling run once started: the behaviour tracker (the listener InstanceHolder hands out). */
package com.tortazo.threatmetrix.rl.crypto;

import com.landalio.tracking.InstanceHolder;

public final class BhsResultHolder {
    public Object getResult() {
        return InstanceHolder.getInstance();
    }
}
