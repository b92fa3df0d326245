/*
 * Shared name: kotlinx.serialization.internal.ArrayListSerializer under its shrunk name; the int
 * picks the collection kind in the merged class, and the tree only passes 0 (a list).
 */
package kotlinx.serialization.internal;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.h_2;

public final class d_2 extends h_2.Delegate<List> {
    public d_2(KSerializer elementSerializer, int kind) {
        super((KSerializer) BuiltinSerializersKt.ListSerializer(elementSerializer));
    }
}
