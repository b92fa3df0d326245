/*
 * Shared name: kotlinx.coroutines.CoroutineScope under its shrunk name.
 */
package kotlinx.coroutines;

public interface d0 extends CoroutineScope {
}
