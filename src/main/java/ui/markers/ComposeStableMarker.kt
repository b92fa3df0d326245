/*
 * Marker interface with no members, carrying the g_2 and z3_2 annotations.
 */
package ui.markers

import androidx.compose.material3.g_2
import androidx.compose.runtime.z3_2

@g_2
@z3_2
public interface ComposeStableMarker
