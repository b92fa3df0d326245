/*
 * Schedule is an immutable value that holds one Frequency. It is built by ScheduleSerializer
 * through a constructor that requires the mask to show frequency was read. Equality and hashing
 * depend only on that frequency.
 */
package app.solsavel.serialization;

import fa.r2_2;

import kotlinx.serialization.Serializable;

import zendesk.android.internal.proactivemessaging.model.Frequency;

@Serializable
public final class Schedule {

    @xh.q_2
    public static final ScheduleCompanion Companion;

    public final Frequency frequency;

    static {
        Companion = new ScheduleCompanion();
    }

    /**
     * seen is the readMask from ScheduleSerializer.deserialize. Construction completes only when bit
     * 1 is set, so seen = 0 is refused.
     */
    public Schedule(int seen, Frequency frequency) {
        // the single element is required
        if (1 != (seen & 1)) {
            r2_2.P0(seen, 1, ScheduleSerializer.thedescriptor);
            throw null;
        }
        this.frequency = frequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Schedule)) {
            return false;
        }
        Schedule other = (Schedule) obj;
        // frequency is compared by reference with ==.
        return this.frequency == other.frequency;
    }

    @Override
    public final int hashCode() {
        return this.frequency.hashCode();
    }

    @Override
    public final String toString() {
        return "Schedule(frequency=" + this.frequency + ')';
    }
}
