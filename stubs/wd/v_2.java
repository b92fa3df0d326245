/*
 * Stand-in for Flutter's MethodChannel: a named channel over a binary messenger. a invokes a
 * method on the Dart side; setMethodCallHandler takes the calls that Dart makes.
 */
package wd;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.JSONMethodCodec;

public class v_2 {
    private final BinaryMessenger messenger;
    private final String name;
    private final w_2 codec;

    public v_2(BinaryMessenger messenger, String name) {
        this(messenger, name, JSONMethodCodec.INSTANCE);
    }

    public v_2(BinaryMessenger messenger, String name, w_2 codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Invokes method on the Dart side; the answer, if callback is given, comes back through it. */
    public void a(String method, Object arguments, u_2 callback) {
        messenger.send(name, codec.f(new p_2(method, arguments)), callback == null ? null : reply -> {
            if (reply == null) {
                callback.b();
                return;
            }
            try {
                callback.a(codec.g(reply));
            } catch (FlutterException e) {
                callback.c(e.code, e.getMessage(), e.details);
            }
        });
    }

    public void setMethodCallHandler(t_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            p_2 call = codec.a(message);
            try {
                handler.onMethodCall(call, new q_2(codec, reply));
            } catch (Exception e) {
                reply.reply(codec.e("error", null, e.getMessage()));
            }
        });
    }
}
