/*
 * Shared name: a jsr305-style default-qualifier marker (no effect).
 */
package qualifiers;

public @interface MutableDefault {
}
