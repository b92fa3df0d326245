package app.callbacks

import androidx.compose.runtime.a1_2

/**
 * Scope marker.
 */
@a1_2
interface ScopeMarker
