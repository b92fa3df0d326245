/*
 * Shared name: javax.annotation.meta.TypeQualifier (a marker here).
 */
package meta;

public @interface TypeQualifierMeta {
}
