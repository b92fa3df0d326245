/*
 * A field of a form (or of a form reply) as the service sends it: id, name, label, type (text,
 * email, select), metadata, placeholder, the text typed with its length bounds, the email, the
 * options and those chosen, and how many may be chosen.
 */
package lorlavex.rest.model;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class MessageFieldDto {
    /** Element serializers by index: 4 the metadata, 10 the options, 11 the options chosen. */
    public static final KSerializer[] serializers = {null, null, null, null,
            new LinkedHashMapSerializer(StringSerializer.INSTANCE, new kotlinx.serialization.ContextualSerializer(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Object.class))),
            null, null, null, null, null, new ArrayListSerializer(MessageFieldOptionDtoSerializer.INSTANCE), new ArrayListSerializer(MessageFieldOptionDtoSerializer.INSTANCE), null};

    public final String id;
    public final String name;
    public final String label;
    public final String type;
    public final Map metadata;
    public final String placeholder;
    public final String text;
    public final Integer minSize;
    public final Integer maxSize;
    public final String email;
    public final List options;
    public final List select;
    public final Integer selectSize;

    /** The form MessageFieldDtoSerializer builds it with: the mask of the elements read, then the values. */
    public MessageFieldDto(int seen, String id, String name, String label, String type, Map metadata, String placeholder, String text, Integer minSize, Integer maxSize,
            String email, List options, List select, Integer selectSize) {
        if ((seen & 15) != 15) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, MessageFieldDtoSerializer.descriptor);
        }
        this.id = id;
        this.name = name;
        this.label = label;
        this.type = type;
        this.metadata = metadata;
        this.placeholder = placeholder;
        this.text = text;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.email = email;
        this.options = options;
        this.select = select;
        this.selectSize = selectSize;
    }
}
