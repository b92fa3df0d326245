/*
 * Immutable ConversationEvent carrying one ActivityEvent. The constructor checks the argument for
 * null before assigning it, and equality, hashing and the string form all derive from that one
 * field, so two instances are interchangeable whenever their activity events match.
 */
package zendesk.conversationkit.android;

import app.conversation.model.ActivityEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event when an activity event has been received.
 *
 * @property activityEvent The activity which has been processed.
 */
public final class ActivityEventReceived extends ConversationEvent {

    public final ActivityEvent activityEvent;

    public ActivityEventReceived(ActivityEvent activityEvent) {
        super();
        Intrinsics.checkNotNullParameter(activityEvent, "activityEvent");
        this.activityEvent = activityEvent;
    }

    @Override
    public final String toString() {
        return "ActivityEventReceived(activityEvent=" + this.activityEvent + ')';
    }

    @Override
    public final int hashCode() {
        return this.activityEvent.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits to true. Otherwise only another ActivityEventReceived whose
        // activityEvent matches under Intrinsics.areEqual counts, and null fails the instanceof
        // test.
        if (this != o) {
            if (o instanceof ActivityEventReceived) {
                ActivityEventReceived other = (ActivityEventReceived) o;
                if (Intrinsics.areEqual(this.activityEvent, other.activityEvent)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
