/*
 * Base for use cases; onCleared disposes every subscription added to disposables.
 */
package com.valrenix.payments.base.usesCases

import g.i_2
import io.reactivex.disposables.CompositeDisposable

abstract class BaseUseCase {
    val disposables = CompositeDisposable()

    @i_2
    fun onCleared(){
        disposables.dispose()
    }
}
