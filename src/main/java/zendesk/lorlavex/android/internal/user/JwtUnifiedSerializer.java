/*
 * Encodes and decodes JwtUnified through kotlinx.serialization as a two-field structure,
 * external_id then exp. One shared instance and one descriptor are built in the static block.
 * deserialize accepts the fields in whatever order the decoder reports them and records which ones
 * arrived in a bitmask, which the JwtUnified constructor then checks. serialize always writes both
 * fields in index order.
 */
package zendesk.lorlavex.android.internal.user;

import runtime.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JwtUnifiedSerializer implements GeneratedSerializer {

    /**
     * This is the single shared serializer that JwtCompanion.serializer() hands out.
     */
    public static final JwtUnifiedSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        JwtUnifiedSerializer jwtUnifiedSerializer = new JwtUnifiedSerializer();
        instance = jwtUnifiedSerializer;
        // Element indexes follow the addElement order, so external_id is 0 and exp is 1, matching
        // deserialize and serialize. false marks neither element as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.user.Jwt.Unified", jwtUnifiedSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("external_id", false);
        pluginGeneratedSerialDescriptor.addElement("exp", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The order matches the element indexes. exp uses a nullable Long serializer, so null is a
        // legal exp value even though the key itself is required.
        return new KSerializer[]{StringSerializer.INSTANCE, Intrinsics.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        boolean decoding = true;
        int i = 0;
        String strDecodeStringElement = null;
        Long exp = null;
        // Bit 0 marks external_id as read, bit 1 marks exp as read
        while (decoding) {
            // -1 signals the end of the structure. Any index other than 0 or 1 raises
            // UnknownFieldException.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    // A repeated exp key overwrites the value read earlier.
                    exp = (Long) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, exp);
                    i |= 2;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // For example, input with only external_id leaves i at 1, so the constructor sees 1 & 3 !=
        // 3 and reports a missing field. With both keys, i is 3 and the object is built.
        return new JwtUnified(i, strDecodeStringElement, exp);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JwtUnified jwtUnified = (JwtUnified) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(jwtUnified, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, jwtUnified.externalId);
        // The encoder is asked to write exp even when it is null.
        compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, jwtUnified.exp);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
