/* Stand-in for Flutter's FlutterException: an error answer from the other side of a channel. */
package io.flutter.plugin.common;

public class FlutterException extends RuntimeException {
    public final String code;
    public final Object details;

    public FlutterException(String code, Object details, String message) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
