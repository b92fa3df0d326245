/*
 * Shared name: kotlinx.serialization.internal.GeneratedSerializer under its shrunk name:
 * e = childSerializers (each hands on to the other, as in h_2), c = typeParametersSerializers
 * (shrunk to nothing); a, b, d as in h_2.
 */
package kotlinx.serialization.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.h_2;

public interface b0_2<T> extends h_2<T>, GeneratedSerializer<T> {
    void c();

    default KSerializer<?>[] e() {
        return childSerializers();
    }

    @Override
    default KSerializer<?>[] childSerializers() {
        return e();
    }
}
