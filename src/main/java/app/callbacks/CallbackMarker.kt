package app.callbacks

import androidx.compose.runtime.a1_2

/**
 * Callback marker.
 */
@a1_2
interface CallbackMarker
