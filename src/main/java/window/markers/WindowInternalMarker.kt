/*
 * Empty interface annotated with e_2 from androidx.window.core, declaring no members.
 */
package window.markers

@androidx.window.core.e_2
interface WindowInternalMarker
