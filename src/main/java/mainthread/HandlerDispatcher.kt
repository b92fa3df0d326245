/*
 * Shared name: kotlinx.coroutines.android.HandlerDispatcher under another name: a dispatcher that
 * runs its blocks on the handler's thread (hands on to Handler.asCoroutineDispatcher).
 */
package mainthread

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class HandlerDispatcher(handler: Handler) : CoroutineDispatcher() {
    private val dispatcher = handler.asCoroutineDispatcher()

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
