/*
 * The SDK logger's level, read before a message would be logged.
 */
package rj;

public final class Logger {
    public static volatile int logLevel = 0;

    private Logger() {
    }
}
