/*
 * Returns the shared ExpressionTargetSerializer instance as the KSerializer for the
 * ExpressionTarget enum.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

import zendesk.android.internal.proactivemessaging.model.ExpressionTarget;

public final class ExpressionTargetCompanion {
    @xh.q_2
    public final KSerializer<ExpressionTarget> serializer() {
        return ExpressionTargetSerializer.INSTANCE;
    }
}
