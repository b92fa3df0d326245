/*
 * Reads and writes User objects as a thirteen-element structure, in which the first ten elements
 * are required and sessionToken, jwt and hasMore are optional. The static block builds the shared
 * instance and a descriptor whose element order fixes every index used below. Decoding accepts
 * fields in any order, gathers them into locals plus a bitmask and passes both to User's mask
 * constructor. Encoding writes the required fields unconditionally and the optional ones only
 * under the condition in serialize, and childSerializers lists one serializer per element in the
 * same order.
 */
package app.conversation.model;

import java.util.List;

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
import kotlinx.serialization.internal.StringSerializer;

import support.KotlinSupport;

public final class UserSerializer implements GeneratedSerializer {

    public static final UserSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    static {
        UserSerializer serializer = new UserSerializer();
        INSTANCE = serializer;
        // The count 13 must match the number of addElement calls, and the boolean on each call
        // marks whether that element may be absent from input.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.User", serializer, 13);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("externalId", false);
        pluginDescriptor.addElement("givenName", false);
        pluginDescriptor.addElement("surname", false);
        pluginDescriptor.addElement("email", false);
        pluginDescriptor.addElement("locale", false);
        pluginDescriptor.addElement("signedUpAt", false);
        pluginDescriptor.addElement("conversations", false);
        pluginDescriptor.addElement("realtimeSettings", false);
        pluginDescriptor.addElement("typingSettings", false);
        // Only these last three are optional, so bits 10 to 12 may be clear in the decoded mask,
        // while bits 0 to 9 correspond to required elements.
        pluginDescriptor.addElement("sessionToken", true);
        pluginDescriptor.addElement("jwt", true);
        pluginDescriptor.addElement("hasMore", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        KotlinSupport.checkParameterNotNull(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = UserSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = User.childSerializers;
        input.y();
        RealtimeSettings realtimeSettings = null;
        String sessionToken = null;
        String jwt = null;
        TypingSettings typingSettings = null;
        String id = null;
        String externalId = null;
        String givenName = null;
        String surname = null;
        String email = null;
        String locale = null;
        String signedUpAt = null;
        List conversations = null;
        // Bit n of seen marks element n. For example, input with all thirteen fields yields 8191,
        // and input without the three optional fields yields 1023.
        int seen = 0;
        int loop = 1;
        // hasMore starts as false, which is the value handed to User when element 12 never
        // appears.
        boolean hasMore = false;
        while (loop != 0) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                // -1 means the decoder has no more elements for this structure.
                case -1:
                    loop = 0;
                    break;
                case 0:
                    id = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // The nullable elements accept an explicit null from input, and the current
                    // local value is passed along as the prior value.
                    externalId = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, externalId);
                    seen |= 2;
                    break;
                case 2:
                    givenName = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, givenName);
                    seen |= 4;
                    break;
                case 3:
                    surname = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, surname);
                    seen |= 8;
                    break;
                case 4:
                    email = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, email);
                    seen |= 16;
                    break;
                case 5:
                    locale = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, locale);
                    seen |= 32;
                    break;
                case 6:
                    signedUpAt = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, signedUpAt);
                    seen |= 64;
                    break;
                case 7:
                    // The conversation list uses User's own slot-7 serializer, the same one that
                    // serialize and childSerializers use, so all three stay in step.
                    conversations = (List) input.decodeSerializableElement(descriptor, 7, childSerializers[7], conversations);
                    seen |= 128;
                    break;
                case 8:
                    realtimeSettings = (RealtimeSettings) input.decodeSerializableElement(descriptor, 8, RealtimeSettingsSerializer.INSTANCE, realtimeSettings);
                    seen |= 256;
                    break;
                case 9:
                    typingSettings = (TypingSettings) input.decodeSerializableElement(descriptor, 9, TypingSettingsSerializer.INSTANCE, typingSettings);
                    seen |= 512;
                    break;
                case 10:
                    sessionToken = (String) input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, sessionToken);
                    seen |= 1024;
                    break;
                case 11:
                    jwt = (String) input.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, jwt);
                    seen |= 2048;
                    break;
                case 12:
                    hasMore = input.decodeBooleanElement(descriptor, 12);
                    seen |= 4096;
                    break;
                default:
                    // Any index outside 0 to 12 is rejected rather than skipped.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // The mask goes first, followed by the values in descriptor order, and the argument order
        // must match User's mask constructor.
        return new User(seen, id, externalId, givenName, surname, email, locale, signedUpAt, conversations, realtimeSettings, typingSettings, sessionToken, jwt, hasMore);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        User user = (User) value;
        KotlinSupport.checkParameterNotNull(encoder, "encoder");
        KotlinSupport.checkParameterNotNull(user, "value");
        PluginGeneratedSerialDescriptor serialDesc = UserSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Elements 0 to 9 are always written. The nullable strings among them go through
        // encodeNullableSerializableElement, so a null value is still emitted at its index.
        output.encodeStringElement(serialDesc, 0, user.id);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, user.externalId);
        output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, user.givenName);
        output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, user.surname);
        output.encodeNullableSerializableElement(serialDesc, 4, stringSerializer, user.email);
        output.encodeNullableSerializableElement(serialDesc, 5, stringSerializer, user.locale);
        output.encodeNullableSerializableElement(serialDesc, 6, stringSerializer, user.signedUpAt);
        output.encodeSerializableElement(serialDesc, 7, User.childSerializers[7], user.conversations);
        output.encodeSerializableElement(serialDesc, 8, RealtimeSettingsSerializer.INSTANCE, user.realtimeSettings);
        output.encodeSerializableElement(serialDesc, 9, TypingSettingsSerializer.INSTANCE, user.typingSettings);
        // Each optional element is written when output.shouldEncodeElementDefault returns true or
        // when its value differs from the empty one, which is null for the two strings and false
        // for hasMore. For example, with it false, sessionToken null, jwt "x" and hasMore false,
        // only element 11 is written.
        boolean shouldEncodeSessionToken = output.shouldEncodeElementDefault(serialDesc, 10);
        String sessionToken = user.sessionToken;
        if (shouldEncodeSessionToken || sessionToken != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, stringSerializer, sessionToken);
        }
        boolean shouldEncodeJwt = output.shouldEncodeElementDefault(serialDesc, 11);
        String jwt = user.jwt;
        if (shouldEncodeJwt || jwt != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, stringSerializer, jwt);
        }
        boolean shouldEncodeHasMore = output.shouldEncodeElementDefault(serialDesc, 12);
        boolean hasMore = user.hasMore;
        if (shouldEncodeHasMore || hasMore) {
            output.encodeBooleanElement(serialDesc, 12, hasMore);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] childSerializers = User.childSerializers;
        // Index i serves element i. The strings at 1 to 6, 10 and 11 are wrapped as nullable to
        // match the nullable decoding above, and element 12 uses the boolean serializer.
        KSerializer[] result = new KSerializer[13];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        result[0] = stringSerializer;
        result[1] = KotlinSupport.nullable(stringSerializer);
        result[2] = KotlinSupport.nullable(stringSerializer);
        result[3] = KotlinSupport.nullable(stringSerializer);
        result[4] = KotlinSupport.nullable(stringSerializer);
        result[5] = KotlinSupport.nullable(stringSerializer);
        result[6] = KotlinSupport.nullable(stringSerializer);
        result[7] = childSerializers[7];
        result[8] = RealtimeSettingsSerializer.INSTANCE;
        result[9] = TypingSettingsSerializer.INSTANCE;
        result[10] = KotlinSupport.nullable(stringSerializer);
        result[11] = KotlinSupport.nullable(stringSerializer);
        result[12] = BooleanSerializer.INSTANCE;
        return result;
    }
}
