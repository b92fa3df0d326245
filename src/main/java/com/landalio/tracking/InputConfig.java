/*
 * How one input field is collected: its mode (F plain, FA anonymised, FD digits only, FM masked),
 * the sample rate its tracker sets, and whether the field is enabled and shown.
 */
package com.landalio.tracking;

import android.widget.EditText;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class InputConfig {
    public enum Mode { F, FA, FD, FM }

    private final WeakReference<EditText> field;
    private Mode mode = Mode.F;
    private int sampleRate;

    public InputConfig(EditText field) {
        this.field = new WeakReference<>(field);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** A field not bound to a view is active; a bound one while it is shown. */
    public boolean isActive() {
        EditText view = field.get();
        return view == null || view.isShown();
    }

    public boolean isEnabled() {
        EditText view = field.get();
        return view == null || view.isEnabled();
    }

    public JSONObject getJsonPayload() {
        JSONObject payload = new JSONObject();
        try {
            payload.put("mode", mode.name());
            payload.put("sampleRate", sampleRate);
            EditText view = field.get();
            if (view != null) {
                payload.put("inputType", view.getInputType());
            }
        } catch (JSONException e) {
            // names and ints are always JSON
        }
        return payload;
    }

    public JSONObject getConfigSnapshot() {
        return getJsonPayload();
    }
}
