/*
 * Immutable value of three strings, rejected at construction if any is null. Equality, hashing and
 * text form all use the same three fields in the same order.
 */
package app.guide;

import kotlin.jvm.internal.Intrinsics;

public final class Brand {

    public final String channelId;

    public final String subdomain;

    public final String hostMapping;

    public Brand(
        String channelId,
        String subdomain,
        String hostMapping
    ) {
        // Each check throws before any field is assigned, so a Brand never exists with a null
        // field. The hash code below relies on all three being non-null.
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(subdomain, "subdomain");
        Intrinsics.checkNotNullParameter(hostMapping, "hostMapping");
        this.channelId = channelId;
        this.subdomain = subdomain;
        this.hostMapping = hostMapping;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Brand)) return false;
        final Brand that = (Brand) other;
        if (!Intrinsics.areEqual(this.channelId, that.channelId)) return false;
        if (!Intrinsics.areEqual(this.subdomain, that.subdomain)) return false;
        if (!Intrinsics.areEqual(this.hostMapping, that.hostMapping)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31 in declaration order, so two Brands that are
        // equal under equals always get the same value.
        int result = this.channelId.hashCode();
        result = 31 * result + this.subdomain.hashCode();
        result = 31 * result + this.hostMapping.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Brand(channelId=").append(this.channelId).append(", subdomain=").append(this.subdomain).append(", hostMapping=").append(this.hostMapping).append(')').toString();
    }
}
