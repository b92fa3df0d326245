/*
 * Immutable brand record of id, channel id, subdomain and host mapping, created by the serializer
 * with a bit mask of the elements it read. Equality compares every field, starting with the id,
 * and hashing folds all four fields together.
 */
package app.dto;

import kotlinx.serialization.Serializable;

import text.StringBuilderFactory;
import app.annotations7.q_2;

@Serializable
public final class BrandDto {
    @q_2
    public static final BrandDtoCompanion Companion = new BrandDtoCompanion();
    public final long id;
    public final String channelId;
    public final String subdomain;
    public final String hostMapping;

    public BrandDto(int seen, long id, String channelId, String subdomain, String hostMapping) {
        // All four bits must be set. For example, seen 7 means host_mapping was absent: 7 & 15 is
        // 7, not 15, so P0 gets the mask and descriptor, and if it returns, throw null raises a
        // NullPointerException instead of building a partial object.
        if (15 != (seen & 15)) {
            fa.r2_2.P0(seen, 15, BrandDtoSerializer.descriptor);
            throw null;
        } else {
            this.id = id;
            this.channelId = channelId;
            this.subdomain = subdomain;
            this.hostMapping = hostMapping;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BrandDto)) {
            return false;
        } else {
            BrandDto that = (BrandDto) other;
            if (this.id != that.id) {
                return false;
            } else if (!be.e_2.g(this.channelId, that.channelId)) {
                return false;
            } else if (!be.e_2.g(this.subdomain, that.subdomain)) {
                return false;
            } else {
                return be.e_2.g(this.hostMapping, that.hostMapping);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds id, channelId, subdomain and hostMapping in that order, multiplying by 31 between
        // steps, so it stays consistent with equals.
        return this.hostMapping.hashCode() + StringBuilderFactory.addStringHash(this.subdomain, StringBuilderFactory.addStringHash(this.channelId, Long.hashCode(this.id) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BrandDto(id=");
        builder.append(this.id);
        builder.append(", channelId=");
        builder.append(this.channelId);
        builder.append(", subdomain=");
        builder.append(this.subdomain);
        builder.append(", hostMapping=");
        return StringBuilderFactory.appendStringAndClose(builder, this.hostMapping, ')');
    }
}
