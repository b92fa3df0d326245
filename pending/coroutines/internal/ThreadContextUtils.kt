/*
 * Installs and later undoes the thread state of the ThreadContextElements in a CoroutineContext.
 * Every updateThreadContext call must be matched by restoreThreadContext with its return value.
 * That value is a shared marker when there are no elements, a ThreadState when several were
 * updated, or the single element's own old state.
 */
package coroutines.internal

import app.bratero.TaggedString
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextUtils {

    /**
     * Identity marker returned for contexts with no elements, so restoring them costs one
     * reference comparison.
     */
    @JvmField
    val noThreadElements = TaggedString("NO_THREAD_ELEMENTS", 1)
    /**
     * These three are passed as fold operations to CoroutineContext.fold by the methods below.
     */
    @JvmField
    val countElements = kotlinx.coroutines.w_2(4)
    @JvmField
    val updateElement = kotlinx.coroutines.w_2(5)
    @JvmField
    val updateAndCount = kotlinx.coroutines.w_2(6)

    /**
     * Restores thread context that was previously updated by [updateThreadContext] function.
     * [oldState] is the value returned by [updateThreadContext].
     */
    @JvmStatic
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === noThreadElements) return // very fast path
        // Any value that is neither the marker nor a ThreadState is the old state of a single
        // element, which is found again by folding the context with updateElement.
        when (oldState) {
            is ThreadState -> {
                val elements = oldState.elements
                // restore elements in reverse order
                for (i in elements.indices.reversed()) {
                    elements[i]!!.a0(oldState.values[i])
                }
            }
            else -> (context.fold(null, updateElement) as ThreadContextElement<Any?>).a0(
                oldState
            )
        }
    }

    /**
     * The fold starts from 0, and updateThreadContext treats the result as 0, an Int count or a
     * single ThreadContextElement.
     */
    @JvmStatic
    fun findThreadContextElement(context: CoroutineContext): Any = context.fold<Any?>(0, countElements)!!

    /**
     * Updates the thread context from the elements present in the given [context].
     * It returns state that can be passed to [restoreThreadContext].
     */
    @JvmStatic
    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // A non-null oldState is a precomputed count or element, so the fold over the context is
        // skipped.
        val countOrElement = oldState ?: findThreadContextElement(context) // precalculate if needed
        return when {
            countOrElement === 0 -> noThreadElements // very fast path
            // A count other than 0 sizes a ThreadState, which the fold with updateAndCount fills
            // as each element is updated.
            countOrElement is Int -> {
                // slow path #1 - update threads
                context.fold(
                    ThreadState(context, countOrElement),
                    updateAndCount,
                )
            }
            else -> {
                // slow path #2 - update single element
                (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
            }
        }
    }

}
