/*
 * Holds view state in LiveData and handles intents one at a time, in the order they are sent.
 * sendIntent queues each intent in an unbounded channel, and a coroutine started at construction
 * passes each one to handleIntent. Subclasses publish new state through updateState.
 */
package com.valrenix.payments.base.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

abstract class MviViewModel<T : ViewState, I : ViewIntent>(initial: T) : ViewModel() {

    private val _viewState = MutableLiveData<T>(initial)
    val viewState: LiveData<T>
        get() = _viewState

    private val intentChannel = Channel<I>(Channel.UNLIMITED)

    init {
        viewModelScope.launch {
            intentChannel.consumeAsFlow().collect {
                handleIntent(it)
            }
        }
    }

    fun sendIntent(intent: I) {
        viewModelScope.launch {
            intentChannel.send(intent)
        }
    }

    abstract fun handleIntent(intent: I)

    fun updateState(state: T?) {
        // A null state is dropped, and postValue can merge rapid updates so observers see only the
        // latest.
        state?.let { _viewState.postValue(it) }
    }
}
