/*
 * A surface edge between processing nodes; c_2 pairs one with its output configs.
 */
package androidx.camera.core.processing;

public class v_2 {
}
