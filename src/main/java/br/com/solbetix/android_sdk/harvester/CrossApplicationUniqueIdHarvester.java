/*
 * Derives an identifier by concatenating the OS release, API level, build display id, model, CPU
 * architecture, ANDROID_ID and device name. The result is hashed with SHA-256 and returned as
 * uppercase hex under a CRITICAL definition. Identical inputs always give the same 64-character
 * string.
 */
package br.com.solbetix.android_sdk.harvester;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import annotations.DataClassAnnotation;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

import util.StringBuilderFactory;

/**
 * Class responsible for harvesting a unique id derived from build properties, the android id and the device's name.
 */
@DataClassAnnotation
public final class CrossApplicationUniqueIdHarvester implements Harvester {
    @Override
    @NotNull
    public HarvestDefinition getDefinition() {
        return new HarvestDefinition("crossApplicationUniqueId", CriticalityLevel.CRITICAL);
    }

    @Override
    @NotNull
    public HarvestResponse harvest(@NotNull Context c) throws NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(c, "c");
        return new HarvestResponse(this.getAppUniqueId(c), getDefinition(), null, null, 12, null);
    }

    private final String getAppUniqueId(Context c) throws NoSuchAlgorithmException {
        StringBuilder builder = StringBuilderFactory.create(Build.VERSION.RELEASE + Build.VERSION.SDK_INT + Build.DISPLAY
                + Build.MODEL + System.getProperty("os.arch")
                + Settings.Secure.getString(c.getContentResolver(), "android_id"));
        // The parts are joined with no separator, and a null ANDROID_ID or device name is appended
        // as the text null rather than causing a failure.
        String uniqueIdSource = builder.append(Settings.Global.getString(c.getContentResolver(), "device_name")).toString();
        return this.hashString(uniqueIdSource);
    }

    private final String hashString(String input) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash =  input.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(hash, "this as java.lang.String).getBytes(charset)");
        hash = digest.digest(hash);
        // SHA-256 gives 32 bytes, so the builder is sized for exactly 64 hex characters.
        StringBuilder hexString = new StringBuilder(hash.length * 2);
        int length = hash.length;
        int index;
        for (index = 0; index < length; ++index) {
            byte b = hash[index];
            // Each byte is split into two nibbles, and the & 15 mask undoes sign extension. For
            // example, byte -1 gives (b >> 4) & 15 = 15 and b & 15 = 15, which prints FF.
            hexString.append("0123456789ABCDEF".charAt(b >> 4 & 15));
            hexString.append("0123456789ABCDEF".charAt(b & 15));
        }
        String hexStringToReturn = hexString.toString();
        Intrinsics.checkNotNullExpressionValue(hexStringToReturn,"result.toString()");
        return hexStringToReturn;
    }
}
