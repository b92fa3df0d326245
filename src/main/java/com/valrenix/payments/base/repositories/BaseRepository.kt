/*
 * Holds the latest value in a BehaviorSubject, exposing it as a stream and a snapshot; set pushes
 * a new value to subscribers.
 */
package com.valrenix.payments.base.repositories

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

open abstract class BaseRepository<T> : RepositoryDataConsumer<T>, RepositoryDataProducer<T> {
    private val repository = BehaviorSubject.create<T?>()
    override fun getStream(): Observable<T?> = repository

    override fun getValue(): T? = repository.value

    override fun set(value: T?) {
        repository.onNext(value!!)
    }
}
