/*
 * Immutable value object for a generic message row in a message list. Unlike the other containers,
 * it takes size from the caller and names its message field essentialMessage. withMessage builds a
 * copy that changes only that field, leaving the original untouched. toString, hashCode and equals
 * cover all ten fields in one shared order, so equal instances hash alike.
 */
package app.messaging.model;

import app.conversation.model.EssentialMessage;
import app.conversation.model.MessageStatus;

import kotlin.jvm.internal.Intrinsics;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.core.ui.android.internal.model.MessagePosition;
import zendesk.core.ui.android.internal.model.MessageShape;
import zendesk.messaging.android.internal.model.MessageSize;

/**
 * Model to represent a message.
 */
public final class MessageContainer extends ChoiceFieldState {

    /**
     * Required key of the row. It is checked for null in the constructor and in withMessage, and
     * it seeds hashCode.
     */
    public final String id;

    public final String label;

    public final String avatarUrl;

    public final MessageDirection direction;

    public final MessagePosition position;

    public final MessageShape shape;

    /**
     * Supplied by the caller, unlike the carousel, file and form containers. It is not checked for
     * null in the constructor, but hashCode dereferences it.
     */
    public final MessageSize size;

    public final MessageStatus status;

    /**
     * Stored as given and not checked here. hashCode dereferences it, so it must be non-null
     * before the container is hashed.
     */
    public final EssentialMessage essentialMessage;

    public final MessageReceipt receipt;

    /**
     * Only id and status are checked for null. direction, position, shape, size and
     * essentialMessage go in unchecked, though hashCode later needs all five to be non-null.
     */
    public MessageContainer(String id, String label, String avatarUrl, MessageDirection direction, MessagePosition position, MessageShape shape, MessageSize size, MessageStatus status, EssentialMessage essentialMessage, MessageReceipt receipt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.label = label;
        this.avatarUrl = avatarUrl;
        this.direction = direction;
        this.position = position;
        this.shape = shape;
        this.size = size;
        this.status = status;
        this.essentialMessage = essentialMessage;
        this.receipt = receipt;
    }

    /**
     * Returns a copy of the given container with its message replaced.
     */
    public static MessageContainer withMessage(MessageContainer container, EssentialMessage essentialMessageParam) {
        // Copies every field except the message out of container, reading them before any check. A
        // null container therefore fails on this first read.
        String id = container.id;
        String label = container.label;
        String avatarUrl = container.avatarUrl;
        MessageDirection direction = container.direction;
        MessagePosition position = container.position;
        MessageShape shape = container.shape;
        MessageSize size = container.size;
        MessageStatus status = container.status;
        MessageReceipt receipt = container.receipt;
        // These checks are stricter than the constructor's: they also reject a null direction,
        // position, shape or size read from container. Example: a container built with a null
        // shape passes the constructor but fails here.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(direction, "direction");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(status, "status");
        // essentialMessageParam goes in unchecked, so the copy equals the source only when the new
        // message equals the old one under Intrinsics.areEqual.
        return new MessageContainer(id,label,avatarUrl,direction,position,shape,size,status,essentialMessageParam,receipt);
    }

    @Override
    public String toString() {
        // Labels essentialMessage as "message=" in the output.
        return "MessageContainer(id=" + this.id + ", label=" +this.label + ", avatarUrl=" + this.avatarUrl + ", direction=" + this.direction + ", position=" + this.position + ", shape=" + this.shape + ", size=" + this.size + ", status=" + this.status + ", message=" + this.essentialMessage + ", receipt=" + this.receipt + ")";
    }

    @Override
    public int hashCode() {
        // Each step computes result * 31 + fieldHash, with 0 for a null label, avatarUrl or
        // receipt. Example: id "a" (hash 97) and a null label give 3007 after two steps. Int
        // overflow wraps.
        int result = this.id.hashCode();
        result = result * 31 + (this.label == null ? 0 : this.label.hashCode());
        result = result * 31 + (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
        result = result * 31 + this.direction.hashCode();
        result = result * 31 + this.position.hashCode();
        result = result * 31 + this.shape.hashCode();
        result = result * 31 + this.size.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + this.essentialMessage.hashCode();
        result = result * 31 + (this.receipt == null ? 0 : this.receipt.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Same instance is equal. Otherwise fields are checked in hashCode order, stopping at the
        // first mismatch.
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageContainer)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.id, ((MessageContainer)other).id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, ((MessageContainer)other).label)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, ((MessageContainer)other).avatarUrl)) {
                return false;
            } else if (this.direction != ((MessageContainer)other).direction) {
                return false;
            } else if (this.position != ((MessageContainer)other).position) {
                return false;
            } else if (this.shape != ((MessageContainer)other).shape) {
                return false;
            } else if (this.size != ((MessageContainer)other).size) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, ((MessageContainer)other).status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.essentialMessage, ((MessageContainer)other).essentialMessage)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.receipt, ((MessageContainer)other).receipt);
            }
        }
    }

}
