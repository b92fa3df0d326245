/*
 * Serializes a map to JSON, POSTs it to any URL and returns the reply, converted by toMap, in
 * ObjectNotifier. It follows the same subject-then-firstOrError path as the GET use case.
 */
package com.valrenix.payments.base.usesCases

import com.valrenix.payments.network.api.DynamicSdkApi
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject

class DynamicPostRequestUseCase(
    private val dynamicSdkApi: DynamicSdkApi
) : BaseUseCase() {

    operator fun invoke(url: String, map: Map<String, *>?): Single<ObjectNotifier<Map<String, *>>> {
        val completableSubject = BehaviorSubject.create<ObjectNotifier<Map<String, *>>>()

        // With a null map no request is sent and an error is emitted as data.
        if (map == null) {
            completableSubject.onNext(ObjectNotifier(error = IllegalArgumentException("Request map is null")))
        } else {
            // JSONObject(map) turns nested maps and collections into JSON objects and arrays.
            val jsonString = JSONObject(map).toString()

            val apiCall = dynamicSdkApi.dynamicPostRequest(
                url = url,
                body = jsonString
            )
            disposables.add(
                apiCall
                    .subscribe({
                            try {
                                it.body()?.let {
                                    val json = JSONObject(it.string())
                                    val objectToReturn: Map<String, *> = json.toMap()
                                    completableSubject.onNext(ObjectNotifier(objectToReturn))
                                } ?: completableSubject.onNext(ObjectNotifier(error = IllegalStateException("Empty response body")))
                            } catch (e: Exception) {
                                completableSubject.onNext(ObjectNotifier(error = e))
                            }
                        },
                        {
                            // Errors are emitted as data, so the Single itself succeeds with error
                            // set.
                            completableSubject.onNext(ObjectNotifier(error = it))
                        }
                    )
            )
        }

        return completableSubject.firstOrError()
    }

}
