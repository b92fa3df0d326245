/*
 * Immutable value object for one carousel row in a message list. The constructor rejects a null id
 * or status, sets size to FULL_WIDTH, and stores every other argument as given. toString, hashCode
 * and equals each cover all ten fields, size included. hashCode and equals go through the fields
 * in the same order, so instances that are equal also share a hash code.
 */
package app.messaging.model;

import app.conversation.model.EssentialMessage;
import app.conversation.model.MessageStatus;

import kotlin.jvm.internal.Intrinsics;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.core.ui.android.internal.model.MessagePosition;
import zendesk.core.ui.android.internal.model.MessageShape;
import zendesk.messaging.android.internal.model.MessageSize;

public final class CarouselContainer extends ChoiceFieldState {

    /**
     * Required key of the row. The constructor rejects null, and hashCode starts from this value's
     * hash.
     */
    public final String id;

    public final String label;

    public final String avatarUrl;

    public final MessageDirection direction;

    public final MessagePosition position;

    public final MessageShape shape;

    /**
     * Callers cannot choose this value because the constructor has no size parameter. Every
     * instance therefore holds FULL_WIDTH, and size never tells two carousels apart in equals.
     */
    public final MessageSize size;

    /**
     * Checked for null in the constructor. It is compared with Intrinsics.areEqual, not by
     * reference.
     */
    public final MessageStatus status;

    public final EssentialMessage message;

    public final MessageReceipt receipt;

    /**
     * Only id and status are checked for null here. direction, position, shape and message are
     * stored as given, but hashCode dereferences all four, so callers must pass non-null values
     * for them too.
     */
    public CarouselContainer(String id,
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
        // Carousels always span the full width
        this.size = MessageSize.FULL_WIDTH;
        this.status = status;
        this.message = message;
        this.receipt = receipt;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, including the fixed size, so logs show
        // FULL_WIDTH for every carousel.
        return "CarouselContainer(id=" + this.id + ", label=" +this.label + ", avatarUrl=" + this.avatarUrl + ", direction=" + this.direction + ", position=" + this.position + ", shape=" + this.shape + ", size=" + this.size + ", status=" + this.status + ", message=" + this.message + ", receipt=" + this.receipt + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result * 31 + fieldHash, using 0 for a null
        // label, avatarUrl or receipt. Example: id "a" (hash 97) with a null label gives 97 * 31 +
        // 0 = 3007 before avatarUrl is folded in. Int overflow wraps silently.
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
        // Returns true at once for the same instance. Otherwise it walks the fields in hashCode
        // order and returns false at the first mismatch.
        if (this == other) {
            return true;
        } else if (!(other instanceof CarouselContainer)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.id, ((CarouselContainer)other).id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, ((CarouselContainer)other).label)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, ((CarouselContainer)other).avatarUrl)) {
                return false;
            } else if (this.direction != ((CarouselContainer)other).direction) {
                return false;
            } else if (this.position != ((CarouselContainer)other).position) {
                return false;
            } else if (this.shape != ((CarouselContainer)other).shape) {
                return false;
            } else if (this.size != ((CarouselContainer)other).size) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, ((CarouselContainer)other).status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, ((CarouselContainer)other).message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.receipt, ((CarouselContainer)other).receipt);
            }
        }
    }

}
