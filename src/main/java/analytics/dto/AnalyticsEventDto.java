/*
 * Holds one analytics event as six strings plus a nested UserActionDto, with value-based equality,
 * hashing and text form. Decoding code uses the mask constructor, which takes a bit set from
 * AnalyticsEventDtoSerializer. Application code uses the plain constructor, which null-checks the
 * strings.
 */
package analytics.dto;

import org.jetbrains.annotations.NotNull;

import common.FieldBinding;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import util.StringBuilderFactory;

@Serializable
public final class AnalyticsEventDto {

    /**
     * Reached through AnalyticsEventDto.Companion, this gives code the shared serializer without
     * naming AnalyticsEventDtoSerializer directly.
     */
    @NotNull
    public static final AnalyticsEventDtoCompanion Companion = new AnalyticsEventDtoCompanion();

    public final String acceptLanguage;

    public final String buid;

    public final String channel;

    public final String timestamp;

    public final UserActionDto userAction;

    public final String uuid;

    public final String version;

    /**
     * The mask has to come from AnalyticsEventDtoSerializer.deserialize. Bits 0 through 6 stand
     * for buid, uuid, version, channel, timestamp, acceptLanguage and userAction, in that order.
     * Bits above 6 are masked off and ignored.
     */
    public AnalyticsEventDto(int seenMask, String buid, String uuid, String version, String channel, String timestamp, String acceptLanguage, UserActionDto userActionDto) {
        // Every field is required: each bit marks one field read by the serializer.
        if (127 != (seenMask & 127)) {
            FieldBinding.throwMissingFieldException(seenMask, 127, AnalyticsEventDtoSerializer.descriptor);
            // Construction is aborted even if the helper returns normally: throw null raises a
            // NullPointerException, so a partly filled object never escapes.
            throw null;
        }
        this.buid = buid;
        this.uuid = uuid;
        this.version = version;
        this.channel = channel;
        this.timestamp = timestamp;
        this.acceptLanguage = acceptLanguage;
        this.userAction = userActionDto;
    }

    /**
     * Compares all seven fields in declaration order with Intrinsics.areEqual, so two events are
     * equal only when every field matches, including the nested userAction.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsEventDto)) {
            return false;
        }
        AnalyticsEventDto analyticsEventDto = (AnalyticsEventDto) obj;
        return Intrinsics.areEqual(this.buid, analyticsEventDto.buid) && Intrinsics.areEqual(this.uuid, analyticsEventDto.uuid) && Intrinsics.areEqual(this.version, analyticsEventDto.version) && Intrinsics.areEqual(this.channel, analyticsEventDto.channel) && Intrinsics.areEqual(this.timestamp, analyticsEventDto.timestamp) && Intrinsics.areEqual(this.acceptLanguage, analyticsEventDto.acceptLanguage) && Intrinsics.areEqual(this.userAction, analyticsEventDto.userAction);
    }

    /**
     * The strings are folded in from buid through acceptLanguage with multiplier 31, and
     * userAction's hash is added last. This calls hashCode directly on buid and userAction, so
     * either being null throws NullPointerException.
     */
    @Override
    public final int hashCode() {
        return this.userAction.hashCode() + StringBuilderFactory.mixHash(this.acceptLanguage, StringBuilderFactory.mixHash(this.timestamp, StringBuilderFactory.mixHash(this.channel, StringBuilderFactory.mixHash(this.version, StringBuilderFactory.mixHash(this.uuid, this.buid.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    /**
     * Produces text such as AnalyticsEventDto(buid=..., uuid=..., ..., userAction=...), with the
     * nested object shown through its own toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnalyticsEventDto(buid=");
        sb.append(this.buid);
        sb.append(", uuid=");
        sb.append(this.uuid);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", channel=");
        sb.append(this.channel);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", acceptLanguage=");
        sb.append(this.acceptLanguage);
        sb.append(", userAction=");
        sb.append(this.userAction);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Checks the six string parameters for null before any field is set. This constructor takes no
     * mask, so it does not go through the serializer's completeness check.
     */
    public AnalyticsEventDto(String buid, String uuid, String version, String channel, String timestamp, String acceptLanguage, UserActionDto userActionDto) {
        Intrinsics.checkNotNullParameter(buid, "buid");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(acceptLanguage, "acceptLanguage");
        this.buid = buid;
        this.uuid = uuid;
        this.version = version;
        this.channel = channel;
        this.timestamp = timestamp;
        this.acceptLanguage = acceptLanguage;
        this.userAction = userActionDto;
    }
}
