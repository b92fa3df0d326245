/*
 * Shared name: an internal-API marker (no effect).
 */
package annotations;

public @interface InternalApi {
}
