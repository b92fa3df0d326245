package app.stability

import androidx.compose.runtime.z3_2

/**
 * The `StableMarker` interface.
 * <p>
 * Marker interface.
 * </p>
 */
@z3_2
interface StableMarker
