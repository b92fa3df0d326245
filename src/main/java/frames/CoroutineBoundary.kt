/*
 * Shared name: kotlinx.coroutines' `_COROUTINE._BOUNDARY`, the class whose name marks an artificial
 * coroutine-boundary stack frame (private to the library); only its simple name is read.
 */
package frames

class CoroutineBoundary
