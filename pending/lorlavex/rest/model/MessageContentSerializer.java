/*
 * Converts MessageContent values with four elements (role, metadata, payload, text) to and from
 * kotlinx.serialization form. It uses the same scheme as the other generated serializers: one
 * shared descriptor whose element indices are used by childSerializers, serialize and deserialize
 * alike. role and text are always written. metadata and payload are written only when they are
 * non-null or when D(desc) returns true.
 */
package lorlavex.rest.model;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class MessageContentSerializer implements b0_2 {

    public static final MessageContentSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        MessageContentSerializer object = new MessageContentSerializer();
        INSTANCE = object;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("text", object, 4);
        serialDescriptor.addElement("role", false);
        // metadata and payload are the two optional elements, and the conditional writes in
        // serialize rely on that.
        serialDescriptor.addElement("metadata", true);
        serialDescriptor.addElement("payload", true);
        serialDescriptor.addElement("text", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 1 reuses MessageContent.childSerializers[1]. The two entries wrapped by be.e_2.H
        // are the elements that serialize sends through s.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(MessageContent.childSerializers[1]),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                StringSerializer.INSTANCE,
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MessageContent value = (MessageContent) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        beginStructure.encodeStringElement(desc, 0, value.role);
        // A null metadata is left out unless shouldEncodeElementDefault returns true for it, and the
        // same rule applies to payload next.
        if (beginStructure.shouldEncodeElementDefault(desc, 1) || value.metadata != null) {
            beginStructure.encodeNullableSerializableElement(desc, 1, MessageContent.childSerializers[1], value.metadata);
        }
        if (beginStructure.shouldEncodeElementDefault(desc, 2) || value.payload != null) {
            beginStructure.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.payload);
        }
        beginStructure.encodeStringElement(desc, 3, value.text);
        beginStructure.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder inputComposite = decoder.beginStructure(desc);
        KSerializer[] childSerializers = MessageContent.childSerializers;
        inputComposite.decodeSequentially();
        int seenFields = 0;
        String role = null;
        Map metadata = null;
        String payload = null;
        String text = null;
        boolean decoding = true;
        while(decoding) {
            // The nested ifs act as a switch on the index. -1 ends decoding, 0 to 3 fill role,
            // metadata, payload and text, and any other index throws UnknownFieldException.
            int index = inputComposite.decodeElementIndex(desc);
            if(index != -1) {
                if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            if(index != 3) {
                                throw new UnknownFieldException(index);
                            }

                            text = inputComposite.decodeStringElement(desc, 3);
                            // Bits 1, 2, 4 and 8 mark role, metadata, payload and text. Input
                            // holding only role and text yields 1 | 8 = 9.
                            seenFields |= 8;
                            continue;
                        }

                        payload = (String) inputComposite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, payload);
                        seenFields |= 4;
                        continue;
                    }

                    metadata = (Map) inputComposite.decodeNullableSerializableElement(desc, 1, childSerializers[1], metadata);
                    seenFields |= 2;
                    continue;
                }

                role = inputComposite.decodeStringElement(desc, 0);
                seenFields |= 1;
                continue;
            }

            decoding = false;
        }

        inputComposite.endStructure(desc);
        // A missing metadata or payload arrives here as null, and the mask of elements actually
        // read is handed to the constructor.
        return new MessageContent(seenFields, role, metadata, payload, text);
    }
}
