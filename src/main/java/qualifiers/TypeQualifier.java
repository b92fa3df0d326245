/*
 * Shared name: javax.annotation.meta.TypeQualifier (a marker here).
 */
package qualifiers;

public @interface TypeQualifier {
}
