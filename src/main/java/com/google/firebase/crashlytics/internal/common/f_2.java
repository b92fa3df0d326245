/*
 * Shared name: helpers merged under a shrunk name: F0 = kotlinx SerializersKt.serializer(module, type),
 * T = EnumsKt.createMarkedEnumSerializer, U = HandlerCompat.createAsync, X/W0/a0 = Log.d/w/e,
 * J0 = the SHA-1 hex of a string, J = a colour with its alpha scaled by a factor. Also the plain base of
 * the attachment download results (DownloadAttachmentSuccess, DownloadAttachmentFailed).
 */
package com.google.firebase.crashlytics.internal.common;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.core.os.HandlerCompat;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.modules.SerializersModule;

public class f_2 {
    protected f_2() {
    }

    public static KSerializer F0(SerializersModule module, Type type) {
        return SerializersKt.serializer(module, type);
    }

    public static KSerializer T(String serialName, Enum[] values, String[] names, Annotation[][] entryAnnotations) {
        return EnumsKt.createMarkedEnumSerializer(serialName, values, names, entryAnnotations);
    }

    public static Handler U(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }

    public static void X(String tag, String message) {
        Log.d(tag, message);
    }

    public static void W0(String tag, String message) {
        Log.w(tag, message);
    }

    public static void a0(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static String J0(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int J(float factor, int color) {
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }
}
