/*
 * Value object for a divider row in the message list, made of a required id, optional text and a
 * type. equals compares all three fields, and hashCode mixes the same three.
 */
package app.messaging.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

import zendesk.messaging.android.internal.model.MessageLogType;

public final class MessagesDivider extends ChoiceFieldState {

    public final String id;

    public final String text;

    public final MessageLogType type;

    /**
     * Only id is checked for null. text may be null. type is stored unchecked, but hashCode
     * dereferences it.
     */
    public MessagesDivider(String id, String text, MessageLogType type) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.text = text;
        this.type = type;
    }

    @Override
    public String toString() {
        return "MessagesDivider(id=" + this.id + ", text=" + this.text + ", type=" + this.type + ")";
    }

    @Override
    public int hashCode() {
        // The id hash is multiplied by 31 first, and then StringBuilderFactory.addNullableHash is
        // given text, that partial result and 31.
        int result = this.id.hashCode() * 31;
        result = StringBuilderFactory.addNullableHash(this.text, result, 31);
        // The type hash is added to whatever addNullableHash returned, with no further
        // multiplication.
        result = result + this.type.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessagesDivider)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.id, ((MessagesDivider) other).id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, ((MessagesDivider) other).text)) {
                return false;
            } else {
                // type is compared by reference, after id and text have matched.
                return this.type == ((MessagesDivider) other).type;
            }
        }
    }
}
