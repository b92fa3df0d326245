/*
 * Value object for a set of quick replies. It pairs a required id with a list of replies, and both
 * must be non-null. equals and hashCode depend on the list's own equals and hashCode.
 */
package app.messaging.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import collections.ListFormatter;

/**
 * Model to represent a set of quick replies.
 */
public final class QuickReply extends ChoiceFieldState {

    public final String id;

    /**
     * Holds the exact list passed in, without copying it. Later changes the caller makes to that
     * list change this object's hashCode and equality.
     */
    public final List replies;

    /**
     * Accepts an ArrayList but exposes it only through the raw List type.
     */
    public QuickReply(String id, ArrayList replies) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(replies, "replies");
        this.id = id;
        this.replies = replies;
    }

    @Override
    public String toString() {
        // ListFormatter.appendListAndClose receives the partly built text, the replies and ')' to
        // finish the output.
        return ListFormatter.appendListAndClose(new StringBuilder("QuickReply(id=").append(this.id).append(", replies="), this.replies, ')');
    }

    @Override
    public int hashCode() {
        // Result is idHash * 31 + replies.hashCode(), so an empty list contributes its own list
        // hash, not 0.
        int result = this.id.hashCode();
        result = result * 31 + this.replies.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuickReply)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.id, ((QuickReply) other).id)) {
                return false;
            } else {
                // Reached only after the ids match. Equality then depends on the two reply lists
                // being equal.
                return Intrinsics.areEqual(this.replies, ((QuickReply) other).replies);
            }
        }
    }
}
