/*
 * Written once for composite.ExtendedSource, which extends it (no members are called).
 */
package composite;

public interface ProactiveMessageAnalyticsEventSerializer {
}
