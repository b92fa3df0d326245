/*
 * Lets a view tie its Rx subscriptions to a lifecycle; every callback is empty except onPause.
 */
package com.valrenix.components.ui.adapters

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable

interface StateViewLifecycleObserver : DefaultLifecycleObserver {
    val disposables: CompositeDisposable?

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // callback can add new ones; null means nothing to clear.
        disposables?.clear()
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

}
