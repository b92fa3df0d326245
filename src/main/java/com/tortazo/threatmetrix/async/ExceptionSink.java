package com.tortazo.threatmetrix.async;

/**
 * Utility class for handling exceptions that are ignored.
 */
public class ExceptionSink {

    public static int guardOffset = 1;
    public static int guardState = 98;
    public static int guardModulus = 2;

    /**
     * Intentionally empty; the given throwable is ignored.
     *
     * @param ignored the exception to ignore
     */
    public static void ignore(Throwable ignored) {
    }

}
