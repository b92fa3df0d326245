/*
 * Asks the user to confirm the device's lock-screen credential through the platform
 * KeyguardManager and maps the outcome to a TMXStrongAuth status. authenticate() first checks the
 * callback. It then fetches a system service whose name is built by StringDecoder, accepts it only
 * if it is a KeyguardManager, and builds the confirm-credential Intent. Finally it hands that
 * Intent to the caller's callback, which must launch it and return the activity result code.
 * Failures before launching give NOT_POSSIBLE, an exception from the callback gives FAILED, and
 * the result code picks OK, CANCELLED or FAILED.
 */
package com.tortazo.threatmetrix.rl.auth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.tortazo.threatmetrix.rl.TMXStrongAuth;

import javax.annotation.Nullable;

public class DeviceCredentialAuth {

    private static final String logTag = TmxLogger.getClassTag(DeviceCredentialAuth.class);

    private DeviceCredentialAuth() {
    }

    public static int seedA = 1;
    public static int modulus = 2;
    public static int expected = 70;

    static {
        if ((seedA + expected) * expected % modulus != 0) {
            expected = 26;
            seedA = getOffset();
        }
    }

    public static int getOffset() {
        return 74;
    }

    /**
     * The annotation only tells lint that API 21 is assumed, and
     * createConfirmDeviceCredentialIntent exists only from that level. It adds no runtime check,
     * so callers must guard the SDK version themselves.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static TMXStrongAuth.AuthenticationStatus authenticate(final Context context,
                                                                  @Nullable final String title,
                                                                  @Nullable final String description,
                                                                  @Nullable final TMXStrongAuth.StrongAuthCallback callback) {

        //Validate Callback Method
        if (callback == null) {
            TmxLogger.logger.d(logTag,StringDecoder.decodeString("",(char) (0x1A884CE3 ^ AuthKeyProviderA.nextKeyPart()),(char) (0x9EBB5344 ^ RandomStateGenerator.seedValue()),(char) (0x52D6BE9C ^ SeedGenerator.nextSeed())));
            // Without a callback nothing can launch the Intent, so no attempt is made.
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
        }

        //Retrieve a system service; only a KeyguardManager is accepted
        Object keyguardService = context.getSystemService(StringDecoder.decodeString("",
                (char) (0x1A884C02 ^ AuthKeyProviderA.nextKeyPart()),(char) (0x52D6BEE1 ^ SeedGenerator.nextSeed()),(char) (0x9EBB53A0 ^ RandomStateGenerator.seedValue())));

        // instanceof also rejects null, so a missing service takes this same path.
        if (!(keyguardService instanceof KeyguardManager)) {
            TmxLogger.logger.d(logTag,StringDecoder.decodeIndexed("",(char) (0x1A884C31 ^ AuthKeyProviderA.nextKeyPart()),(char) (0x52D6BE98 ^ SeedGenerator.nextSeed())));
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
        }

        KeyguardManager keyguardManager = ((KeyguardManager) keyguardService);

        // The platform returns null here when no secure lock screen is set up. Title and
        // description may be null, and the system then uses its own text.
        @Nullable
        final Intent credentialIntent = keyguardManager.createConfirmDeviceCredentialIntent(title, description);

        //Validate if an Intent for authentication
        if (credentialIntent == null) {
            TmxLogger.logger.d(logTag,StringDecoder.decodeString("",(char) (0x1A884C4F ^ AuthKeyProviderA.nextKeyPart()),(char) (0x9EBB530D ^ RandomStateGenerator.seedValue()),(char) (0x9EBB53A7 ^ RandomStateGenerator.seedValue())));
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
        }

        int result;
        try {
            // The callback must start the Intent and block until it can return the activity's
            // result code. Any Throwable it raises, Errors included, is logged with its text and
            // reported as FAILED instead of propagating.
            result = callback.callIntent(credentialIntent);
        } catch (Throwable t) {
            TmxLogger.e(logTag,StringDecoder.decodeIndexed("",(char) (0x1A884C40 ^ AuthKeyProviderA.nextKeyPart()),(char) (0x9EBB53A6 ^ RandomStateGenerator.seedValue()))
                    + t.toString());
            if ((seedA + expected) * expected % modulus != 0) {
                seedA = 20;
                expected = 9;
            }
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
        }

        //Validate Authentication Flow
        if (result == Activity.RESULT_OK)
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK;
        else if (result == Activity.RESULT_CANCELED) {
            // RESULT_CANCELED (0) means the user left the confirmation screen without confirming.
            TmxLogger.logger.d(logTag,StringDecoder.decodeString("",(char) (0x336259FD ^ AuthKeyProviderC.nextKeyPart()),(char) (0x1A884C33 ^ AuthKeyProviderA.nextKeyPart()),(char) (0x1A884C96 ^ AuthKeyProviderA.nextKeyPart())));
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED;
        } else {
            // Any other code, such as a custom value returned by the callback, is logged with its
            // number and counts as failure.
            TmxLogger.logger.d(logTag,StringDecoder.decodeIndexed("",(char) (0x33625914 ^ AuthKeyProviderC.nextKeyPart()),(char) (0x336259F7 ^ AuthKeyProviderC.nextKeyPart())) + result);
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
        }

    }


}
