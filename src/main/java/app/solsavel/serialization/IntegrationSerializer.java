/*
 * IntegrationSerializer turns Integration objects into an encoded form with two elements, id and
 * type, and reads them back. A single static INSTANCE and descriptor are built in the static
 * initializer. Both deserialize and serialize use that descriptor's element indices. Deserialize
 * collects the elements in whatever order the decoder gives them and tracks which ones arrived in
 * a bit mask. The Integration constructor then checks that mask.
 */
package app.solsavel.serialization;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import zendesk.android.internal.proactivemessaging.model.IntegrationType;

public final class IntegrationSerializer implements GeneratedSerializer {
    public static final IntegrationSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor thedescriptor;

    static {
        IntegrationSerializer integrationSerializer = new IntegrationSerializer();
        INSTANCE = integrationSerializer;
        // The order in which elements are added fixes their indices: 0 is id and 1 is type. The
        // deserialize switch and the serialize calls depend on these exact indices.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Integration", integrationSerializer, 2);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("type", false);
        thedescriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 0 of Integration.childSerializers is null, so id gets StringSerializer directly.
        // Only slot 1, the IntegrationType serializer, is borrowed from that array.
        KSerializer[] serializers = Integration.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, serializers[1]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = thedescriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = Integration.childSerializers;
        input.decodeSequentially();
        IntegrationType integrationType = null;
        String str = null;
        // reading stays true until the decoder returns index -1, which ends the loop.
        boolean reading = true;
        // bit mask of the elements read so far
        int readMask = 0;
        // Elements can come in any order, and some may be missing. Each index that arrives stores
        // its value and sets its own bit in readMask: bit 1 for id, bit 2 for type.
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    str = input.decodeStringElement(serialDescriptor, 0);
                    readMask |= 1;
                } else {
                    // Any index other than -1, 0 or 1 is rejected here instead of being skipped.
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // The type read so far is passed back in along with the serializer at index 1.
                    integrationType = (IntegrationType) input.decodeSerializableElement(serialDescriptor, 1, serializers[1], integrationType);
                    readMask |= 2;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(serialDescriptor);
        // readMask decides whether construction succeeds. For example, input with only a type
        // gives readMask 2, and 2 & 3 = 2 ≠ 3, so the Integration constructor refuses it.
        return new Integration(readMask, str, integrationType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return thedescriptor;
    }

    /**
     * This override does nothing.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Integration value = (Integration) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = thedescriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Elements are written in descriptor order, 0 and then 1. The string id is written without
        // a serializer, and type uses the same child serializer that deserialize uses.
        output.encodeStringElement(serialDescriptor, 0, value.id);
        output.encodeSerializableElement(serialDescriptor, 1, Integration.childSerializers[1], value.type);
        output.endStructure(serialDescriptor);
    }
}
