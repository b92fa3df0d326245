/*
 * Write side of a repository: replaces or clears its value.
 */
package com.valrenix.payments.base.repositories

interface RepositoryDataProducer<T> {
    fun clear()
    fun set(value: T?)
}
