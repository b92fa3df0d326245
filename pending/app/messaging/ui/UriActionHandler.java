/*
 * Adapts a MessageActionHandler to a three-argument callback: invoke casts its arguments to a URI
 * string, a MessageActionSize and a source string, checks each one, then calls onUriClicked with
 * the URI and size and returns the shared Unit instance.
 */
package app.messaging.ui;

import kotlin.jvm.internal.Intrinsics;
import parsing.CredentialsParser;
import kotlin.Unit;
import util.functions.TernaryFunction;
import zendesk.android.messaging.UrlSource;
import zendesk.core.ui.android.internal.model.MessageActionSize;
import zendesk.messaging.android.internal.MessageActionHandler;

public final class UriActionHandler implements TernaryFunction {

    /**
     * Receives every click; it is final, so one adapter always targets the same handler.
     */
    public final MessageActionHandler handler;

    /**
     * Selects the switch branch in invoke: 0 takes the first case and every other value the
     * default, and both branches check and forward identically.
     */
    public final int kind;

    public UriActionHandler(MessageActionHandler messageActionHandler, int i) {
        this.kind = i;
        this.handler = messageActionHandler;
    }

    /**
     * Arguments are cast before any check, so a wrong type fails with ClassCastException first.
     * The source argument is checked but never reaches onUriClicked.
     */
    @Override // util.functions.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        MessageActionHandler messageActionHandler = this.handler;
        switch (this.kind) {
            case 0:
                String uri = (String) obj;
                MessageActionSize size = (MessageActionSize) obj2;
                String source = (String) obj3;
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(size, "size");
                Intrinsics.checkNotNullParameter(source, "source");
                CredentialsParser urlSource = UrlSource.Companion;
                messageActionHandler.onUriClicked(uri, size);
                return unit;
            default:
                String uri2 = (String) obj;
                MessageActionSize size2 = (MessageActionSize) obj2;
                String source2 = (String) obj3;
                int defaultIndex = ViewFlags.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(uri2, "uri");
                Intrinsics.checkNotNullParameter(size2, "size");
                Intrinsics.checkNotNullParameter(source2, "source");
                CredentialsParser urlSource2 = UrlSource.Companion;
                messageActionHandler.onUriClicked(uri2, size2);
                return unit;
        }
    }
}
