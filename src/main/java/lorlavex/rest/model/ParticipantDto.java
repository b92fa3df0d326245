/*
 * Holds a participant's id, app user id, unread count and last-read value as an immutable
 * serializable value, with field-by-field equals, hashCode and toString. The only constructor
 * takes a bitmask of the fields that were read along with their values, and refuses to build the
 * object unless all four are present.
 */
package lorlavex.rest.model;

import kotlinx.serialization.Serializable;

import util.StringBuilderFactory;
import app.annotations7.q_2;

@Serializable
public final class ParticipantDto {
    @q_2
    public static final ParticipantDtoCompanion Companion = new ParticipantDtoCompanion();
    public final String id;
    public final String appUserId;
    public final Integer unreadCount;
    public final Double lastRead;

    public ParticipantDto(int seen, String id, String appUserId, Integer unreadCount, Double lastRead) {
        // all four fields are required
        if (15 != (seen & 0xf)) {
            fa.r2_2.P0(seen, 15, ParticipantDtoSerializer.descriptor);
            throw null;
        }

        this.id = id;
        this.appUserId = appUserId;
        this.unreadCount = unreadCount;
        this.lastRead = lastRead;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof ParticipantDto)) return false;
        ParticipantDto other = (ParticipantDto) o;
        String otherId = other.id;
        if(!be.e_2.g(this.id, otherId)) return false;
        if(!be.e_2.g(this.appUserId, other.appUserId)) return false;
        if(!be.e_2.g(this.unreadCount, other.unreadCount)) return false;
        if(!be.e_2.g(this.lastRead, other.lastRead)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // id is dereferenced directly, so it must be non-null here, while unreadCount and lastRead
        // contribute 0 when null.
        int hash = this.id.hashCode() * 31;
        int combined = StringBuilderFactory.addHashCode(this.appUserId, hash, 31);
        Integer unreadCountValue = this.unreadCount;
        // Each step adds the next field's hash and multiplies by 31, so the field order matters
        // and must match equals.
        int hash2 = (combined + (unreadCountValue == null ? 0 : unreadCountValue.hashCode())) * 31;
        Double lastReadValue = this.lastRead;
        return hash2 + (lastReadValue != null ? lastReadValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ParticipantDto(id=" + this.id + ", appUserId=" + this.appUserId + ", unreadCount=" + this.unreadCount + ", lastRead=" + this.lastRead + ")";
    }
}
