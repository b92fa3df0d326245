/* Stand-in for Flutter's MessageCodec: encodes and decodes one message (here as UTF-8 JSON). */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
