/*
 * Immutable value object for one image-message row in a message list. It has no size field. It
 * carries an optional authorizationToken, which is stored with the other fields and affects
 * equality. The constructor rejects a null id or status and stores the rest as given. toString,
 * hashCode and equals all cover the same ten fields in declaration order, with the token last, so
 * equal instances share a hash code.
 */
package app.messaging.model;

import app.conversation.model.EssentialMessage;
import app.conversation.model.MessageStatus;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.core.ui.android.internal.model.MessagePosition;
import zendesk.core.ui.android.internal.model.MessageShape;

/**
 * Model to represent an image message.
 */
public final class ImageMessageContainer extends ChoiceFieldState {

    /**
     * Required key of the row. The constructor checks it for null, and hashCode starts from its
     * hash.
     */
    public final String id;

    public final String label;

    public final String avatarUrl;

    public final MessageDirection direction;

    public final MessagePosition position;

    public final MessageShape shape;

    /**
     * Required. It is checked in the constructor and compared with Intrinsics.areEqual.
     */
    public final MessageStatus status;

    public final EssentialMessage message;

    public final MessageReceipt receipt;

    /**
     * May be null, and hashCode then adds 0 for it. Two images that differ only in this token are
     * still unequal.
     */
    public final String authorizationToken;


    /**
     * Only id and status are checked for null. direction, position, shape and message are stored
     * unchecked, but hashCode dereferences each of them, so they must be non-null too.
     */
    public ImageMessageContainer(String id,
                                 String label,
                                 String avatarUrl,
                                 MessageDirection direction,
                                 MessagePosition position,
                                 MessageShape shape,
                                 MessageStatus status,
                                 EssentialMessage message,
                                 MessageReceipt receipt,
                                 String authorizationToken){
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.label = label;
        this.avatarUrl = avatarUrl;
        this.direction = direction;
        this.position = position;
        this.shape = shape;
        this.status = status;
        this.message = message;
        this.receipt = receipt;
        this.authorizationToken = authorizationToken;
    }

    @Override
    public String toString() {
        // Builds the text with a StringBuilder and hands the token and ')' to
        // StringBuilderFactory.appendStringAndClose as the last pieces.
        return StringBuilderFactory.appendStringAndClose(new StringBuilder("ImageMessageContainer(id=").append(this.id)
                .append(", label=").append(this.label).append(", avatarUrl=").append(this.avatarUrl)
                .append(", direction=").append(this.direction).append(", position=").append(this.position)
                .append(", shape=").append(this.shape).append(", status=").append(this.status)
                .append(", message=").append(this.message).append(", receipt=").append(this.receipt)
                .append(", authorizationToken="), this.authorizationToken, ')');
    }

    @Override
    public int hashCode() {
        // Uses the usual result * 31 + fieldHash fold. Null label, avatarUrl, receipt or
        // authorizationToken each contribute 0. Example: id "a" (hash 97) with a null label is
        // 3007 after two steps. Because there is no size field, shape is followed directly by
        // status. Int overflow wraps.
        int result = this.id.hashCode();
        result = result * 31 + (this.label == null ? 0 : this.label.hashCode());
        result = result * 31 + (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
        result = result * 31 + this.direction.hashCode();
        result = result * 31 + this.position.hashCode();
        result = result * 31 + this.shape.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + this.message.hashCode();
        result = result * 31 + (this.receipt == null ? 0 : this.receipt.hashCode());
        result = result * 31 + (this.authorizationToken == null ? 0 : this.authorizationToken.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // True at once for the same instance. Otherwise fields are compared in hashCode order, and
        // the token is compared last.
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageMessageContainer)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.id, ((ImageMessageContainer)other).id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, ((ImageMessageContainer)other).label)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, ((ImageMessageContainer)other).avatarUrl)) {
                return false;
            } else if (this.direction != ((ImageMessageContainer)other).direction) {
                return false;
            } else if (this.position != ((ImageMessageContainer)other).position) {
                return false;
            } else if (this.shape != ((ImageMessageContainer)other).shape) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, ((ImageMessageContainer)other).status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, ((ImageMessageContainer)other).message)) {
                return false;
            } else if (!Intrinsics.areEqual(this.receipt, ((ImageMessageContainer)other).receipt)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.authorizationToken, ((ImageMessageContainer)other).authorizationToken);
            }
        }
    }
}
