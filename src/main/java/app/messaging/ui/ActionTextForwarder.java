/*
 * Wraps a two-argument function that takes an action id and its text. Invoke casts both to String,
 * checks them, forwards them unchanged and returns the shared Unit instance, ignoring whatever the
 * wrapped function returned.
 */
package app.messaging.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import util.functions.BinaryFunction;

public final class ActionTextForwarder implements BinaryFunction {

    public final BinaryFunction handler;

    /**
     * 0 selects the first case and anything else the default, and the two do the same work.
     */
    public final int kind;

    /**
     * Takes kind before the function, the reverse of UrlActionForwarder's constructor order.
     */
    public ActionTextForwarder(int kind, BinaryFunction handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // util.functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        BinaryFunction binaryFunction = this.handler;
        switch (this.kind) {
            case 0:
                String actionId = (String) obj;
                String text = (String) obj2;
                Intrinsics.checkNotNullParameter(actionId, "actionId");
                Intrinsics.checkNotNullParameter(text, "text");
                binaryFunction.invoke(actionId, text);
                return unit;
            default:
                String actionId2 = (String) obj;
                String text2 = (String) obj2;
                int defaultIndex = ViewFlags.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(actionId2, "actionId");
                Intrinsics.checkNotNullParameter(text2, "text");
                binaryFunction.invoke(actionId2, text2);
                return unit;
        }
    }
}
