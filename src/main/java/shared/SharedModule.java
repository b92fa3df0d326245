/*
 * Shared name: a Dagger module object under another name; it holds no state.
 */
package shared;

public final class SharedModule {
}
