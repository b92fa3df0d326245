/*
 * Answers named method calls for the host activity by dispatching on the name in call.a.
 * getDeviceFingerprint starts a ThreatMetrix profiling run that reports through a c_2 holding
 * result. getDeviceId hands back a stored preference value, and any other name goes to result.b().
 */
package app.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

import be.e_2;

import com.cubostecnologia.zigcliente.MainActivity;
import com.tortazo.threatmetrix.rl.TMXConfig;
import com.tortazo.threatmetrix.rl.TMXProfiling;
import com.tortazo.threatmetrix.rl.TMXProfilingOptions;

import io.flutter.plugins.firebase.analytics.c_2;

import java.util.UUID;

import wd.p_2;
import wd.q_2;
import wd.t_2;
import wd.u_2;

public final class DeviceFingerprintHandler implements t_2 {
    public final MainActivity activity;
    
    public DeviceFingerprintHandler(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onMethodCall(p_2 call, u_2 result) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {
        int none = MainActivity.NONE;
        Context context = this.activity;
        String method = call.a;
        if (e_2.g(method, "getDeviceFingerprint")) {
            TMXProfilingOptions customAttributes = new TMXProfilingOptions().setCustomAttributes(null);
            TMXConfig config = new TMXConfig().setOrgId("YOUR_TMX_ORG_ID").setContext(context);
            // Each request gets a fresh random UUID as its profiling session id, so no two calls
            // share a session.
            String uuid = UUID.randomUUID().toString();
            // The shared profiler is initialised with the config on every request, before profile
            // is called with the options.
            TMXProfiling.getInstance().init(config);
            customAttributes.setSessionID(uuid);
            TMXProfiling.getInstance().profile(customAttributes, new c_2(result, 5));
        } else if (e_2.g(method, "getDeviceId")) {
            // the stored id is handed out once and then removed
            SharedPreferences sharedPreferences = context.getSharedPreferences("api", 0);
            String deviceId = sharedPreferences.getString("deviceId", "");
            // The read and the removal happen in one call; apply updates the in-memory preferences
            // at once and writes to disk later, so a second call no longer sees the id.
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove("deviceId");
            edit.apply();
            ((q_2) result).a(deviceId);
        } else {
            ((q_2) result).b();
        }
    }
}
