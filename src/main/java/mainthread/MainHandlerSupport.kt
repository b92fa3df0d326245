/*
 * Builds Handlers whose messages are posted as asynchronous, choosing the route by SDK level. On
 * API 28 and later it reaches Handler.createAsync through reflection. Earlier it looks up the
 * hidden three-argument constructor and falls back to a plain Handler when that constructor is
 * missing. The object's initializer builds such a Handler for the main Looper and wraps it in a
 * HandlerDispatcher, with runCatching turning any failure into null so initialization does not
 * throw.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

/**
 * Helpers for Choreographer-/main-Handler-based dispatchers.
 */
object MainHandlerSupport {

    const val NONE = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // A [HandlerDispatcher] for the [Looper.getMainLooper] thread.
        val dispatcher = runCatching {
            HandlerDispatcher(
                createMainHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    /**
     * Creates a new [Handler] for [looper], made async through Handler.createAsync or the hidden
     * async constructor where available.
     */
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            val ctor: Constructor<Handler>
            try {
                ctor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                return Handler(looper)
            }
            // The arguments are the looper, no callback, and true for the async flag.
            ctor.newInstance(looper, null, true)
        }
    }
}
