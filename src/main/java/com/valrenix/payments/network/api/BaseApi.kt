/*
 * Chooses the scheduler that each subclass's Completable or Single subscribes on before it goes
 * back to the caller, so every API wrapper shares one threading rule.
 */
package com.valrenix.payments.network.api

import android.os.Looper
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

abstract class BaseApi {

    // Without an explicit scheduler, work started on the main thread is moved to the io scheduler
    open fun subscribe(completable: Completable, scheduler: Scheduler? = null): Completable =
        scheduler?.let { completable.subscribeOn(it) }
            ?: if (Looper.myLooper() == Looper.getMainLooper())
                completable.subscribeOn(Schedulers.io())
            else completable

    /**
     * The main-thread check runs when this method is called, not when the Single is later
     * subscribed. Off the main thread, the Single comes back unchanged and runs on whichever
     * thread subscribes to it.
     */
    open fun <T> subscribe(single: Single<T>, scheduler: Scheduler? = null): Single<T> =
        scheduler?.let { single.subscribeOn(it) }
            ?: if (Looper.myLooper() == Looper.getMainLooper())
                single.subscribeOn(Schedulers.io())
            else single

}
