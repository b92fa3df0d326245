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

        // With a null map no request is sent.
        if (map != null) {
            // JSONObject(map) turns nested maps and collections into JSON objects and arrays.
            val jsonString = JSONObject(map).toString()

            val apiCall = dynamicSdkApi.dynamicPostRequest(
                url = url,
                body = jsonString
            )
            disposables.add(
                apiCall
                    .subscribe({
                            it.body()?.let {
                                val json = JSONObject(it.string())
                                val objectToReturn: Map<String, *> = json.toMap()
                                completableSubject.onNext(ObjectNotifier(objectToReturn))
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
