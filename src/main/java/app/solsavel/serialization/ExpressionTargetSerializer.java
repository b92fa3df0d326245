/*
 * Serializes ExpressionTarget through FallbackEnumSerializer. It passes every entry as an array in
 * declaration order, and UNKNOWN as the designated fallback entry.
 */
package app.solsavel.serialization;

import enums.FallbackEnumSerializer;

import zendesk.android.internal.proactivemessaging.model.ExpressionTarget;

public final class ExpressionTargetSerializer extends FallbackEnumSerializer {
    public static final ExpressionTargetSerializer INSTANCE = new ExpressionTargetSerializer();

    public ExpressionTargetSerializer() {
        super(ExpressionTarget.getEntries().toArray(new ExpressionTarget[0]), ExpressionTarget.UNKNOWN);
    }
}
