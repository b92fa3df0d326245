/*
 * Immutable value object for one file-message row in a message list. The constructor rejects a
 * null id or status, sets size to NORMAL, and keeps every other argument unchanged. toString,
 * hashCode and equals cover all ten fields in one shared order, so equal instances hash alike.
 * Equality requires every field to match, including the fixed size.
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
 * Model to represent a file message.
 */
public final class FileMessageContainer extends ChoiceFieldState {

    /**
     * Required key of the row. The constructor checks it for null, and hashCode builds on its
     * hash.
     */
    public final String id;

    public final String label;

    public final String avatarUrl;

    public final MessageDirection direction;

    public final MessagePosition position;

    public final MessageShape shape;

    /**
     * Always NORMAL because the constructor takes no size argument. It still takes part in equals,
     * hashCode and toString, but it never differs between two instances.
     */
    public final MessageSize size;

    /**
     * Required and checked in the constructor. equals compares it with Intrinsics.areEqual.
     */
    public final MessageStatus status;

    public final EssentialMessage message;

    public final MessageReceipt receipt;


    /**
     * Only id and status are checked for null. The other arguments are stored as passed. hashCode
     * calls hashCode on direction, position, shape and message without a null guard, so those four
     * must be non-null as well.
     */
    public FileMessageContainer(String id,
                                String label,
                                String avatarUrl,
                                MessageDirection direction,
                                MessagePosition position,
                                MessageShape shape,
                                MessageStatus status,
                                EssentialMessage message,
                                MessageReceipt receipt){
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.label = label;
        this.avatarUrl = avatarUrl;
        this.direction = direction;
        this.position = position;
        this.shape = shape;
        this.size = MessageSize.NORMAL;
        this.status = status;
        this.message = message;
        this.receipt = receipt;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, with the constant size in the middle.
        return "FileMessageContainer(id=" + this.id + ", label=" +this.label + ", avatarUrl=" + this.avatarUrl + ", direction=" + this.direction + ", position=" + this.position + ", shape=" + this.shape + ", size=" + this.size + ", status=" + this.status + ", message=" + this.message + ", receipt=" + this.receipt + ")";
    }

    @Override
    public int hashCode() {
        // Combines the hashes as result * 31 + next, where a null label, avatarUrl or receipt
        // contributes 0. Example: id "a" hashes to 97, so with a null label the value after two
        // steps is 97 * 31 = 3007. Overflow wraps in int arithmetic.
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
        // Same instance means equal. Otherwise every field is checked in hashCode order, stopping
        // at the first difference.
        if (this == other) {
            return true;
        } else if (!(other instanceof FileMessageContainer)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.id, ((FileMessageContainer)other).id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, ((FileMessageContainer)other).label)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, ((FileMessageContainer)other).avatarUrl)) {
                return false;
            } else if (this.direction != ((FileMessageContainer)other).direction) {
                return false;
            } else if (this.position != ((FileMessageContainer)other).position) {
                return false;
            } else if (this.shape != ((FileMessageContainer)other).shape) {
                return false;
            } else if (this.size != ((FileMessageContainer)other).size) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, ((FileMessageContainer)other).status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, ((FileMessageContainer)other).message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.receipt, ((FileMessageContainer)other).receipt);
            }
        }
    }
}
