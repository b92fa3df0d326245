/*
 * A trigger made of a type and an optional whole-number duration. It is built by TriggerSerializer
 * from a mask of which elements were decoded. Equality, hashing and the text form all treat a null
 * duration as an ordinary value.
 */
package app.solsavel.serialization;

import kotlinx.serialization.Serializable;

import strings.StringBuilders;

import zendesk.android.internal.proactivemessaging.model.TriggerType;

@Serializable
public final class Trigger {
    @xh.q_2
    public static final TriggerCompanion Companion = new TriggerCompanion();
    public final Integer duration;
    public final TriggerType type;

    public Trigger(int seen, TriggerType triggerType, Integer num) {
        // Bit 1, meaning type was decoded, is required. Without it, P0 is called and null is
        // thrown, so construction never finishes.
        if (1 != (seen & 1)) {
            fa.r2_2.P0(seen, 1, TriggerSerializer.descriptor);
            throw null;
        }
        this.type = triggerType;
        // If bit 2 is clear, duration is set to null no matter what num holds. For example, seen 1
        // gives a null duration, and seen 3 keeps num.
        if ((seen & 2) == 0) {
            this.duration = null;
        } else {
            this.duration = num;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Trigger)) {
            return false;
        }
        Trigger trigger = (Trigger) obj;
        // Types are compared by identity. Durations are compared through be.e_2.g.
        return this.type == trigger.type && be.e_2.g(this.duration, trigger.duration);
    }

    @Override
    public final int hashCode() {
        // The hash multiplies the type's hash by 31 and adds the duration's hash. A null duration
        // adds 0, so a trigger with no duration hashes to type.hashCode() * 31.
        int hashCode = this.type.hashCode() * 31;
        Integer num = this.duration;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("Trigger(type=").append(this.type).append(", duration="), this.duration, ')');
    }
}
