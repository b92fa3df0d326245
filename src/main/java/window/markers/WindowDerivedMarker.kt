/*
 * Interface annotated with e_2 that adds nothing to its parent WindowApiMarker.
 */
package window.markers

@androidx.window.core.e_2
interface WindowDerivedMarker : WindowApiMarker
