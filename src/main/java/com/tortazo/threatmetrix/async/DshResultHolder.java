/* What the device health module gives a profiling run once started: its device state flags. */
package com.tortazo.threatmetrix.async;

public final class DshResultHolder {
    public Object getResult() {
        return DbState.class;
    }
}
