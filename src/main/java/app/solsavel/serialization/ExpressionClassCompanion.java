/*
 * Returns the shared ExpressionClassSerializer instance as the KSerializer for ExpressionClass.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

public final class ExpressionClassCompanion {
    @xh.q_2
    public final KSerializer<ExpressionClass> serializer() {
        return ExpressionClassSerializer.INSTANCE;
    }
}
