/*
 * ConditionFunctionCompanion returns the single shared ConditionFunctionSerializer, which
 * ConditionSerializer also uses for a condition's function element.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

import zendesk.android.internal.proactivemessaging.model.ConditionFunction;

public final class ConditionFunctionCompanion {
    @xh.q_2
    public final KSerializer<ConditionFunction> serializer() {
        return ConditionFunctionSerializer.INSTANCE;
    }
}
