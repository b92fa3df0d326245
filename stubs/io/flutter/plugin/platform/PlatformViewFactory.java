/*
 * Stand-in for Flutter's PlatformViewFactory: a (create) builds the view of one id from the
 * creation arguments, which Dart sends encoded with the factory's codec.
 */
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory {
    private final MessageCodec<Object> createArgsCodec;

    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
        this.createArgsCodec = createArgsCodec;
    }

    public final MessageCodec<Object> getCreateArgsCodec() {
        return createArgsCodec;
    }

    public abstract PlatformView a(int viewId, Context context, Object args);
}
