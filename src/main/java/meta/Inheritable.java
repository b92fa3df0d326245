/*
 * Shared name: java.lang.annotation.Inherited-like meta-annotation marker (no effect).
 */
package meta;

public @interface Inheritable {
}
