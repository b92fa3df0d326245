/*
 * Shared name: androidx.annotation.RestrictTo (library-only marker).
 */
package annotations;

public @interface NotForApps {
}
