/*
 * Serializes ExpressionType through FallbackEnumSerializer. It passes every entry as an array in
 * declaration order, and UNKNOWN as the designated fallback entry.
 */
package app.solsavel.serialization;

import enums.FallbackEnumSerializer;

import zendesk.android.internal.proactivemessaging.model.ExpressionType;

public final class ExpressionTypeSerializer extends FallbackEnumSerializer {
    public static final ExpressionTypeSerializer INSTANCE = new ExpressionTypeSerializer();

    public ExpressionTypeSerializer() {
        super(ExpressionType.getEntries().toArray(new ExpressionType[0]), ExpressionType.UNKNOWN);
    }
}
