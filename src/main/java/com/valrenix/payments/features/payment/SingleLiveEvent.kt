/*
 * A LiveData that passes each value set on it to an observer at most once, so an observer that
 * attaches or becomes active again does not get the last value replayed.
 */
package com.valrenix.payments.features.payment

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T>() : LiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver each value once, only when it was set after the last delivery
        super.observe(owner, { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue because that call dispatches to active
        // observers right away, and they must already see the flag set.
        mPending.set(true)
        super.setValue(t)
    }

    // Public, as the view models post from background threads; the main thread then calls
    // setValue, which raises the flag.
    public override fun postValue(value: T?) {
        super.postValue(value)
    }
}
