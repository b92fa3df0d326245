/*
 * Represents a message status of the pending kind, keyed by a message id that falls back to the
 * literal "PENDING" when none is given. The mask constructor serves decoding, and the no-arg
 * constructor builds the default in code. Equality and hashing look only at that id.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

import zendesk.conversationkit.android.model.MessageStatus$StatusType;

import org.jetbrains.annotations.NotNull;
import failures.SerializationFailures;
import strings.StringBuilders;
import support.KotlinSupport;

@Serializable
@SerialName("pending")
public final class PendingStatus extends MessageStatus {

    @NotNull
    public static final PendingStatusCompanion Companion = new PendingStatusCompanion();
    /**
     * Slot 0 holds the status type serializer, and slot 1, for the id, is left null.
     */
    public static final KSerializer[] childSerializers = {MessageStatus$StatusType.Companion.serializer(), null};

    public final String messageId;

    // Used by the generated serializer; bit 0 of the mask marks the required status type.
    public PendingStatus(int i, MessageStatus$StatusType messageStatusType, String str) {
        super(messageStatusType);
        if (1 != (i & 1)) {
            SerializationFailures.throwMissingFields(i, 1, PendingStatusSerializer.descriptor);
            throw null;
        }
        // Bit 1 flags a decoded id. Without it, the id takes the same "PENDING" value that the
        // no-arg constructor uses.
        if ((i & 2) == 0) {
            this.messageId = "PENDING";
        } else {
            this.messageId = str;
        }
    }

    public PendingStatus() {
        // Builds the default status, with the type fixed to PENDING and the id set to the same
        // literal.
        super(MessageStatus$StatusType.PENDING, 0);
        this.messageId = "PENDING";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingStatus)) {
            return false;
        }
        PendingStatus other = (PendingStatus) obj;
        // Only messageId is compared, so the status type held by MessageStatus plays no part,
        // matching hashCode.
        if (!KotlinSupport.areEqual(messageId, other.messageId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return messageId.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.endWithString(new StringBuilder("Pending(id="), messageId, ')');
    }
}
