/*
 * Written once for composite.BaseSource/ExtendedSource, which extend it (no members are called).
 */
package contracts;

public interface Capability {
}
