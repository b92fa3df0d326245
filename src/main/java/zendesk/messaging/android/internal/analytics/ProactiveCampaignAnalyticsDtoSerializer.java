/*
 * Base of the messaging screens' analytics events (MessagingOpened, NewConversationButtonClicked),
 * under the name those files use: the event's category, action and label, as the analytics kit's
 * UserAction carries them.
 */
package zendesk.messaging.android.internal.analytics;

public abstract class ProactiveCampaignAnalyticsDtoSerializer {
    public final String category;
    public final String action;
    public final String label;

    protected ProactiveCampaignAnalyticsDtoSerializer(String category, String action, String label) {
        this.category = category;
        this.action = action;
        this.label = label;
    }
}
