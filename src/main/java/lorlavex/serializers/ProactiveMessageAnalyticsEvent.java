/*
 * Models one analytics event for a proactive message: the ids buid and suid, a channel, a version,
 * a timestamp, an idempotency token and the nested campaign record. The serializer builds it
 * through the bitmask constructor, which demands all seven fields. App code uses the other
 * constructor, which fixes the channel and null-checks version, suid and proactiveCampaign.
 * equals, hashCode and toString cover all seven fields in the order buid, channel, version,
 * timestamp, suid, idempotencyToken, proactiveCampaign. For the nested record they rely on its own
 * equals, hashCode and toString.
 */
package lorlavex.serializers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import mapping.LocationMapper;

import util.StringBuilderFactory;

@Serializable
public final class ProactiveMessageAnalyticsEvent {

    /**
     * Static entry point that the serialization runtime and callers use to reach this type's
     * serializer.
     */
    @NotNull
    public static final ProactiveMessageAnalyticsEventCompanion Companion = new ProactiveMessageAnalyticsEventCompanion();

    public final String buid;

    public final String channel;

    public final String idempotencyToken;

    public final ProactiveCampaignAnalyticsDto proactiveCampaign;

    public final String suid;

    public final String timestamp;

    public final String version;

    // Deserialization constructor; seenFields is the bitmask of the fields read, all seven are required.
    public ProactiveMessageAnalyticsEvent(int seenFields, String buid, String channel, String version, String timestamp, String suid, String idempotencyToken, ProactiveCampaignAnalyticsDto proactiveCampaign) {
        // 127 is seven set bits, one per field; for example seenFields 63 lacks bit 6
        // (proactiveCampaign), so 63 & 127 = 63 and the missing-field exception is raised.
        if (127 != (seenFields & 127)) {
            LocationMapper.throwMissingFieldException(seenFields, 127, ProactiveMessageAnalyticsEventSerializer.descriptor);
            // Runs only if the helper returns without throwing; construction still stops, with a
            // NullPointerException.
            throw null;
        }
        this.buid = buid;
        this.channel = channel;
        this.version = version;
        this.timestamp = timestamp;
        this.suid = suid;
        this.idempotencyToken = idempotencyToken;
        this.proactiveCampaign = proactiveCampaign;
    }

    /**
     * channel is not a parameter, so events built here always carry the same channel. buid,
     * timestamp and idempotencyToken are not null-checked.
     */
    public ProactiveMessageAnalyticsEvent(String buid, String version, String timestamp, String suid, String idempotencyToken, ProactiveCampaignAnalyticsDto proactiveCampaign) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(suid, "suid");
        Intrinsics.checkNotNullParameter(proactiveCampaign, "proactiveCampaign");
        this.buid = buid;
        // Deserialized events keep whatever channel the input held; only this constructor forces
        // "mobile-sdk".
        this.channel = "mobile-sdk";
        this.version = version;
        this.timestamp = timestamp;
        this.suid = suid;
        this.idempotencyToken = idempotencyToken;
        this.proactiveCampaign = proactiveCampaign;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProactiveMessageAnalyticsEvent)) {
            return false;
        }
        ProactiveMessageAnalyticsEvent proactiveMessageAnalyticsEvent = (ProactiveMessageAnalyticsEvent) object;
        if (!Intrinsics.areEqual(this.buid, proactiveMessageAnalyticsEvent.buid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channel, proactiveMessageAnalyticsEvent.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, proactiveMessageAnalyticsEvent.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, proactiveMessageAnalyticsEvent.timestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suid, proactiveMessageAnalyticsEvent.suid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idempotencyToken, proactiveMessageAnalyticsEvent.idempotencyToken)) {
            return false;
        }
        // Delegates to the campaign DTO's equals, so two events holding separate but field-equal
        // campaign objects compare equal.
        return Intrinsics.areEqual(this.proactiveCampaign, proactiveMessageAnalyticsEvent.proactiveCampaign);
    }

    @Override
    public final int hashCode() {
        // Chains the fields in equals order, starting from buid's hash times 31, passing the
        // running value and factor 31 to each helper, and adding the campaign's own hash last.
        return this.proactiveCampaign.hashCode() + StringBuilderFactory.hashString(this.idempotencyToken, StringBuilderFactory.hashString(this.suid, StringBuilderFactory.hashString(this.timestamp, StringBuilderFactory.hashString(this.version, StringBuilderFactory.hashString(this.channel, (this.buid == null ? 0 : this.buid.hashCode()) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProactiveMessageAnalyticsEvent(buid=");
        sb.append(this.buid);
        sb.append(", channel=");
        sb.append(this.channel);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", suid=");
        sb.append(this.suid);
        sb.append(", idempotencyToken=");
        sb.append(this.idempotencyToken);
        sb.append(", proactiveCampaign=");
        // Embeds the nested record's full toString text inside this one.
        sb.append(this.proactiveCampaign);
        sb.append(')');
        return sb.toString();
    }
}
