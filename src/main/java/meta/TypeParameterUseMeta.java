/*
 * Shared name: a meta-annotation marker (no effect).
 */
package meta;

public @interface TypeParameterUseMeta {
}
