/*
 * Sends GET or POST calls to paths relative to BASE_URL and republishes each result, along with
 * the caller's keys, to observers. Both request methods follow the same path: subscribing to the
 * use case's stream sets loading to true, and a successful reply that carries data sets loading to
 * false and emits a DynamicRequestResponse. Both methods share two BehaviorSubjects, one for
 * loading state and one for responses. Their subscriptions are added to disposables from
 * BaseViewModel.
 */
package com.valrenix.payments.base.viewModels.dynamicSdk

import androidx.lifecycle.LifecycleOwner

import com.valrenix.payments.base.usesCases.DynamicGetRequestUseCase
import com.valrenix.payments.base.usesCases.DynamicPostRequestUseCase
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.network.manager.BASE_URL

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class DynamicRequestViewModel(
    private val dynamicGetRequestUseCase: DynamicGetRequestUseCase,
    private val dynamicPostRequestUseCase: DynamicPostRequestUseCase
) : BaseViewModel() {
    /**
     * Keeps the last response, so an observer that subscribes later still receives it; GET and
     * POST results share this one stream.
     */
    private val requestResponse = BehaviorSubject.create<DynamicRequestResponse>()
    private val isLoading = BehaviorSubject.create<Boolean>()

    /**
     * Values are delivered on the Android main thread, so observers can update views directly.
     */
    internal val onRequestResponse: Observable<DynamicRequestResponse> = requestResponse.observeOn(AndroidSchedulers.mainThread())
    internal val loadingChange = isLoading.observeOn(AndroidSchedulers.mainThread())

    /**
     * url is appended to BASE_URL unchanged, e.g. "/checkout" becomes BASE_URL followed by
     * "/checkout", so the caller must supply any separator; keys are copied into the emitted
     * response as they are.
     */
    fun dynamicGetRequest(url: String, keys: List<String>?) {
        disposables.add(
            dynamicGetRequestUseCase.invoke("${BASE_URL}$url")
                .doOnSubscribe {
                    isLoading.onNext(true)
                }
                .doOnError {
                    isLoading.onNext(false)
                }
                .subscribe({
                    // Only a reply with non-null data emits a response; a reply whose data is null
                    // changes neither subject.
                    it.data?.let {
                        isLoading.onNext(false)
                        requestResponse.onNext(
                            DynamicRequestResponse(
                                keys = keys,
                                response = it
                            )
                        )
                    }
                }, { isLoading.onNext(false) })
        )

    }

    /**
     * Same flow as dynamicGetRequest, except that body is passed to the POST use case.
     */
    fun dynamicPostRequest(url: String, body: Map<String, Any?>?, keys: List<String>?) {
        disposables.add(
            dynamicPostRequestUseCase.invoke("${BASE_URL}$url", body)
                .doOnSubscribe {
                    isLoading.onNext(true)
                }
                .doOnError {
                    isLoading.onNext(false)
                }
                .subscribe({
                    it.data?.let {
                        isLoading.onNext(false)
                        requestResponse.onNext(
                            DynamicRequestResponse(
                                keys = keys,
                                response = it
                            )
                        )
                    }
                }, { isLoading.onNext(false) })
        )

    }

    /**
     * These lifecycle hooks are empty, so requests start only when the two request methods are
     * called.
     */
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
}
