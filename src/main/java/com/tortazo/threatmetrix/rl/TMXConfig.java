/* The profiler's configuration: the organisation id and the application context. */
package com.tortazo.threatmetrix.rl;

import android.content.Context;

public final class TMXConfig {
    String orgId;
    Context context;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }
}
