/*
 * Kotlin's KProperty under its shrunk name, as Compose's semantics properties hold it.
 */
package kotlin.reflect;

public interface l_2 {
}
