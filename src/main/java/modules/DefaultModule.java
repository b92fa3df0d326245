/*
 * Shared name: a Dagger module object under another name; it holds no state.
 */
package modules;

public final class DefaultModule {
}
