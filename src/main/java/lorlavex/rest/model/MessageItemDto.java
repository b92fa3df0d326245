/*
 * An item of a carousel as the service sends it: title, description, actions, size, metadata and
 * media url and type.
 */
package lorlavex.rest.model;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class MessageItemDto {
    /** Element serializers by index: 2 the actions, 4 the metadata (the others are strings). */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(MessageActionDto.Companion.serializer()), null,
            new LinkedHashMapSerializer(StringSerializer.INSTANCE, new kotlinx.serialization.ContextualSerializer(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Object.class))), null, null};

    public final String title;
    public final String description;
    public final List actions;
    public final String size;
    public final Map metadata;
    public final String mediaUrl;
    public final String mediaType;

    /** The form MessageItemDtoSerializer builds it with: the mask of the elements read, then the values. */
    public MessageItemDto(int seen, String title, String description, List actions, String size, Map metadata, String mediaUrl, String mediaType) {
        if ((seen & 5) != 5) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 5, MessageItemDtoSerializer.descriptor);
        }
        this.title = title;
        this.description = description;
        this.actions = actions;
        this.size = size;
        this.metadata = metadata;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
    }
}
