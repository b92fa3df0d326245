/*
 * Bundles an ApiCall with an int request code and a g_2 key into one immutable value whose fields
 * are set once in the constructor.
 */
package app.api.core;

public final class ApiCallEnvelope {
    public final ApiCall apiCall;
    public final int requestCode;
    public final com.google.android.gms.common.api.g_2 apiKey;

    public ApiCallEnvelope(ApiCall apiCall, int requestCode, com.google.android.gms.common.api.g_2 apiKey) {
        this.apiCall = apiCall;
        this.requestCode = requestCode;
        this.apiKey = apiKey;
    }
}
