/*
 * Value object for the receipt shown beside a message, made of a label, a status icon and an
 * animation flag. The constructor always sets shouldAnimateReceipt to false. toString, hashCode
 * and equals include all three fields in the same order.
 */
package app.messaging.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

import zendesk.messaging.android.internal.model.MessageStatusIcon;

/**
 * Model to represent the receipt shown for a message.
 */
public final class MessageReceipt {

    /**
     * Not checked for null, but hashCode calls label.hashCode() directly, so it must be non-null
     * before the receipt is hashed.
     */
    public final String label;

    /**
     * equals compares it by reference, and hashCode dereferences it, so it must be non-null for
     * hashing.
     */
    public final MessageStatusIcon icon;

    /**
     * Always false, because the constructor offers no way to set it. It therefore never separates
     * two receipts in equals.
     */
    public final boolean shouldAnimateReceipt;


    public MessageReceipt(String label, MessageStatusIcon icon) {
        this.label = label;
        this.icon = icon;
        this.shouldAnimateReceipt = false;
    }

    @Override
    public String toString() {
        // StringBuilderFactory.appendBooleanAndClose finishes the text with the flag and ')'.
        return StringBuilderFactory.appendBooleanAndClose(new StringBuilder("MessageReceipt(label=").append(this.label)
                .append(", icon=").append(this.icon).append(", shouldAnimateReceipt="), this.shouldAnimateReceipt, ')');
    }

    @Override
    public int hashCode() {
        // Computes (labelHash * 31 + iconHash) * 31 + Boolean.hashCode(false).
        // Boolean.hashCode(false) is 1237, so the last term is always 1237.
        int result = this.label.hashCode();
        result = result * 31 + this.icon.hashCode();
        result = result * 31 + Boolean.hashCode(this.shouldAnimateReceipt);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageReceipt)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.label, ((MessageReceipt)other).label)) {
                return false;
            } else if (this.icon != ((MessageReceipt)other).icon) {
                return false;
            } else {
                // Compared only after label and icon match. Since every instance holds false, this
                // check always passes.
                return this.shouldAnimateReceipt == ((MessageReceipt)other).shouldAnimateReceipt;
            }
        }
    }

}
