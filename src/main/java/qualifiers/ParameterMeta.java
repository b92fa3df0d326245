/*
 * Shared name: a jsr305-style meta-annotation marker (no effect).
 */
package qualifiers;

public @interface ParameterMeta {
}
