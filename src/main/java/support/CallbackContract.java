/*
 * Shared name: a callback-contract marker (no effect).
 */
package support;

public @interface CallbackContract {
}
