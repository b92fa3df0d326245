/*
 * Holds a text message body, an optional list of actions and an optional HTML form of the text,
 * and registers for serialization under the name "text". The mask constructor rebuilds an instance
 * from decoded fields, while the other two constructors build one in code. equals, hashCode and
 * toString all cover the same three fields.
 */
package app.conversation.model;

import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

import zendesk.conversationkit.android.model.MessageType;

import org.jetbrains.annotations.NotNull;
import failures.SerializationFailures;
import strings.StringBuilders;
import support.KotlinSupport;

@Serializable
@SerialName("text")
public final class TextContent extends MessageContent {

    @NotNull
    public static final TextContentCompanion Companion = new TextContentCompanion();
    /**
     * Slots follow the field order text, actions, htmlText. Only slot 1, for actions, holds a
     * serializer, and it is built from MessageAction's serializer.
     */
    public static final KSerializer[] childSerializers = {null,
            new ArrayListSerializer(MessageAction.Companion.serializer()), null};

    public final String text;
    public final List actions;
    public final String htmlText;

    // Used by the generated serializer; bit 0 of the mask marks the required "text" field.
    public TextContent(int i, String text, List list, String str) {
        // If bit 0 is clear, the helper reports the missing field, and the throw after it keeps
        // execution from reaching the field assignments.
        super();
        if (1 != (i & 1)) {
            SerializationFailures.throwMissingFields(i, 1, TextContentSerializer.descriptor);
            throw null;
        }
        this.text = text;
        // Bits 1 and 2 flag actions and htmlText. An absent field becomes null, so a decoded
        // message without actions holds null rather than an empty list.
        if ((i & 2) == 0) {
            this.actions = null;
        } else {
            this.actions = list;
        }
        if ((i & 4) == 0) {
            this.htmlText = null;
        } else {
            this.htmlText = str;
        }
    }

    public TextContent(String text, String htmlText, int mask) {
        // Bit 4 of the mask drops the given htmlText, and actions are always null here. For
        // example, a mask of 4 yields htmlText null whatever string was passed.
        this(text, (mask & 4) != 0 ? null : htmlText, null);
    }

    public TextContent(String text, String htmlText, List actions) {
        // text must be non-null, while htmlText and actions may be null.
        super(MessageType.TEXT);
        KotlinSupport.checkParameterNotNull(text, "text");
        this.text = text;
        this.actions = actions;
        this.htmlText = htmlText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextContent)) {
            return false;
        }
        TextContent other = (TextContent) obj;
        String text = other.text;
        // Compares all three fields, the same set that hashCode combines.
        if (!KotlinSupport.areEqual(this.text, text)) {
            return false;
        }
        if (!KotlinSupport.areEqual(actions, other.actions)) {
            return false;
        }
        if (!KotlinSupport.areEqual(htmlText, other.htmlText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field adds 0. For example, text "a" with no actions and no HTML gives 97*31 =
        // 3007, then 3007*31 = 93217, plus 0.
        int hash = text.hashCode() * 31;
        List list = this.actions;
        int hash2 = (hash + (list == null ? 0 : list.hashCode())) * 31;
        String html = this.htmlText;
        return hash2 + (html != null ? html.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // htmlText and the closing ')' are handed to StringBuilders.endWithString to finish the
        // string started here.
        return StringBuilders.endWithString(new StringBuilder("Text(text=").append(text).append(", actions=").append(actions).append(", htmlText="), htmlText, ')');
    }
}
