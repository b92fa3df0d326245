/*
 * Encodes and decodes UserColorsSchemePersistence with kotlinx.serialization as a structure of two
 * nullable elements, light at index 0 and dark at index 1, each handled by
 * UserColorsPersistenceSerializer. Decoding loops over the element indices the decoder yields,
 * records each one in a bit mask and passes the mask to the mask constructor, which rejects input
 * missing either element. Encoding always writes both, nulls included.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserColorsSchemePersistenceSerializer implements GeneratedSerializer {
    public static final UserColorsSchemePersistenceSerializer INSTANCE = new UserColorsSchemePersistenceSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The indices 0 and 1 given by this element order must match the index branches in
        // deserialize and serialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.internal.usercolors.UserColorsSchemePersistence", INSTANCE, 2);
        // The false flag makes each element required, even though its value may be null.
        serialDescriptor.addElement("light", false);
        serialDescriptor.addElement("dark", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        UserColorsPersistenceSerializer userColorsPersistenceSerializer = UserColorsPersistenceSerializer.INSTANCE;
        // Nesting UserColorsPersistenceSerializer means each non-null scheme is itself checked for
        // all three color elements when decoded.
        return new KSerializer[]{KotlinHelpers.nullable(userColorsPersistenceSerializer), KotlinHelpers.nullable(userColorsPersistenceSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
        structureDecoder.decodeSequentially();
        UserColorsPersistence light = null;
        // Bit mask of the elements that were read
        int seen = 0;
        boolean decoding = true;
        UserColorsPersistence dark = null;
        while (decoding) {
            // An index of -1 ends the loop once no elements remain; any index other than 0 or 1
            // throws UnknownFieldException.
            int index = structureDecoder.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (index == 0) {
                light = (UserColorsPersistence) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 0, UserColorsPersistenceSerializer.INSTANCE, light);
                seen |= 1;
            } else if (index == 1) {
                dark = (UserColorsPersistence) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 1, UserColorsPersistenceSerializer.INSTANCE, dark);
                seen |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        structureDecoder.endStructure(serialDescriptor);
        // Example: input holding only dark leaves mask 2, and 2 & 3 is 2, not 3, so construction
        // throws a missing-field exception.
        return new UserColorsSchemePersistence(seen, light, dark);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserColorsSchemePersistence userColorsSchemePersistence = (UserColorsSchemePersistence) obj;
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(userColorsSchemePersistence, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        UserColorsPersistenceSerializer userColorsPersistenceSerializer = UserColorsPersistenceSerializer.INSTANCE;
        // Writing both elements, null or not, keeps the encoded output acceptable to the
        // required-element check in deserialize.
        structureEncoder.encodeNullableSerializableElement(descriptor, 0, userColorsPersistenceSerializer, userColorsSchemePersistence.light);
        structureEncoder.encodeNullableSerializableElement(descriptor, 1, userColorsPersistenceSerializer, userColorsSchemePersistence.dark);
        structureEncoder.endStructure(serialDescriptor);
    }
}
