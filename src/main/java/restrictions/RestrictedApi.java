/*
 * Shared name: androidx.annotation.RestrictTo (a marker here).
 */
package restrictions;

public @interface RestrictedApi {
}
