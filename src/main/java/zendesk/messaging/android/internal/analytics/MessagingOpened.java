/*
 * Analytics event that hands its superclass the values messenger, open, messenger; since equals
 * accepts any instance of this class, INSTANCE and new instances behave alike.
 */
package zendesk.messaging.android.internal.analytics;

public final class MessagingOpened extends ProactiveCampaignAnalyticsDtoSerializer {
    public static final MessagingOpened INSTANCE = new MessagingOpened();

    public MessagingOpened() {
        super("messenger", "open", "messenger");
    }

    @Override
    public String toString() {
        return "MessagingOpened";
    }

    @Override
    public int hashCode() {
        // Fixed value, consistent with equals treating all instances as one.
        return -2071925301;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessagingOpened)) return false;
        return true;
    }
}
