/*
 * Stand-in for Flutter's standard message codec, under the name the plug-in's view factory uses:
 * the codec of a platform view's creation arguments. It hands on to the JSON codec of this engine.
 */
package messaging;

import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;

public final class PlatformViewDefaults implements MessageCodec<Object> {
    public static final PlatformViewDefaults INSTANCE = new PlatformViewDefaults();

    private PlatformViewDefaults() {
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        return JSONMethodCodec.encode(message);
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        return JSONMethodCodec.decode(message);
    }
}
