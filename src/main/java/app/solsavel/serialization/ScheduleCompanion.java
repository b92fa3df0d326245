/*
 * ScheduleCompanion hands out the single shared ScheduleSerializer for Schedule values.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

public final class ScheduleCompanion {
    @xh.q_2
    public final KSerializer<Schedule> serializer() {
        return ScheduleSerializer.INSTANCE;
    }
}
