/*
 * A time source: DefaultClock reports elapsed realtime or wall-clock time through it.
 */
package app.clock;

public interface Clock {
    long now();
}
