/*
 * Reads and writes LoginRequestBody through a four-element descriptor that is built once in the
 * static block. Its element order is userId 0, client 1, appUserId 2 and sessionToken 3. The
 * decode loop, the encoder and the child serializer array all rely on that order, so they must
 * change together. Decoding collects the values plus a bit mask and hands both to the mask
 * constructor of LoginRequestBody, which enforces the required elements.
 */
package app.user.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import lorlavex.rest.model.ClientDto;
import restmodel.ClientDtoSerializer;

public final class LoginRequestBodySerializer implements b0_2 {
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
    public final SerialDescriptor a() {
        return descriptor;
    }

    /**
     * Asks for element indexes in a loop until it gets -1, storing each value and setting its bit
     * as it goes. For example, input with only userId and client ends with mask 1|2 = 3.
     */
    @Override
    public final Object b(nf.d_2 decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        nf.b_2 compositeDecoder = decoder.c(serialDescriptor);
        compositeDecoder.y();
        String userId = null;
        String sessionToken = null;
        String appUserId = null;
        ClientDto client = null;
        boolean reading = true;
        // Bit n is set once element n has been read.
        int seenFields = 0;
        while (reading) {
            int index = compositeDecoder.x(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                userId = compositeDecoder.v(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                client = (ClientDto) compositeDecoder.r(serialDescriptor, 1, ClientDtoSerializer.INSTANCE, client);
                seenFields |= 2;
            } else if (index == 2) {
                appUserId = (String) compositeDecoder.h(serialDescriptor, 2, StringSerializer.INSTANCE, appUserId);
                seenFields |= 4;
            } else {
                // Any index outside -1 to 3 stops decoding with UnknownFieldException.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                sessionToken = (String) compositeDecoder.h(serialDescriptor, 3, StringSerializer.INSTANCE, sessionToken);
                seenFields |= 8;
            }
        }
        // The structure is ended before construction, so a missing required element is only
        // detected afterwards, inside the LoginRequestBody constructor.
        compositeDecoder.b(serialDescriptor);
        // The arguments run mask, userId, appUserId, sessionToken, client, which is not the
        // descriptor's element order.
        return new LoginRequestBody(seenFields, userId, appUserId, sessionToken, client);
    }

    @Override
    public final void c() {
    }

    /**
     * Writes the elements in descriptor order. userId and client are always written, so output
     * from this method always decodes with bits 1 and 2 set.
     */
    @Override
    public final void d(nf.e_2 encoder, Object obj) {
        LoginRequestBody loginRequestBody = (LoginRequestBody) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(loginRequestBody, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        nf.c_2 compositeEncoder = encoder.c(serialDescriptor);
        compositeEncoder.r(serialDescriptor, 0, loginRequestBody.userId);
        compositeEncoder.y(serialDescriptor, 1, ClientDtoSerializer.INSTANCE, loginRequestBody.client);
        // Optional elements are written when defaults are encoded or the value is set.
        boolean encodeAppUserId = compositeEncoder.D(serialDescriptor);
        String appUserId = loginRequestBody.appUserId;
        if (encodeAppUserId || appUserId != null) {
            compositeEncoder.s(serialDescriptor, 2, StringSerializer.INSTANCE, appUserId);
        }
        boolean encodeSessionToken = compositeEncoder.D(serialDescriptor);
        String sessionToken = loginRequestBody.sessionToken;
        if (encodeSessionToken || sessionToken != null) {
            compositeEncoder.s(serialDescriptor, 3, StringSerializer.INSTANCE, sessionToken);
        }
        // Closes the structure opened by encoder.c after all four indexes have been handled.
        compositeEncoder.b(serialDescriptor);
    }

    /**
     * Returns the child serializers indexed by element, with the two optional string elements
     * wrapped in be.e_2.H.
     */
    @Override
    public final KSerializer[] e() {
        return new KSerializer[]{StringSerializer.INSTANCE, ClientDtoSerializer.INSTANCE, be.e_2.H(StringSerializer.INSTANCE), be.e_2.H(StringSerializer.INSTANCE)};
    }
}
