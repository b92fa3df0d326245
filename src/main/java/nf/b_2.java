/*
 * Shared name: kotlinx.serialization.encoding.CompositeDecoder under its shrunk name: b endStructure,
 * x decodeElementIndex, y decodeSequentially, v/u/p/k decodeString/Boolean/Int/LongElement,
 * r decodeSerializableElement, h decodeNullableSerializableElement.
 */
package nf;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class b_2 {
    public final CompositeDecoder decoder;

    public b_2(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    public final void b(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }

    public final int x(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public final boolean y() {
        return decoder.decodeSequentially();
    }

    public final String v(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public final boolean u(SerialDescriptor descriptor, int index) {
        return decoder.decodeBooleanElement(descriptor, index);
    }

    public final int p(SerialDescriptor descriptor, int index) {
        return decoder.decodeIntElement(descriptor, index);
    }

    public final long k(SerialDescriptor descriptor, int index) {
        return decoder.decodeLongElement(descriptor, index);
    }

    public final Object r(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return decoder.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public final Object h(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return decoder.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }
}
