/*
 * Converts StoredForm to and from a structured encoding, using a descriptor with formId required
 * at index 0 and fields optional at index 1. Decoding only collects what it finds and leaves
 * defaults and the required check to StoredForm's seen-mask constructor; encoding drops a fields
 * map equal to an empty one unless defaults are requested.
 */
package zendesk.messaging.android.internal.conversationscreen.cache;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StoredFormSerializer implements GeneratedSerializer {
    public static final StoredFormSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    public StoredFormSerializer() {
    }

    static {
        StoredFormSerializer storedFormSerializer = new StoredFormSerializer();
        INSTANCE = storedFormSerializer;
        // Two elements; the order of the addElement calls fixes the indexes the loops below read
        // and write.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("zendesk.messaging.android.internal.conversationscreen.cache.StoredForm", storedFormSerializer, 2);
        generatedDescriptor.addElement("formId", false);
        generatedDescriptor.addElement("fields", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        StoredForm storedForm;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = StoredForm.childSerializers;
        input.decodeSequentially();
        // Bit 1 marks formId and bit 2 marks fields; input with only formId leaves seen at 1 and
        // yields an empty fields map.
        int seen = 0;
        Map map = null;
        String formId = null;
        boolean prev = true;
        while (prev) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 signals the end of the object; any index other than 0 or 1 is rejected with
            // UnknownFieldException.
            if (index == -1) {
                prev = false;
            } else if (index == 0) {
                formId = input.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index != 1) {
                throw new UnknownFieldException(index);
            } else {
                map = input.decodeSerializableElement(serialDescriptor, 1, childSerializers[1], map);
                seen |= 2;
            }
        }
        input.endStructure(serialDescriptor);
        // A missing formId is rejected inside the constructor, not here.
        storedForm = new StoredForm(seen, formId, map);
        return storedForm;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StoredForm self = (StoredForm) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // formId is written every time, so the required check passes when it is read back.
        output.encodeStringElement(serialDescriptor, 0, self.formId);
        // A form with no fields is written as formId alone unless the encoder asks for defaults,
        // and reading it back gives an empty map again.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(self.fields, new LinkedHashMap()))
            output.encodeSerializableElement(serialDescriptor, 1, StoredForm.childSerializers[1], self.fields);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        KSerializer<?>[] serializers = StoredForm.childSerializers;
        // Index 0 uses the string serializer since the shared array holds null there; index 1 is
        // the shared map serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, serializers[1]};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
