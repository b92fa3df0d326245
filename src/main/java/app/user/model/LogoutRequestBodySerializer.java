/*
 * Reads and writes LogoutRequestBody, whose only element is the required client at index 0. The
 * descriptor is built once in the static block and shared by the decode loop, the encoder and the
 * child serializer array. Decoding gathers client plus a one-bit mask and passes both to the mask
 * constructor of LogoutRequestBody, which rejects a body that lacks client.
 */
package app.user.model;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import lorlavex.rest.model.ClientDto;
import lorlavex.rest.model.ClientDtoSerializer;

public final class LogoutRequestBodySerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block, which passes INSTANCE to the descriptor; static
     * initializers run in text order, so declaring it later would pass null.
     */
    public static final LogoutRequestBodySerializer INSTANCE = new LogoutRequestBodySerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Element count 1, and the false given to addElement marks client as required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.user.model.LogoutRequestBody", INSTANCE, 1);
        serialDescriptor.addElement("client", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        ClientDto client = null;
        boolean reading = true;
        int seenFields = 0;
        // Loops until index -1, and any index other than 0 throws UnknownFieldException. Each read
        // of index 0 sets bit 1, so input without client leaves the mask at 0.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                client = (ClientDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, ClientDtoSerializer.INSTANCE, client);
                seenFields |= 1;
            }
        }
        // The structure ends here, before LogoutRequestBody checks the mask.
        compositeDecoder.endStructure(serialDescriptor);
        return new LogoutRequestBody(seenFields, client);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LogoutRequestBody logoutRequestBody = (LogoutRequestBody) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(logoutRequestBody, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, ClientDtoSerializer.INSTANCE, logoutRequestBody.client);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{ClientDtoSerializer.INSTANCE};
    }
}
