/*
 * Returns the shared ExpressionTypeSerializer instance as the KSerializer for the ExpressionType
 * enum.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

import zendesk.android.internal.proactivemessaging.model.ExpressionType;

public final class ExpressionTypeCompanion {
    @xh.q_2
    public final KSerializer<ExpressionType> serializer() {
        return ExpressionTypeSerializer.INSTANCE;
    }
}
