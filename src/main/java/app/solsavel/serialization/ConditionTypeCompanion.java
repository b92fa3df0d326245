/*
 * ConditionTypeCompanion returns the single shared ConditionTypeSerializer used for a condition's
 * type element.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

import zendesk.android.internal.proactivemessaging.model.ConditionType;

public final class ConditionTypeCompanion {
    @xh.q_2
    public final KSerializer<ConditionType> serializer() {
        return ConditionTypeSerializer.INSTANCE;
    }
}
