/*
 * Analytics event that hands its superclass the values conversation, newConversationButtonClicked,
 * conversation; every instance compares equal to every other, so the shared INSTANCE can stand in
 * for any of them.
 */
package zendesk.messaging.android.internal.analytics;

public final class NewConversationButtonClicked extends ProactiveCampaignAnalyticsDtoSerializer {
    public static final NewConversationButtonClicked INSTANCE = new NewConversationButtonClicked();

    public NewConversationButtonClicked() {
        super("conversation", "newConversationButtonClicked", "conversation");
    }

    @Override
    public String toString() {
        return "NewConversationButtonClicked";
    }

    @Override
    public int hashCode() {
        // Constant hash, matching equals, which accepts any instance of this class.
        return 1284460180;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewConversationButtonClicked)) return false;
        return true;
    }
}
