/*
 * Pool contract: acquire returns an instance or null, and release reports whether it was accepted.
 */
package util.pool

/**
 * Represents an object pool
 */
interface ObjectPool<T : Any> {

    fun acquire(): T?

    fun release(instance: T): Boolean

}
