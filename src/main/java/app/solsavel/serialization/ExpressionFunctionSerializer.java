/*
 * Serializes ExpressionFunction through FallbackEnumSerializer. It passes every entry as an array
 * in declaration order, and UNKNOWN as the designated fallback entry.
 */
package app.solsavel.serialization;

import enums.FallbackEnumSerializer;

import zendesk.android.internal.proactivemessaging.model.ExpressionFunction;

public final class ExpressionFunctionSerializer extends FallbackEnumSerializer {
    public static final ExpressionFunctionSerializer INSTANCE = new ExpressionFunctionSerializer();

    public ExpressionFunctionSerializer() {
        super(ExpressionFunction.getEntries().toArray(new ExpressionFunction[0]), ExpressionFunction.UNKNOWN);
    }
}
