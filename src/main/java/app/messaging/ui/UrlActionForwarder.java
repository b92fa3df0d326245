/*
 * Wraps any three-argument function so that it receives a url, a MessageActionSize and a source
 * string. Invoke casts and checks each argument and passes all three on in the same order. It
 * discards the wrapped function's result and returns the shared Unit instance.
 */
package app.messaging.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import util.functions.TernaryFunction;

import zendesk.core.ui.android.internal.model.MessageActionSize;

public final class UrlActionForwarder implements TernaryFunction {

    public final TernaryFunction handler;

    /**
     * Branch selector: 0 takes the first case and any other value the default, and both behave
     * alike.
     */
    public final int kind;

    public UrlActionForwarder(TernaryFunction handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    /**
     * Unlike UriActionHandler, the source argument reaches the wrapped function here; a null
     * argument stops the call before anything is forwarded.
     */
    @Override // util.functions.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        TernaryFunction ternaryFunction = this.handler;
        switch (this.kind) {
            case 0:
                String url = (String) obj;
                MessageActionSize size = (MessageActionSize) obj2;
                String source = (String) obj3;
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(size, "size");
                Intrinsics.checkNotNullParameter(source, "source");
                ternaryFunction.invoke(url, size, source);
                return unit;
            default:
                String url2 = (String) obj;
                MessageActionSize size2 = (MessageActionSize) obj2;
                String source2 = (String) obj3;
                int defaultIndex = ViewFlags.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(url2, "url");
                Intrinsics.checkNotNullParameter(size2, "size");
                Intrinsics.checkNotNullParameter(source2, "source");
                ternaryFunction.invoke(url2, size2, source2);
                return unit;
        }
    }
}
