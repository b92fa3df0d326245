/*
 * Prepares coroutine stack-trace data once, when the object is first initialized. It builds an
 * artificial StackTraceElement named after CoroutineBoundary and looks up the canonical names of
 * BaseContinuationImpl and of this object, using a fixed string if a lookup throws. The file-level
 * suppression is what allows the internal BaseContinuationImpl to be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.internal

import frames.CoroutineBoundary
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object CoroutineDebugUtils {

    const val NO_INDEX = 0

    init {
        // Artificial stack frame that marks a coroutine boundary
        val exception = Exception()
        val simpleName = CoroutineBoundary::class.java.simpleName
        // Index 0 is the frame where the Exception above was created, so the file name and line
        // point into this initializer.
        val element = exception.stackTrace[0]
        StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)
        val baseContinuationImplClass = try {
            BaseContinuationImpl::class.java.canonicalName
        } catch (ignore: Throwable) {
            "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
        }
        val stackTraceRecoveryClass = try {
            CoroutineDebugUtils::class.java.canonicalName
        } catch (ignore: Throwable) {
            "kotlinx.coroutines.internal.StackTraceRecoveryKt"
        }
    }
}
