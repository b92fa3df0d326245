package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

public final class ConditionCompanion {
    @xh.q_2
    public final KSerializer<Condition> serializer() {
        return ConditionSerializer.INSTANCE;
    }
}
