/*
 * Converts AppUserDto to and from a ten-element structure. The elements are a required string id,
 * six nullable strings, two lists and a map; the lists and the map use serializers from the DTO's
 * $childSerializers table. deserialize switches on each index the decoder reports, stores the
 * value as Object, and sets one bit per element read. It then casts the values and passes them
 * with the mask to the DTO constructor. serialize writes all ten elements in index order, sending
 * indices 1 to 6 through the nullable path.
 */
package lorlavex.rest.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import support.KotlinSupport;

public final class AppUserDtoSerializer implements GeneratedSerializer {
    public static final AppUserDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AppUserDtoSerializer appUserDtoSerializer = new AppUserDtoSerializer();
        INSTANCE = appUserDtoSerializer;
        // These ten addElement calls fix indices 0 to 9, from _id to properties. Every index in
        // childSerializers, deserialize and serialize is hard-coded to match.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.AppUserDto", appUserDtoSerializer, 10);
        desc.addElement("_id", false);
        desc.addElement("userId", false);
        desc.addElement("givenName", false);
        desc.addElement("surname", false);
        desc.addElement("email", false);
        desc.addElement("locale", false);
        desc.addElement("signedUpAt", false);
        desc.addElement("clients", false);
        desc.addElement("pendingClients", false);
        desc.addElement("properties", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = AppUserDto.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 0 is a plain string serializer, and indices 1 to 6 wrap it with
        // KotlinSupport.nullable. Indices 7 to 9 come from the DTO's own table, matching the
        // nullable and non-nullable calls used in deserialize and serialize.
        return new KSerializer[]{stringSerializer, KotlinSupport.nullable(stringSerializer), KotlinSupport.nullable(stringSerializer), KotlinSupport.nullable(stringSerializer), KotlinSupport.nullable(stringSerializer), KotlinSupport.nullable(stringSerializer), KotlinSupport.nullable(stringSerializer), serializers[7], serializers[8], serializers[9]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinSupport.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Fetched once before the loop so that indices 7 to 9 use the same table as
        // childSerializers.
        KSerializer[] serializers = AppUserDto.$childSerializers;
        input.decodeSequentially();
        String id = null;
        Object userId = null;
        Object givenName = null;
        Object surname = null;
        Object email = null;
        Object locale = null;
        Object signedUpAt = null;
        Object clients = null;
        Object pendingClients = null;
        Object properties = null;
        boolean reading = true;
        // Element n sets bit 2 to the power n: _id 1, userId 2, givenName 4, up to properties 512.
        // All ten read gives 1023.
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // Every case ends with continue except case 9, whose break only leaves the switch.
            // Both return to the while check, and only -1 ends the loop.
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    reading = false;
                    continue;
                case 0:
                    id = input.decodeStringElement(desc, 0);
                    seen |= 1;
                    continue;
                case 1:
                    // Nullable decoding lets an explicit null land in userId. The earlier value is
                    // passed as the previous value, so it is null on first read; cases 2 to 6
                    // follow the same pattern.
                    userId = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, userId);
                    seen |= 2;
                    continue;
                case 2:
                    givenName = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, givenName);
                    seen |= 4;
                    continue;
                case 3:
                    surname = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, surname);
                    seen |= 8;
                    continue;
                case 4:
                    email = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, email);
                    seen |= 16;
                    continue;
                case 5:
                    locale = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, locale);
                    seen |= 32;
                    continue;
                case 6:
                    signedUpAt = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, signedUpAt);
                    seen |= 64;
                    continue;
                case 7:
                    // The lists and the map use the DTO's table entries, with the prior value
                    // passed in and null on first read.
                    clients = input.decodeSerializableElement(desc, 7, serializers[7], clients);
                    seen |= 128;
                    continue;
                case 8:
                    pendingClients = input.decodeSerializableElement(desc, 8, serializers[8], pendingClients);
                    seen |= 256;
                    continue;
                case 9:
                    properties = input.decodeSerializableElement(desc, 9, serializers[9], properties);
                    seen |= 512;
                    break;
                default:
                    // Any index outside 0 to 9 has no field here and raises UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Values are cast back from Object, and nullable strings that were not read stay null.
        // Because the constructor also receives seen, an element that is absent (bit clear) stays
        // distinguishable from one read as null (bit set).
        return new AppUserDto(seen, id, (String) userId, (String) givenName, (String) surname, (String) email, (String) locale, (String) signedUpAt, (List) clients, (List) pendingClients, (Map) properties);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AppUserDto value = (AppUserDto) obj;
        KotlinSupport.checkNotNullParameter(encoder, "encoder");
        KotlinSupport.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // _id is written as a plain string, while indices 1 to 6 go through the nullable path,
        // which accepts null values.
        output.encodeStringElement(desc, 0, value.id);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(desc, 1, stringSerializer, value.userId);
        output.encodeNullableSerializableElement(desc, 2, stringSerializer, value.givenName);
        output.encodeNullableSerializableElement(desc, 3, stringSerializer, value.surname);
        output.encodeNullableSerializableElement(desc, 4, stringSerializer, value.email);
        output.encodeNullableSerializableElement(desc, 5, stringSerializer, value.locale);
        output.encodeNullableSerializableElement(desc, 6, stringSerializer, value.signedUpAt);
        // This is the same table deserialize and childSerializers use, so indices 7 to 9
        // round-trip through one serializer each.
        KSerializer[] serializers = AppUserDto.$childSerializers;
        output.encodeSerializableElement(desc, 7, serializers[7], value.clients);
        output.encodeSerializableElement(desc, 8, serializers[8], value.pendingClients);
        output.encodeSerializableElement(desc, 9, serializers[9], value.properties);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
