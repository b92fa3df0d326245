/*
 * Converts a UserActionDto to and from four ordered elements: category, action and label as
 * strings, then a nested ValueDto handled by ValueDtoSerializer. The descriptor built in the
 * static block fixes each element's index, which the decode loop, serialize and childSerializers
 * all share. Decoding sets one mask bit per element, and UserActionDto's mask constructor requires
 * all four bits.
 */
package analytics.dto;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class UserActionDtoSerializer implements GeneratedSerializer {

    public static final UserActionDtoSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UserActionDtoSerializer userActionDtoSerializer = new UserActionDtoSerializer();
        INSTANCE = userActionDtoSerializer;
        // The count 4 must match the four addElement calls below and the four-entry
        // childSerializers array.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.analyticskit.android.internal.model.UserActionDto", userActionDtoSerializer, 4);
        serialDescriptor.addElement("category", false);
        serialDescriptor.addElement("action", false);
        serialDescriptor.addElement("label", false);
        // The element is named value but carries a ValueDto, not a string, so it is decoded and
        // encoded through the nested serializer.
        serialDescriptor.addElement("value", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        int seenMask = 0;
        String category = null;
        String action = null;
        String label = null;
        ValueDto valueDto = null;
        // Indices may arrive in any order. The loop stops only on -1 or an exception, and a full
        // read builds the mask 1 + 2 + 4 + 8 = 15.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                category = compositeDecoder.decodeStringElement(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                action = compositeDecoder.decodeStringElement(desc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                label = compositeDecoder.decodeStringElement(desc, 2);
                seenMask |= 4;
            } else {
                // Index 3 is reached only after indices -1, 0, 1 and 2 have been ruled out, so any
                // other value here ends the decode with UnknownFieldException.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                // The ValueDto read so far (null at first) is passed in with the nested
                // serializer. Setting bit 8 marks the value element as present.
                valueDto = (ValueDto) compositeDecoder.decodeSerializableElement(desc, 3, ValueDtoSerializer.INSTANCE, valueDto);
                seenMask |= 8;
            }
        }
        compositeDecoder.endStructure(desc);
        // If value was absent, for example, the mask is 7, which fails the constructor's 15 check.
        return new UserActionDto(seenMask, category, action, label, valueDto);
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
        UserActionDto userActionDto = (UserActionDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(userActionDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        compositeEncoder.encodeStringElement(desc, 0, userActionDto.category);
        compositeEncoder.encodeStringElement(desc, 1, userActionDto.action);
        compositeEncoder.encodeStringElement(desc, 2, userActionDto.label);
        // The nested ValueDto is written last at index 3, inside this structure's begin and end
        // calls.
        compositeEncoder.encodeSerializableElement(desc, 3, ValueDtoSerializer.INSTANCE, userActionDto.value);
        compositeEncoder.endStructure(desc);
    }

    /**
     * Each position matches the descriptor index: three string serializers, then
     * ValueDtoSerializer at position 3.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, ValueDtoSerializer.INSTANCE};
    }
}
