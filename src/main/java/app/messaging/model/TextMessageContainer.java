/*
 * Immutable value object for one text-message row in a message list, with size supplied by the
 * caller. The constructor rejects a null id, position, shape, size or status and stores the rest
 * as given. toString, hashCode and equals cover all ten fields in declaration order, so equality
 * requires every field to match and equal instances hash alike.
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
 * Model to represent a text message.
 */
public final class TextMessageContainer extends ChoiceFieldState {

    /**
     * Required key of the row. It is checked for null first and seeds hashCode.
     */
    public final String id;

    public final String label;

    public final String avatarUrl;

    public final MessageDirection direction;

    public final MessagePosition position;

    public final MessageShape shape;

    /**
     * Chosen by the caller and checked for null. Two otherwise identical text rows with different
     * sizes are unequal.
     */
    public final MessageSize size;

    /**
     * Required, and compared through Intrinsics.areEqual in equals.
     */
    public final MessageStatus status;

    public final EssentialMessage message;

    public final MessageReceipt receipt;

    /**
     * Checks id, position, shape, size and status for null. direction and message are stored
     * unchecked, but hashCode dereferences both, so they must be non-null too.
     */
    public TextMessageContainer(String id,
                                String label,
                                String avatarUrl,
                                MessageDirection direction,
                                MessagePosition position,
                                MessageShape shape,
                                MessageSize size,
                                MessageStatus status,
                                EssentialMessage message,
                                MessageReceipt receipt){
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.label = label;
        this.avatarUrl = avatarUrl;
        this.direction = direction;
        this.position = position;
        this.shape = shape;
        this.size = size;
        this.status = status;
        this.message = message;
        this.receipt = receipt;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, size included.
        return "TextMessageContainer(id=" + this.id + ", label=" +this.label + ", avatarUrl=" + this.avatarUrl + ", direction=" + this.direction + ", position=" + this.position + ", shape=" + this.shape + ", size=" + this.size + ", status=" + this.status + ", message=" + this.message + ", receipt=" + this.receipt + ")";
    }

    @Override
    public int hashCode() {
        // Fold of result * 31 + fieldHash, with 0 for a null label, avatarUrl or receipt. Example:
        // id "a" (hash 97) and a null label yield 97 * 31 = 3007 after two steps. Overflow wraps
        // in int arithmetic.
        int result = this.id.hashCode();
        result = result * 31 + (this.label == null ? 0 : this.label.hashCode());
        result = result * 31 + (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
        result = result * 31 + this.direction.hashCode();
        result = result * 31 + this.position.hashCode();
        result = result * 31 + this.shape.hashCode();
        result = result * 31 + this.size.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + this.message.hashCode();
        result = result * 31 + (this.receipt == null ? 0 : this.receipt.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // True for the same instance. Otherwise fields are compared in hashCode order until the
        // first difference.
        if (this == other) {
            return true;
        } else if (!(other instanceof TextMessageContainer)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.id, ((TextMessageContainer)other).id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, ((TextMessageContainer)other).label)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, ((TextMessageContainer)other).avatarUrl)) {
                return false;
            } else if (this.direction != ((TextMessageContainer)other).direction) {
                return false;
            } else if (this.position != ((TextMessageContainer)other).position) {
                return false;
            } else if (this.shape != ((TextMessageContainer)other).shape) {
                return false;
            } else if (this.size != ((TextMessageContainer)other).size) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, ((TextMessageContainer)other).status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, ((TextMessageContainer)other).message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.receipt, ((TextMessageContainer)other).receipt);
            }
        }
    }
}
