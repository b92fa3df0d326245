/*
 * Empty interface that only carries the androidx.window.core e_2 annotation.
 */
package window.markers

@androidx.window.core.e_2
interface WindowExperimentalMarker
