/*
 * Shared name: androidx.annotation.IntDef (a marker here).
 */
package lint;

public @interface ConstantDef {
}
