/*
 * Converts Value to and from a structured format as six string elements, indexed 0 to 5:
 * operatingSystemVersion, channelName, conversationType, device, userType and source. The static
 * descriptor fixes those indices, and serialize, deserialize and childSerializers must keep the
 * same order. Decoding accepts the elements in any order, marks each one in a bit mask, and passes
 * the mask to Value's checking constructor, which fails when any element is missing.
 * UserActionSerializer relies on this class for its nested value element.
 */
package analytics.model;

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

public final class ValueSerializer implements GeneratedSerializer {
    public static final ValueSerializer INSTANCE = new ValueSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // 6 is the element count and must equal the number of addElement calls. Each false makes
        // that element required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.analyticskit.android.model.Value", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.addElement("operatingSystemVersion", false);
        pluginGeneratedSerialDescriptor.addElement("channelName", false);
        pluginGeneratedSerialDescriptor.addElement("conversationType", false);
        pluginGeneratedSerialDescriptor.addElement("device", false);
        pluginGeneratedSerialDescriptor.addElement("userType", false);
        pluginGeneratedSerialDescriptor.addElement("source", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = ValueSerializer.descriptor;
        CompositeDecoder c = decoder.beginStructure(descriptor);
        c.decodeSequentially();
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        boolean z2 = true;
        int i = 0;
        // The loop runs until the decoder returns -1, so elements may arrive in any order.
        while (z2) {
            int x4 = c.decodeElementIndex(descriptor);
            switch (x4) {
                case -1:
                    z2 = false;
                    break;
                case 0:
                    str = c.decodeStringElement(descriptor, 0);
                    // Bit values double with each index, from 1 for index 0 up to 32 for index 5.
                    // All six together give 63, while a record without device gives 63 - 8 = 55.
                    i |= 1;
                    break;
                case 1:
                    str2 = c.decodeStringElement(descriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str3 = c.decodeStringElement(descriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    str4 = c.decodeStringElement(descriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    str5 = c.decodeStringElement(descriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    str6 = c.decodeStringElement(descriptor, 5);
                    i |= 32;
                    break;
                default:
                    // An index above 5 means the input has an element the descriptor does not
                    // list, so decoding stops with UnknownFieldException.
                    throw new UnknownFieldException(x4);
            }
        }
        // The composite is closed only after every element is read. The Value constructor then
        // checks the mask.
        c.endStructure(descriptor);
        return new Value(i, str, str2, str3, str4, str5, str6);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        Value value = (Value) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = ValueSerializer.descriptor;
        CompositeEncoder c = encoder.beginStructure(descriptor);
        // Writes all six fields every time, in descriptor index order, because no element is
        // optional.
        c.encodeStringElement(descriptor, 0, value.operatingSystemVersion);
        c.encodeStringElement(descriptor, 1, value.channelName);
        c.encodeStringElement(descriptor, 2, value.conversationType);
        c.encodeStringElement(descriptor, 3, value.device);
        c.encodeStringElement(descriptor, 4, value.userType);
        c.encodeStringElement(descriptor, 5, value.source);
        c.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // One StringSerializer per element, in index order. The array length must stay 6 to match
        // the descriptor.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }
}
