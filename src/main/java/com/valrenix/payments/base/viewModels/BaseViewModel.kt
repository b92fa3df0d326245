/*
 * Base view model whose Rx subscriptions in disposables are disposed when it is cleared or when
 * its observed lifecycle owner is destroyed.
 */
package com.valrenix.payments.base.viewModels

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel() : ViewModel(), DefaultLifecycleObserver {

    val disposables = CompositeDisposable()
    override fun onDestroy(owner: LifecycleOwner) {
        // This runs disposal early, so disposables added later are disposed at once.
        onCleared()
    }

    public override fun onCleared() {
        disposables.dispose()
    }
}
