/*
 * Reads and writes Carousel under the serial name carousel: one element, its items, a list of
 * MessageItem.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CarouselSerializer implements GeneratedSerializer<Carousel> {
    public static final CarouselSerializer INSTANCE = new CarouselSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("carousel", INSTANCE, 1);
        descriptor.addElement("items", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{Carousel.childSerializers[0]};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public Carousel deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Object items = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            if (index != 0) {
                throw new UnknownFieldException(index);
            }
            items = input.decodeSerializableElement(descriptor, 0, Carousel.childSerializers[0], items);
            seen |= 1;
        }
        input.endStructure(descriptor);
        return new Carousel(seen, (List) items);
    }

    @Override
    public void serialize(Encoder encoder, Carousel value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, Carousel.childSerializers[0], value.items);
        output.endStructure(descriptor);
    }
}
