/*
 * Runs a GET on any URL and returns the JSON body, turned into nested maps by toMap, inside
 * ObjectNotifier. The call starts inside invoke, not when the returned Single is subscribed, and
 * is tracked in disposables.
 */
package com.valrenix.payments.base.usesCases

import com.valrenix.payments.network.api.DynamicSdkApi
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray
import org.json.JSONObject

class DynamicGetRequestUseCase(
        private val dynamicSdkApi: DynamicSdkApi
) : BaseUseCase() {

    operator fun invoke(url: String): Single<ObjectNotifier<Map<String, *>>> {
        // BehaviorSubject replays its latest item, so a result emitted before anyone subscribes
        // still reaches firstOrError.
        val completableSubject = BehaviorSubject.create<ObjectNotifier<Map<String, *>>>()

        val apiCall = dynamicSdkApi.dynamicGetRequest(
                url = url
        )
        disposables.add(
                apiCall
                        .subscribe({
                            it.body()?.let {
                                val json = JSONObject(it.string())
                                val objectToReturn: Map<String, *> = json.toMap()
                                completableSubject.onNext(ObjectNotifier(objectToReturn))
                            } ?: completableSubject.onNext(
                                    ObjectNotifier(error = IllegalStateException("Response body is empty"))
                            )
                            },
                            {
                                // Failures arrive as an ObjectNotifier carrying error, not as an
                                // error of the Single.
                                completableSubject.onNext(ObjectNotifier(error = it))
                            }
                        )
        )

        return completableSubject.firstOrError()
    }

}

/**
 * Converts a JSON object into nested maps; arrays become lists and JSON null becomes null.
 */
fun JSONObject.toMap(): Map<String, *> = keys().asSequence().associateWith {
    when (val value = get(it)) {
        is JSONArray -> {
            // Keys elements by index so nested values take the same conversion; the values then
            // form the list.
            val map = (0 until value.length()).associate { Pair(it.toString(), value.get(it)) }
            JSONObject(map).toMap().values.toList()
        }
        is JSONObject -> value.toMap()
        JSONObject.NULL -> null
        else -> value
    }
}
