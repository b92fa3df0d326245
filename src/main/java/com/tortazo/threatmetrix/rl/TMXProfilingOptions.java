/* Options of one profiling run: its session id and the caller's custom attributes. */
package com.tortazo.threatmetrix.rl;

import java.util.List;

public final class TMXProfilingOptions {
    List<String> customAttributes;
    String sessionId;

    public TMXProfilingOptions setCustomAttributes(List<String> customAttributes) {
        this.customAttributes = customAttributes;
        return this;
    }

    public TMXProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }
}
