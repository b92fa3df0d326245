/*
 * Shared name: kotlinx.serialization.internal.LinkedHashMapSerializer under its shrunk name.
 */
package kotlinx.serialization.internal;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.h_2;

public final class j0_2 extends h_2.Delegate<Map> {
    public j0_2(KSerializer keySerializer, KSerializer valueSerializer) {
        super((KSerializer) BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer));
    }
}
