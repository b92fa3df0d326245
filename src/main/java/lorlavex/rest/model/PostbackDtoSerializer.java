/*
 * Serializes PostbackDto, whose single element is actionId. A shared INSTANCE and a static
 * descriptor, built once, serve both directions. b reads elements in a loop and builds the object,
 * d writes actionId at index 0, and e lists one child serializer to match that one element.
 */
package lorlavex.rest.model;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class PostbackDtoSerializer implements GeneratedSerializer<PostbackDto> {
    public static final PostbackDtoSerializer INSTANCE = new PostbackDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 1 matches the single name registered below, and that name's
        // position is the index 0 used in b and d.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.PostbackDto", INSTANCE, 1);
        generated.addElement("actionId", false);
        descriptor = generated;
    }

    // descriptor
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // deserialize
    @Override
    public final PostbackDto deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = PostbackDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();

        boolean reading = true;
        String actionId = null;
        int seen = 0;
        // Loops until the index -1 ends input. Index 0 stores actionId and sets bit 0 of seen, and
        // any other index throws UnknownFieldException.
        while(reading) {
            int elementIndex = composite.decodeElementIndex(descriptor);
            if(elementIndex != CompositeDecoder.DECODE_DONE) {
                if(elementIndex != 0) {
                    throw new UnknownFieldException(elementIndex);
                }
                actionId = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor);
        // seen tells the PostbackDto constructor whether actionId arrived. If no element was read, seen
        // is 0 and actionId is still null.
        return new PostbackDto(seen, actionId);
    }

    // type parameter serializers
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    // serialize
    @Override
    public final void serialize(Encoder encoder, PostbackDto value) {
        PostbackDto postbackDto = (PostbackDto) value;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(postbackDto, "value");
        PluginGeneratedSerialDescriptor descriptor = PostbackDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // actionId is always written at index 0, the same index b reads it from.
        composite.encodeStringElement(descriptor, 0, postbackDto.actionId);
        composite.endStructure(descriptor);
    }

    // child serializers
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] { StringSerializer.INSTANCE };
    }
}
