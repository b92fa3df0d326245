/*
 * Returns the shared ExpressionFunctionSerializer instance as the KSerializer for the
 * ExpressionFunction enum.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

import zendesk.android.internal.proactivemessaging.model.ExpressionFunction;

public final class ExpressionFunctionCompanion {
    @xh.q_2
    public final KSerializer<ExpressionFunction> serializer() {
        return ExpressionFunctionSerializer.INSTANCE;
    }
}
