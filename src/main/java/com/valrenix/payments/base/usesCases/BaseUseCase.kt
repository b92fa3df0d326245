/*
 * Base for use cases; onCleared disposes every subscription added to disposables.
 */
package com.valrenix.payments.base.usesCases

import androidx.annotation.CallSuper
import io.reactivex.disposables.CompositeDisposable

abstract class BaseUseCase {
    val disposables = CompositeDisposable()

    @CallSuper
    fun onCleared(){
        disposables.dispose()
    }
}
