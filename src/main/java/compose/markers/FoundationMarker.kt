/*
 * Empty interface carrying the n_2 annotation imported from androidx.compose.foundation.
 */
package compose.markers

import androidx.compose.foundation.n_2

@n_2
interface FoundationMarker
