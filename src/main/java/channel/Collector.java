/*
 * Written once for channel.EmptyCollector, which implements it (no members are called).
 */
package channel;

public interface Collector {
}
