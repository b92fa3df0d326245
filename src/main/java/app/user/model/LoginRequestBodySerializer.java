/*
 * Reads and writes LoginRequestBody through a four-element descriptor that is built once in the
 * static block. Its element order is userId 0, client 1, appUserId 2 and sessionToken 3. The
 * decode loop, the encoder and the child serializer array all rely on that order, so they must
 * change together. Decoding collects the values plus a bit mask and hands both to the mask
 * constructor of LoginRequestBody, which enforces the required elements.
 */
package app.user.model;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import lorlavex.rest.model.ClientDto;
import lorlavex.rest.model.ClientDtoSerializer;

public final class LoginRequestBodySerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block, because static initializers run in text order and the
     * block passes INSTANCE to the descriptor; declared later, the descriptor would receive null.
     */
    public static final LoginRequestBodySerializer INSTANCE = new LoginRequestBodySerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The final 4 is the element count, and the boolean given to each addElement is true only
        // for the two elements that may be missing from the input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.user.model.LoginRequestBody", INSTANCE, 4);
        serialDescriptor.addElement("userId", false);
        serialDescriptor.addElement("client", false);
        serialDescriptor.addElement("appUserId", true);
        serialDescriptor.addElement("sessionToken", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Asks for element indexes in a loop until it gets -1, storing each value and setting its bit
     * as it goes. For example, input with only userId and client ends with mask 1|2 = 3.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        String userId = null;
        String sessionToken = null;
        String appUserId = null;
        ClientDto client = null;
        boolean reading = true;
        // Bit n is set once element n has been read.
        int seenFields = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                userId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                client = (ClientDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, ClientDtoSerializer.INSTANCE, client);
                seenFields |= 2;
            } else if (index == 2) {
                appUserId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, appUserId);
                seenFields |= 4;
            } else {
                // Any index outside -1 to 3 stops decoding with UnknownFieldException.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                sessionToken = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, sessionToken);
                seenFields |= 8;
            }
        }
        // The structure is ended before construction, so a missing required element is only
        // detected afterwards, inside the LoginRequestBody constructor.
        compositeDecoder.endStructure(serialDescriptor);
        // The arguments run mask, userId, appUserId, sessionToken, client, which is not the
        // descriptor's element order.
        return new LoginRequestBody(seenFields, userId, appUserId, sessionToken, client);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    /**
     * Writes the elements in descriptor order. userId and client are always written, so output
     * from this method always decodes with bits 1 and 2 set.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LoginRequestBody loginRequestBody = (LoginRequestBody) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(loginRequestBody, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, loginRequestBody.userId);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, ClientDtoSerializer.INSTANCE, loginRequestBody.client);
        // Optional elements are written when defaults are encoded or the value is set.
        boolean encodeAppUserId = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2);
        String appUserId = loginRequestBody.appUserId;
        if (encodeAppUserId || appUserId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, appUserId);
        }
        boolean encodeSessionToken = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3);
        String sessionToken = loginRequestBody.sessionToken;
        if (encodeSessionToken || sessionToken != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, sessionToken);
        }
        // Closes the structure opened by encoder.c after all four indexes have been handled.
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * Returns the child serializers indexed by element, with the two optional string elements
     * wrapped in be.e_2.H.
     */
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, ClientDtoSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }
}
