/*
 * Shared name: a holder of nested markers; RepeatableMarker stands for annotations.RepeatableMarker
 * (a marker, no effect).
 */
package annotations;

public final class Markers {
    private Markers() {
    }

    public @interface RepeatableMarker {
    }
}
