package app.callbacks

import androidx.compose.runtime.a1_2

/**
 * Control lifecycle.
 */
@a1_2
interface Lifecycle {

    /**
     * Triggers on start.
     */
    fun start()

    /**
     * Triggers on stop.
     */
    fun stop()
}
