/*
 * Converts AppDto to and from a kotlinx.serialization encoder or decoder through a fixed
 * four-element descriptor: _id, status, name, settings. Decoding takes elements in whatever order
 * the decoder reports them, records each in a bitmask and hands values and mask to the AppDto
 * constructor, which rejects incomplete input. The settings element is delegated to
 * AppSettingsDtoSerializer in both directions. Encoding writes all four elements in index order.
 */
package settingsmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AppDtoSerializer implements GeneratedSerializer {
    /**
     * INSTANCE must stay declared before the static block, because the descriptor is built with a
     * reference to it and Java runs static initializers in textual order; reversed, the descriptor
     * would receive null.
     */
    public static final AppDtoSerializer INSTANCE = new AppDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.AppDto", INSTANCE, 4);
        // Element indices come from insertion order, 0 to 3, and must match the index branches in
        // deserialize and the array in childSerializers; false marks each element as not optional.
        serialDescriptor.addElement("_id", false);
        serialDescriptor.addElement("status", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("settings", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        String id = null;
        String status = null;
        String name = null;
        AppSettingsDto appSettingsDto = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    id = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    status = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    name = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                } else if (index == 3) {
                    appSettingsDto = (AppSettingsDto) composite.decodeSerializableElement(desc, 3, AppSettingsDtoSerializer.INSTANCE, appSettingsDto);
                    seen |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        // beginStructure and endStructure are paired, so the structure is closed before the object
        // is built.
        composite.endStructure(desc);
        // Example: input holding only _id and name gives seen = 5, which the AppDto constructor
        // tests against 15 and rejects as missing fields.
        return new AppDto(seen, id, status, name, appSettingsDto);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AppDto value = (AppDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, value.id);
        composite.encodeStringElement(desc, 1, value.status);
        composite.encodeStringElement(desc, 2, value.name);
        composite.encodeSerializableElement(desc, 3, AppSettingsDtoSerializer.INSTANCE, value.settings);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, AppSettingsDtoSerializer.INSTANCE};
    }
}
