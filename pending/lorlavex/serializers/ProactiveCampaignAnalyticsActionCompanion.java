/*
 * Returns the serializer that ProactiveCampaignAnalyticsAction caches behind its delegate, and
 * casts it to the typed KSerializer that the DTO's child serializer table uses.
 */
package lorlavex.serializers;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

import zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction;

public final class ProactiveCampaignAnalyticsActionCompanion {
    @NotNull
    public final KSerializer<ProactiveCampaignAnalyticsAction> serializer() {
        return (KSerializer) ProactiveCampaignAnalyticsAction.$cachedSerializer$delegate.getValue();
    }
}
