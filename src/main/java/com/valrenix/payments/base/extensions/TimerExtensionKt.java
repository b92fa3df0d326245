/*
 * Formats a millisecond duration as a clock string. Hours appear only once at least one whole hour
 * has passed, and minutes and seconds are remainders within their hour and minute.
 */
package com.valrenix.payments.base.extensions;

import kotlin.jvm.internal.Intrinsics;

import metadata.DataClassAnnotation;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class TimerExtensionKt {
    @NotNull
    public static final String toHourFormat(long millis) {
        String format;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long hours = timeUnit.toHours(millis);
        long minutes = timeUnit.toMinutes(millis) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(millis));
        long seconds = timeUnit.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(millis));
        // For example, 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds,
        // so 01:02:05; 125,000 ms gives 02:05. Hours never wrap, so 100 hours prints 100:00:00.
        if (hours > 0) {
            format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        } else {
            format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
        }
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }
}
