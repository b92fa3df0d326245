/*
 * A proactive campaign: when (trigger, paths), how often (schedule) and where (integration) its message reaches the user.
 */
package app.solsavel.serialization;

import java.util.List;

import kotlinx.serialization.KSerializer;
import java.util.Map;

public final class Campaign {
    public static final Companion Companion = new Companion();

    public final String campaignId;
    public final zendesk.android.internal.proactivemessaging.model.Status status;
    public final List paths;
    public final Trigger trigger;
    public final Schedule schedule;
    public final Integration integration;
    public final String message;
    public final int version;

    /** The form CampaignSerializer builds it with: the mask of the elements read, then the values. */
    public Campaign(int seen, String campaignId, zendesk.android.internal.proactivemessaging.model.Status status, List paths, Trigger trigger, Schedule schedule, Integration integration, String message, int version) {
        if ((seen & 255) != 255) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 255, CampaignSerializer.descriptor);
        }
        this.campaignId = campaignId;
        this.status = status;
        this.paths = paths;
        this.trigger = trigger;
        this.schedule = schedule;
        this.integration = integration;
        this.message = message;
        this.version = version;
    }

    public Campaign(String campaignId, zendesk.android.internal.proactivemessaging.model.Status status, List paths, Trigger trigger, Schedule schedule, Integration integration, String message, int version) {
        this.campaignId = campaignId;
        this.status = status;
        this.paths = paths;
        this.trigger = trigger;
        this.schedule = schedule;
        this.integration = integration;
        this.message = message;
        this.version = version;
    }

    /** Hands kotlinx.serialization the serializer. */
    public static final class Companion {
        public KSerializer<Campaign> serializer() {
            return CampaignSerializer.INSTANCE;
        }
    }
}
