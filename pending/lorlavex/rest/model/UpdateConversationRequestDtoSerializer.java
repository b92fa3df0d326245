/*
 * Reads and writes UpdateConversationRequestDto, which holds a required client object and an
 * optional metadata map, through one shared serializer instance. deserialize collects the elements
 * the decoder reports, sets a bit for each, and passes the mask, client and map to the DTO's
 * constructor. serialize always writes client and writes metadata only under the condition noted
 * below. The map serializer comes from UpdateConversationRequestDto.$childSerializers at index 1
 * and is used by decoding, encoding and childSerializers alike.
 */
package lorlavex.rest.model;

import java.util.Map;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import support.KotlinSupport;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UpdateConversationRequestDtoSerializer implements GeneratedSerializer {
    public static final UpdateConversationRequestDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor takes this instance, so it is created first; the count 2 matches the two
        // addElement calls.
        UpdateConversationRequestDtoSerializer serializer = new UpdateConversationRequestDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "zendesk.conversationkit.android.internal.rest.model.UpdateConversationRequestDto",
                        serializer,
                        2);
        // client is required (false) and metadata optional (true), so a payload without metadata
        // passes mask 1 and leaves metadata's default to the DTO constructor.
        pluginGeneratedSerialDescriptor.addElement("client", false);
        pluginGeneratedSerialDescriptor.addElement("metadata", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinSupport.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The array is read once before the loop; index 1 holds the map serializer used for
        // metadata.
        KSerializer[] kSerializerArr = UpdateConversationRequestDto.$childSerializers;
        beginStructure.decodeSequentially();
        ClientDto clientDto = null;
        boolean decodeElementIndex = true;
        Map map = null;
        int i = 0;
        while (decodeElementIndex) {
            // -1 ends the loop; indices other than 0 and 1 throw UnknownFieldException.
            int decodeElementIndex2 = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex2 != -1) {
                if (decodeElementIndex2 == 0) {
                    // client goes through the non-null decode path with ClientDtoSerializer, and
                    // the value so far is passed back in case the key repeats.
                    clientDto =
                            (ClientDto)
                                    beginStructure.decodeSerializableElement(
                                            pluginGeneratedSerialDescriptor,
                                            0,
                                            ClientDtoSerializer.INSTANCE,
                                            clientDto);
                    i |= 1;
                } else {
                    if (decodeElementIndex2 != 1) {
                        throw new UnknownFieldException(decodeElementIndex2);
                    }
                    // metadata may decode to null; bit 2 then still records that the key was
                    // present.
                    map =
                            (Map)
                                    beginStructure.decodeNullableSerializableElement(
                                            pluginGeneratedSerialDescriptor,
                                            1,
                                            kSerializerArr[1],
                                            map);
                    i |= 2;
                }
            } else {
                decodeElementIndex = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // For example, input with only client gives i = 1, and input with both keys gives i = 3.
        return new UpdateConversationRequestDto(i, clientDto, map);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = UpdateConversationRequestDto.$childSerializers;
        // Index 1 is wrapped with getNullable to match the nullable decode of metadata.
        return new KSerializer[] {
            ClientDtoSerializer.INSTANCE, KotlinSupport.getNullable(kSerializerArr[1])
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UpdateConversationRequestDto request = (UpdateConversationRequestDto) value;
        KotlinSupport.checkNotNullParameter(encoder, "encoder");
        KotlinSupport.checkNotNullParameter(request, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        UpdateConversationRequestDtoCompanion companion = UpdateConversationRequestDto.Companion;
        beginStructure.encodeSerializableElement(
                pluginGeneratedSerialDescriptor, 0, ClientDtoSerializer.INSTANCE, request.client);
        // With this setting off and metadata null, only client is written, and that output decodes
        // back with mask 1.
        boolean encodeDefaults = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1);
        Map metadata = request.metadata;
        // metadata is optional: written only when set or when defaults are encoded
        if (encodeDefaults || metadata != null) {
            beginStructure.encodeNullableSerializableElement(
                    pluginGeneratedSerialDescriptor, 1, UpdateConversationRequestDto.$childSerializers[1], metadata);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }
}
