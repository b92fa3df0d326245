/*
 * Empty interface marked with e_2, which WindowDerivedMarker extends.
 */
package window.markers

@androidx.window.core.e_2
interface WindowApiMarker
