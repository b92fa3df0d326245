/*
 * Returns the single ProactiveCampaignAnalyticsDtoSerializer instance, so every call yields the
 * same serializer.
 */
package lorlavex.serializers;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ProactiveCampaignAnalyticsDtoCompanion {
    @NotNull
    public final KSerializer<ProactiveCampaignAnalyticsDto> serializer() {
        return ProactiveCampaignAnalyticsDtoSerializer.INSTANCE;
    }
}
