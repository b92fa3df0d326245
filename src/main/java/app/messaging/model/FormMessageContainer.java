/*
 * Immutable value object for one form-message row in a message list. The constructor rejects a
 * null id or status, sets size to NORMAL, and stores the rest unchanged. toString, hashCode and
 * equals cover all ten fields in declaration order, so equality demands a match on each field and
 * equal instances hash alike.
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
 * Model to represent a form message.
 */
public final class FormMessageContainer extends ChoiceFieldState {

    /**
     * Required key of the row. It is checked for null in the constructor and is the starting value
     * of hashCode.
     */
    public final String id;

    public final String label;

    public final String avatarUrl;

    public final MessageDirection direction;

    public final MessagePosition position;

    public final MessageShape shape;

    /**
     * Not a constructor argument: every instance holds NORMAL, so this field never separates two
     * forms in equals.
     */
    public final MessageSize size;

    /**
     * Required. The constructor rejects null, and equals compares it through Intrinsics.areEqual.
     */
    public final MessageStatus status;

    public final EssentialMessage message;

    public final MessageReceipt receipt;


    /**
     * The constructor checks only id and status. direction, position, shape and message are kept
     * as passed even though hashCode dereferences them, so callers must supply non-null values for
     * those too.
     */
    public FormMessageContainer(String id,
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
        // Prints the fields in declaration order, including the constant size.
        return "FormMessageContainer(id=" + this.id + ", label=" +this.label + ", avatarUrl=" + this.avatarUrl + ", direction=" + this.direction + ", position=" + this.position + ", shape=" + this.shape + ", size=" + this.size + ", status=" + this.status + ", message=" + this.message + ", receipt=" + this.receipt + ")";
    }

    @Override
    public int hashCode() {
        // Each step computes result * 31 + fieldHash, and a null label, avatarUrl or receipt adds
        // 0. Example: an id of "a" (hash 97) and a null label give 3007 after the second step.
        // Large values wrap in int arithmetic.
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
        // True for the same instance. Otherwise fields are compared in hashCode order, and the
        // first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof FormMessageContainer)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.id, ((FormMessageContainer)other).id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, ((FormMessageContainer)other).label)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, ((FormMessageContainer)other).avatarUrl)) {
                return false;
            } else if (this.direction != ((FormMessageContainer)other).direction) {
                return false;
            } else if (this.position != ((FormMessageContainer)other).position) {
                return false;
            } else if (this.shape != ((FormMessageContainer)other).shape) {
                return false;
            } else if (this.size != ((FormMessageContainer)other).size) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, ((FormMessageContainer)other).status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, ((FormMessageContainer)other).message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.receipt, ((FormMessageContainer)other).receipt);
            }
        }
    }
}
