/*
 * The coroutine dispatchers the messaging screens' view models run their work on.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProvider {
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
