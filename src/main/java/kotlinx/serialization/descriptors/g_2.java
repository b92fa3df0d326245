/*
 * Shared name: kotlinx.serialization.descriptors.SerialDescriptor under its shrunk name.
 */
package kotlinx.serialization.descriptors;

public interface g_2 extends SerialDescriptor {
}
