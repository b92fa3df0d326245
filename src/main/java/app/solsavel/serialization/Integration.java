/*
 * Integration is an immutable value that pairs a string id with an IntegrationType. Objects are
 * created only through a constructor that takes a bit mask of the elements IntegrationSerializer
 * has read. The constructor accepts the values only when both bits are set. Equality, hashing and
 * text form use both fields.
 */
package app.solsavel.serialization;

import fa.r2_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import zendesk.android.internal.proactivemessaging.model.IntegrationType;

@Serializable
public final class Integration {

    @xh.q_2
    public static final IntegrationCompanion Companion;

    /**
     * The indices match IntegrationSerializer's descriptor. Slot 0 stays null because the
     * serializer handles id as a plain string, and slot 1 is the IntegrationType serializer.
     */
    public static final KSerializer[] childSerializers;

    public final String id;

    public final IntegrationType type;

    static {
        Companion = new IntegrationCompanion();
        childSerializers = new KSerializer[]{null, IntegrationType.Companion.serializer()};
    }

    /**
     * seen is the readMask from IntegrationSerializer.deserialize: bit 1 means id was read and bit 2
     * means type was read.
     */
    public Integration(int seen, String id, IntegrationType type) {
        // both elements are required
        if (3 != (seen & 3)) {
            r2_2.P0(seen, 3, IntegrationSerializer.thedescriptor);
            throw null;
        }
        this.id = id;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Integration)) {
            return false;
        }
        Integration other = (Integration) obj;
        if (!be.e_2.g(this.id, other.id)) {
            return false;
        }
        // type is compared by reference with ==, not with equals.
        return this.type == other.type;
    }

    @Override
    public final int hashCode() {
        // The result is 31 × id.hashCode() + type.hashCode(), so objects that are equal under
        // equals hash the same.
        int idHash = this.id.hashCode() * 31;
        return this.type.hashCode() + idHash;
    }

    @Override
    public final String toString() {
        return "Integration(id=" + this.id + ", type=" + this.type + ')';
    }
}
