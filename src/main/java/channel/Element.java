/*
 * Written once for channel.BroadcastBuffer: the type of the elements it emits (no members are called).
 */
package channel;

public interface Element {
}
