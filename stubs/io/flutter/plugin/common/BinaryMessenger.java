/* Stand-in for Flutter's binary messenger: named channels carrying encoded messages both ways. */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Sends a message to Dart on a channel; the reply, if any, comes back through callback. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Registers the native handler of messages that Dart sends on a channel (null removes it). */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
