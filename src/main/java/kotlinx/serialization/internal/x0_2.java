/*
 * Shared name: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under its shrunk name
 * (j = addElement).
 */
package kotlinx.serialization.internal;

import kotlinx.serialization.descriptors.g_2;

public class x0_2 extends PluginGeneratedSerialDescriptor implements g_2 {
    public x0_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void j(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
