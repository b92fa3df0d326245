/*
 * Reads and writes ConversationResponseDto as a five-element structure: conversation, messages,
 * hasPrevious, appUser and appUsers, at indices 0 to 4. The descriptor, childSerializers, the
 * decode branches and the encode calls all rely on that same index order, so a new or moved
 * element must change all four together. Serializers for the list and map elements come from
 * ConversationResponseDto.serializers, read at indices 1 and 4. Decoding collects the values and a
 * bit mask of what arrived and passes both to the six-argument constructor. messages and
 * hasPrevious are the only elements decoded and encoded as nullable.
 */
package lorlavex.rest.model;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ConversationResponseDtoSerializer implements GeneratedSerializer {

    public static final ConversationResponseDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        final ConversationResponseDtoSerializer _this = new ConversationResponseDtoSerializer();
        INSTANCE = _this;
        // The count 5 must equal the number of addElement calls below; each false marks the
        // element as not optional in the descriptor.
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.ConversationResponseDto", INSTANCE, 5);
        serialDescriptor.addElement("conversation", false);
        serialDescriptor.addElement("messages", false);
        serialDescriptor.addElement("hasPrevious", false);
        serialDescriptor.addElement("appUser", false);
        serialDescriptor.addElement("appUsers", false);
        descriptor = serialDescriptor;
    }


    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {

        be.e_2.m(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = ConversationResponseDtoSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        KSerializer[] arr = ConversationResponseDto.serializers;
        // One bit per index: conversation 1, messages 2, hasPrevious 4, appUser 8, appUsers 16, so
        // a structure with all five elements yields 31.
        int seen = 0;
        beginStructure.decodeSequentially();
        int i = 1;
        ConversationDto conversation = null;
        List messages = null;
        Boolean bool = null;
        AppUserDto appUserDto = null;
        Map appUsers = null;

        // Each element read sets its bit in seen; -1 marks the end of the structure.
        while (i != 0) {
            final int elementIndex = beginStructure.decodeElementIndex(descriptor);
            if (elementIndex == CompositeDecoder.DECODE_DONE) {
                i = 0;
            } else {
                if (elementIndex == 0) {
                    // The current local is passed as the previous value, null on the first read,
                    // so a repeated element is decoded with the earlier result available.
                    conversation = (ConversationDto) beginStructure.decodeSerializableElement(descriptor, 0, ConversationDto.Companion.serializer(), conversation);
                    seen |= 1;
                } else {
                    if (elementIndex == 1) {
                        // An explicit null still sets the bit, so the mask records that the
                        // element was present even though the value is null.
                        messages = (List) beginStructure.decodeNullableSerializableElement(descriptor, 1, arr[1], messages);
                        seen |= 2;
                    } else {
                        if (elementIndex == 2) {
                            bool = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, bool);
                            seen |= 4;
                        } else {
                            if (elementIndex == 3) {
                                appUserDto = (AppUserDto) beginStructure.decodeSerializableElement(descriptor, 3, AppUserDtoSerializer.INSTANCE, appUserDto);
                                seen |= 8;
                            } else {
                                if (elementIndex == 4) {
                                    appUsers = (Map) beginStructure.decodeSerializableElement(descriptor, 4, arr[4], appUsers);
                                    seen |= 16;
                                } else {
                                    // Any index outside 0 to 4 other than -1 aborts decoding.
                                    throw new UnknownFieldException(elementIndex);
                                }
                            }
                        }
                    }
                }
            }
        }

        beginStructure.endStructure(descriptor);
        // If hasPrevious is absent, seen is 1 + 2 + 8 + 16 = 27 and bool stays null; what happens
        // then is up to the constructor.
        ConversationResponseDto conversationResponseDto = new ConversationResponseDto(seen, conversation, messages, bool, appUserDto, appUsers);
        return conversationResponseDto;
    }


    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] arr = ConversationResponseDto.serializers;
        // Order must match the descriptor; entries 1 and 2 are the nullable elements and go
        // through be.e_2.H, while entries 0, 3 and 4 are used as they are.
        return new KSerializer[]{ConversationDto.Companion.serializer(), be.e_2.H(arr[1]), be.e_2.H(BooleanSerializer.INSTANCE), AppUserDtoSerializer.INSTANCE, arr[4]};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        final PluginGeneratedSerialDescriptor descriptor = ConversationResponseDtoSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        ConversationResponseDtoCompanion companion = ConversationResponseDto.Companion;

        // Elements are written in index order, every one of them each time, and the casts fail
        // with ClassCastException for a value of another type.
        beginStructure.encodeSerializableElement(
                descriptor,
                0,
                ConversationDto.Companion.serializer(),
                ((ConversationResponseDto) value).conversation
        );
        // The nullable encode calls match the nullable decode calls for messages and hasPrevious,
        // so a null there is written as a value.
        beginStructure.encodeNullableSerializableElement(
                descriptor,
                1,
                ConversationResponseDto.serializers[1],
                ((ConversationResponseDto) value).messages
        );
        beginStructure.encodeNullableSerializableElement(
                descriptor,
                2,
                BooleanSerializer.INSTANCE,
                ((ConversationResponseDto) value).hasPrevious
        );
        beginStructure.encodeSerializableElement(
                descriptor,
                3,
                AppUserDtoSerializer.INSTANCE,
                ((ConversationResponseDto) value).appUser
        );
        beginStructure.encodeSerializableElement(
                descriptor,
                4,
                ConversationResponseDto.serializers[4],
                ((ConversationResponseDto) value).appUsers
        );
        beginStructure.endStructure(descriptor);
    }
}
