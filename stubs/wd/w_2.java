/*
 * Stand-in for Flutter's MethodCodec: a decodes a call, f encodes one, b encodes a success
 * envelope, e an error envelope (code, details, message), c an error with code and message, g
 * decodes an envelope (an error envelope is thrown as FlutterException).
 */
package wd;

import java.nio.ByteBuffer;

public interface w_2 {
    p_2 a(ByteBuffer message);

    ByteBuffer f(p_2 methodCall);

    ByteBuffer b(Object result);

    ByteBuffer c(String errorCode, String errorMessage);

    ByteBuffer e(String errorCode, Object errorDetails, String errorMessage);

    Object g(ByteBuffer envelope);
}
