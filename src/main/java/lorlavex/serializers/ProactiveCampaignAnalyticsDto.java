/*
 * Holds one proactive campaign analytics record (campaign id, action, timestamp, version, visitor
 * id) as an immutable value that kotlinx serialization reads and writes. The generated serializer
 * uses the bitmask constructor, which rejects input missing any field. App code uses the plain
 * constructor, which null-checks campaignId, action and visitorId. equals, hashCode and toString
 * all walk the five fields in the same order: campaignId, action, timestamp, version, visitorId.
 */
package lorlavex.serializers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import mapping.LocationMapper;

import util.StringBuilderFactory;

import zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction;

@Serializable
public final class ProactiveCampaignAnalyticsDto {
    /**
     * Slots follow the field order of the bitmask constructor. Only action, at index 1, has a
     * child serializer here; the null slots need none from this table.
     */
    public static final KSerializer[] childSerializers = {null, ProactiveCampaignAnalyticsAction.Companion.serializer(), null, null, null};

    @NotNull
    public static final ProactiveCampaignAnalyticsDtoCompanion Companion = new ProactiveCampaignAnalyticsDtoCompanion();

    public final ProactiveCampaignAnalyticsAction action;

    public final String campaignId;

    public final String timestamp;

    public final int version;

    public final String visitorId;

    // Deserialization constructor; seenFields is the bitmask of the fields read, all five are required.
    public ProactiveCampaignAnalyticsDto(int seenFields, String campaignId, ProactiveCampaignAnalyticsAction action, String timestamp, int version, String visitorId) {
        // 31 is five set bits, one per field; for example seenFields 15 lacks bit 4 (visitorId),
        // so 15 & 31 = 15 and the exception is raised.
        if (31 != (seenFields & 31)) {
            LocationMapper.throwMissingFieldException(seenFields, 31, ProactiveCampaignAnalyticsDtoSerializer.descriptor);
            // Reached only if the helper returns; throwing null still stops construction, with a
            // NullPointerException.
            throw null;
        }
        this.campaignId = campaignId;
        this.action = action;
        this.timestamp = timestamp;
        this.version = version;
        this.visitorId = visitorId;
    }

    /**
     * timestamp is the only reference argument left unchecked, so it may be null here.
     */
    public ProactiveCampaignAnalyticsDto(String campaignId, ProactiveCampaignAnalyticsAction action, String timestamp, int version, String visitorId) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(visitorId, "visitorId");
        this.campaignId = campaignId;
        this.action = action;
        this.timestamp = timestamp;
        this.version = version;
        this.visitorId = visitorId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProactiveCampaignAnalyticsDto)) {
            return false;
        }
        ProactiveCampaignAnalyticsDto proactiveCampaignAnalyticsDto = (ProactiveCampaignAnalyticsDto) object;
        if (!Intrinsics.areEqual(this.campaignId, proactiveCampaignAnalyticsDto.campaignId)) {
            return false;
        }
        // action is compared by reference, not with equals.
        if (this.action != proactiveCampaignAnalyticsDto.action) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, proactiveCampaignAnalyticsDto.timestamp)) {
            return false;
        }
        if (this.version != proactiveCampaignAnalyticsDto.version) {
            return false;
        }
        return Intrinsics.areEqual(this.visitorId, proactiveCampaignAnalyticsDto.visitorId);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order, campaignId first, multiplying the running value by 31
        // between steps and adding visitorId's hash last, so objects that are equal get equal
        // hashes.
        return this.visitorId.hashCode() + StringBuilderFactory.hashInt(this.version, StringBuilderFactory.hashString(this.timestamp, (this.action.hashCode() + (this.campaignId.hashCode() * 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The printed label spells DTO in capitals, unlike the class name.
        StringBuilder sb = new StringBuilder("ProactiveCampaignAnalyticsDTO(campaignId=");
        sb.append(this.campaignId);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", visitorId=");
        return StringBuilderFactory.appendClosing(sb, this.visitorId, ')');
    }
}
