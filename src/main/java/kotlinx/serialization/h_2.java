/*
 * Shared name: kotlinx.serialization.KSerializer under its shrunk name, with its shrunk members
 * a = getDescriptor, b = deserialize, d = serialize. The code writes a serializer either with the
 * shrunk members or with the real names over the shrunk decoder and encoder (deserialize(nf.d_2),
 * serialize(nf.e_2, value)); each pair hands on to the other, so a serializer overrides one of them.
 * The library calls the real members, which hand on to those; Delegate gives a library serializer
 * the shrunk members.
 */
package kotlinx.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface h_2<T> extends KSerializer<T> {
    default SerialDescriptor a() {
        return getDescriptor();
    }

    default T b(nf.d_2 decoder) {
        return deserialize(decoder);
    }

    default T deserialize(nf.d_2 decoder) {
        return b(decoder);
    }

    default void d(nf.e_2 encoder, T value) {
        serialize(encoder, value);
    }

    default void serialize(nf.e_2 encoder, T value) {
        d(encoder, value);
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return a();
    }

    @Override
    default T deserialize(Decoder decoder) {
        return b(new nf.d_2(decoder));
    }

    @Override
    default void serialize(Encoder encoder, T value) {
        d(new nf.e_2(encoder), value);
    }

    /** A library serializer seen as an h_2. */
    class Delegate<T> implements h_2<T> {
        public final KSerializer<T> serializer;

        public Delegate(KSerializer<T> serializer) {
            this.serializer = serializer;
        }

        @Override
        public SerialDescriptor a() {
            return serializer.getDescriptor();
        }

        @Override
        public T b(nf.d_2 decoder) {
            return serializer.deserialize(decoder.decoder);
        }

        @Override
        public void d(nf.e_2 encoder, T value) {
            serializer.serialize(encoder.encoder, value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return serializer.getDescriptor();
        }

        @Override
        public T deserialize(Decoder decoder) {
            return serializer.deserialize(decoder);
        }

        @Override
        public void serialize(Encoder encoder, T value) {
            serializer.serialize(encoder, value);
        }
    }
}
