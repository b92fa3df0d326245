/*
 * Empty interface whose sole content is the androidx.window.core e_2 annotation.
 */
package window.markers

@androidx.window.core.e_2
interface WindowStableMarker
