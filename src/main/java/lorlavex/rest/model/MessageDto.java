/*
 * A message as the service sends it: id, author, time received (seconds), type, text or media, actions, metadata and payload;
 * a carousel's items and a form's (or form reply's) fields.
 */
package lorlavex.rest.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import java.util.Map;

public final class MessageDto {
    public static final MessageDtoCompanion Companion = new MessageDtoCompanion();

    public final String id;
    public final String authorId;
    public final String role;
    public final List subroles;
    public final String name;
    public final String avatarUrl;
    public final double received;
    public final String type;
    public final String text;
    public final String mediaUrl;
    public final String mediaType;
    public final Long mediaSize;
    public final List actions;
    public final Map metadata;
    public final String payload;
    public final String quotedMessageId;

    /** A carousel's items (MessageItemDto) and a form's fields (MessageFieldDto); null for other messages. */
    public List items;
    public List fields;

    /** The form MessageDtoSerializer builds it with: the mask of the elements read, then the values. */
    public MessageDto(int seen, String id, String authorId, String role, List subroles, String name, String avatarUrl, double received, String type, String text, String mediaUrl, String mediaType, Long mediaSize, List actions, Map metadata, String payload, String quotedMessageId) {
        if ((seen & 199) != 199) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 199, MessageDtoSerializer.descriptor);
        }
        this.id = id;
        this.authorId = authorId;
        this.role = role;
        this.subroles = subroles;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.received = received;
        this.type = type;
        this.text = text;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
        this.mediaSize = mediaSize;
        this.actions = actions;
        this.metadata = metadata;
        this.payload = payload;
        this.quotedMessageId = quotedMessageId;
    }

    public MessageDto(String id, String authorId, String role, List subroles, String name, String avatarUrl, double received, String type, String text, String mediaUrl, String mediaType, Long mediaSize, List actions, Map metadata, String payload, String quotedMessageId) {
        this.id = id;
        this.authorId = authorId;
        this.role = role;
        this.subroles = subroles;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.received = received;
        this.type = type;
        this.text = text;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
        this.mediaSize = mediaSize;
        this.actions = actions;
        this.metadata = metadata;
        this.payload = payload;
        this.quotedMessageId = quotedMessageId;
    }

}
