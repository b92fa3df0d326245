/*
 * Shared name: an API marker on an interface (no effect).
 */
package annotations;

public @interface ApiInterface {
}
