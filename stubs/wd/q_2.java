/* Stand-in for the Result that a method channel hands its handler: each answer is encoded once and replied. */
package wd;

import io.flutter.plugin.common.BinaryMessenger;

public final class q_2 implements u_2 {
    private final w_2 codec;
    private final BinaryMessenger.BinaryReply reply;
    private boolean answered;

    public q_2(w_2 codec, BinaryMessenger.BinaryReply reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void a(Object result) {
        answer(codec.b(result));
    }

    @Override
    public void b() {
        answer(null);
    }

    @Override
    public void c(String errorCode, String errorMessage, Object errorDetails) {
        answer(codec.e(errorCode, errorDetails, errorMessage));
    }

    private void answer(java.nio.ByteBuffer message) {
        if (answered) {
            throw new IllegalStateException("Reply already submitted");
        }
        answered = true;
        reply.reply(message);
    }
}
