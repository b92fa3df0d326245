/*
 * Encodes and decodes UserColorsPersistence with kotlinx.serialization as a structure of three
 * nullable Int elements, onMessage, onAction and onPrimary, in that index order. Decoding reads
 * elements in whatever order the decoder yields them, records each index seen in a bit mask and
 * hands the mask to the mask constructor of UserColorsPersistence, which rejects input lacking any
 * element. Encoding always writes all three, nulls included, so its output decodes back.
 */
package zendesk.android.internal.usercolors;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import helpers.KotlinHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserColorsPersistenceSerializer implements GeneratedSerializer {
    public static final UserColorsPersistenceSerializer INSTANCE = new UserColorsPersistenceSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The indices 0, 1 and 2 given by this element order must match the index branches in
        // deserialize and serialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.internal.usercolors.UserColorsPersistence", INSTANCE, 3);
        // The false flag marks each element as not optional, so it must appear in the input even
        // when its value is null.
        serialDescriptor.addElement("onMessage", false);
        serialDescriptor.addElement("onAction", false);
        serialDescriptor.addElement("onPrimary", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{KotlinHelpers.nullable(intSerializer), KotlinHelpers.nullable(intSerializer), KotlinHelpers.nullable(intSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
        structureDecoder.decodeSequentially();
        Integer onMessage = null;
        Integer onAction = null;
        Integer onPrimary = null;
        // Bit mask of the elements that were read
        int seen = 0;
        int decoding = 1;
        while (decoding != 0) {
            // An index of -1 means no elements remain and ends the loop; any index outside 0 to 2
            // throws UnknownFieldException.
            int index = structureDecoder.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = 0;
            } else if (index == 0) {
                onMessage = (Integer) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, onMessage);
                seen |= 1;
            } else if (index == 1) {
                onAction = (Integer) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, onAction);
                seen |= 2;
            } else if (index == 2) {
                onPrimary = (Integer) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, onPrimary);
                seen |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        structureDecoder.endStructure(serialDescriptor);
        // Example: input holding only onMessage and onPrimary leaves mask 1 | 4 = 5, and 5 & 7 is
        // not 7, so the constructor throws a missing-field exception.
        return new UserColorsPersistence(seen, onMessage, onAction, onPrimary);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserColorsPersistence userColorsPersistence = (UserColorsPersistence) obj;
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(userColorsPersistence, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Null values are written as elements too, keeping every element present for the
        // required-element check on reading.
        structureEncoder.encodeNullableSerializableElement(descriptor, 0, intSerializer, userColorsPersistence.onMessage);
        structureEncoder.encodeNullableSerializableElement(descriptor, 1, intSerializer, userColorsPersistence.onAction);
        structureEncoder.encodeNullableSerializableElement(descriptor, 2, intSerializer, userColorsPersistence.onPrimary);
        structureEncoder.endStructure(serialDescriptor);
    }
}
