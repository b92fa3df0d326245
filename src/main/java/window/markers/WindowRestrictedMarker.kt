/*
 * Empty interface carrying both the window e_2 and RestrictedApi annotations.
 */
package window.markers

import restrictions.RestrictedApi

@androidx.window.core.e_2
@RestrictedApi
interface WindowRestrictedMarker
