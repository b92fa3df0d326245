/*
 * Shared name: androidx.annotation.RequiresApi (a marker here).
 */
package annotation;

public @interface RequiresApiLevel {
}
