/*
 * Converts MessagingUIPersistence to and from a structured encoding, element by element. The
 * static descriptor lists conversationId as required and composerText and forms as optional, in
 * that index order, which both directions and the seen bits rely on. Strings are read and written
 * directly, while the forms map goes through the map serializer held in
 * MessagingUIPersistence.childSerializers.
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

public final class MessagingUIPersistenceSerializer implements GeneratedSerializer {
    public static final MessagingUIPersistenceSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    public MessagingUIPersistenceSerializer() {
    }

    static {
        MessagingUIPersistenceSerializer messagingUIPersistenceSerializer = new MessagingUIPersistenceSerializer();
        INSTANCE = messagingUIPersistenceSerializer;
        // The 3 is the element count; indexes 0, 1 and 2 below follow the order of the addElement
        // calls, and each boolean marks its element as optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence", messagingUIPersistenceSerializer, 3);
        generatedDescriptor.addElement("conversationId", false);
        generatedDescriptor.addElement("composerText", true);
        generatedDescriptor.addElement("forms", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        MessagingUIPersistence messagingUIPersistence;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = MessagingUIPersistence.childSerializers;
        input.decodeSequentially();
        String conversationId = null;
        String composerText = null;
        Map map = null;
        // Bits 1, 2 and 4 record which of conversationId, composerText and forms appeared; for
        // input holding only conversationId, seen ends as 1 and the constructor fills in the
        // defaults.
        int seen = 0;
        boolean prev = true;
        while (prev) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 ends the loop once the decoder has no more elements; an index outside 0 to 2
            // throws UnknownFieldException.
            if (index == -1) {
                prev = false;
            } else if (index == 0) {
                conversationId = input.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                composerText = input.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index != 2) {
                throw new UnknownFieldException(index);
            } else {
                map = input.decodeSerializableElement(serialDescriptor, 2, childSerializers[2], map);
                seen |= 4;
            }
        }
        input.endStructure(serialDescriptor);
        // Validation lives in the constructor: it rejects a missing conversationId and defaults
        // the missing optional fields.
        messagingUIPersistence = new MessagingUIPersistence(seen, conversationId, composerText, map);
        return messagingUIPersistence;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MessagingUIPersistence self = (MessagingUIPersistence) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, self.conversationId);
        // Values equal to their defaults are left out unless the encoder asks for defaults; a
        // state with empty composerText and an empty forms map is written as conversationId alone,
        // and reading it back restores both defaults.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(self.composerText, ""))
            output.encodeStringElement(serialDescriptor, 1, self.composerText);
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(self.forms, new LinkedHashMap()))
            output.encodeSerializableElement(serialDescriptor, 2, MessagingUIPersistence.childSerializers[2], self.forms);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        KSerializer<?>[] serializers = MessagingUIPersistence.childSerializers;
        // Indexes 0 and 1 use the string serializer here, since the shared array holds null in
        // those slots.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[2]};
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
