/*
 * Converts UserAction to and from a structured format as four elements, indexed 0 to 3: category,
 * action, label and value. The static descriptor fixes those indices. serialize, deserialize and
 * childSerializers all rely on the same order, so they must change together. Decoding records each
 * element it reads in a bit mask and passes the mask to UserAction's checking constructor, which
 * rejects an incomplete record. The nested value element is delegated to ValueSerializer.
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

public final class UserActionSerializer implements GeneratedSerializer {
    public static final UserActionSerializer INSTANCE = new UserActionSerializer();
    /**
     * Built once in the static block below. The order of its addElement calls defines the element
     * indices used throughout this class.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The final argument 4 is the element count and must equal the number of addElement calls
        // that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.analyticskit.android.model.UserAction", INSTANCE, 4);
        // false marks an element as not optional, so all four must be present in every encoded
        // UserAction.
        pluginGeneratedSerialDescriptor.addElement("category", false);
        pluginGeneratedSerialDescriptor.addElement("action", false);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = UserActionSerializer.descriptor;
        CompositeDecoder c = decoder.beginStructure(descriptor2);
        c.decodeSequentially();
        String str = null;
        String str2 = null;
        String str3 = null;
        boolean z2 = true;
        int i = 0;
        Value value = null;
        // Reads elements in whatever order the decoder reports them. An index of -1 means the
        // structure is finished and ends the loop.
        while (z2) {
            int x4 = c.decodeElementIndex(descriptor2);
            if (x4 != -1) {
                if (x4 == 0) {
                    str = c.decodeStringElement(descriptor2, 0);
                    // Bits 1, 2, 4 and 8 mark category, action, label and value. If label is
                    // absent the mask ends at 1+2+8 = 11 instead of 15, and the UserAction
                    // constructor reports it.
                    i |= 1;
                } else if (x4 == 1) {
                    str2 = c.decodeStringElement(descriptor2, 1);
                    i |= 2;
                } else if (x4 == 2) {
                    str3 = c.decodeStringElement(descriptor2, 2);
                    i |= 4;
                } else if (x4 == 3) {
                    // Passes the earlier value back so the decoder can merge a repeated element. A
                    // repeated string element just overwrites the earlier string.
                    value = (Value) c.decodeSerializableElement(descriptor2, 3, ValueSerializer.INSTANCE, value);
                    i |= 8;
                } else {
                    // Any index outside 0 to 3 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(x4);
                }
            } else {
                z2 = false;
            }
        }
        // endStructure must come after the loop, so the decoder finishes the composite before the
        // object is built.
        c.endStructure(descriptor2);
        return new UserAction(i, str, str2, str3, value);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        UserAction value = (UserAction) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor2 = UserActionSerializer.descriptor;
        CompositeEncoder c = encoder.beginStructure(descriptor2);
        // Writes all four elements every time, in index order, since none is optional.
        c.encodeStringElement(descriptor2, 0, value.category);
        c.encodeStringElement(descriptor2, 1, value.action);
        c.encodeStringElement(descriptor2, 2, value.label);
        c.encodeSerializableElement(descriptor2, 3, ValueSerializer.INSTANCE, value.value);
        c.endStructure(descriptor2);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, ValueSerializer.INSTANCE};
    }
}
