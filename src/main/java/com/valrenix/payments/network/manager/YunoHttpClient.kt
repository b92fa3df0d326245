/*
 * Builds the OkHttp client builder for Yuno API calls. getHttpClientBuilder reads the timeout from
 * an injected events config once, when the builder is made. interceptWithHeaders runs on every
 * request: it adds key, platform, language and user-agent headers, then reports the request to a
 * log reporter taken from the same injector. Outside production, a logging interceptor is added as
 * well.
 */
package com.valrenix.payments.network.manager

import android.content.Context
import app.payments.interceptors.ClientInterceptor
import app.payments.interceptors.TokenInterceptor
import com.valrenix.payments.base.utils.ContextUtils
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.toCode
import com.valrenix.payments.core.useCases.YunoEventsLogsConfig
import com.valrenix.payments.core.useCases.YunoLogReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.network.services.core.models.EventDTO
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Returns the builder, not a built client, so callers can still change settings before calling
 * build.
 */
fun getHttpClientBuilder(
    envType: EnvMode,
    apiKey: String,
    applicationContext: Context
): OkHttpClient.Builder {
    // Resolve from cached instances first, then creators (cached afterwards), then factories.
    val injector = getInjector(applicationContext)
    val configKey = YunoEventsLogsConfig::class.java.name
    // Yields null when no branch matches, which leads to the default timeout. A stored object of
    // another type makes the cast throw ClassCastException.
    val eventsLogsConfig: YunoEventsLogsConfig? = when {
        injector.instances.containsKey(configKey) ->
            injector.instances[configKey] as YunoEventsLogsConfig
        injector.creators.containsKey(configKey) -> {
            val created = injector.creators.getValue(configKey).invoke()
            injector.instances[configKey] = created
            created as YunoEventsLogsConfig
        }
        injector.factories.containsKey(configKey) ->
            injector.factories.getValue(configKey).invoke() as YunoEventsLogsConfig
        else -> null
    }

    // Timeouts below one second are ignored in favour of the 60 s default.
    val serviceTimeOut: Int = eventsLogsConfig?.serviceTimeOut?.takeIf { it >= 1000 } ?: 60000

    // One value sets the connect, read and write timeouts alike: a config of 1500 gives 1.5 s
    // each, while 999 or null gives 60 s each.
    val builder = OkHttpClient.Builder()
        .connectTimeout(serviceTimeOut.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(serviceTimeOut.toLong(), TimeUnit.MILLISECONDS)
        .writeTimeout(serviceTimeOut.toLong(), TimeUnit.MILLISECONDS)

    builder.apply {
        // Application interceptors run in the order added, so the headers are already on the
        // request when the logging interceptor sees it.
        addInterceptor(TokenInterceptor(applicationContext, apiKey))
        if (envType != EnvMode.production) {
            addNetworkInterceptor(ClientInterceptor())
            addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        }
    }

    return builder
}

internal fun proceedChain(chain: Interceptor.Chain): Response {
    val request = chain.request()
    return chain.proceed(request)
}

internal fun interceptWithHeaders(apiKey: String, applicationContext: Context, chain: Interceptor.Chain): Response {
    val original = chain.request()
    // The configured SDK language wins; only when it is null is the device locale mapped to a
    // header value.
    val languageActual = Yuno.getInstance(applicationContext).config.language?.toCode()
        ?: AvailableLanguages.mapLanguageHeader(ContextUtils.getLocaleLanguageCode(applicationContext))
    // addHeader appends, so an existing header with the same name stays alongside the new one.
    val request = original.newBuilder()
        .addHeader(
            "public-api-key",
            apiKey
        )
        .addHeader(
            "x-version", "1.21.0"
        )
        .addHeader(
            "x-platform",
            "android"
        )
        .addHeader(
            "Accept-Language",
            languageActual
        )
        .addHeader(
            "User-Agent",
            USER_AGENT
        )
        .build()

    // Same lookup order as for the events config above.
    val injector = getInjector(applicationContext)
    val reporterKey = YunoLogReporter::class.java.name
    // This lookup runs on every request: a creator runs once and is then served from instances,
    // but a factory builds a new reporter each time.
    val logReporter: YunoLogReporter? = when {
        injector.instances.containsKey(reporterKey) ->
            injector.instances[reporterKey] as YunoLogReporter
        injector.creators.containsKey(reporterKey) -> {
            val created = injector.creators.getValue(reporterKey).invoke()
            injector.instances[reporterKey] = created
            created as YunoLogReporter
        }
        injector.factories.containsKey(reporterKey) ->
            injector.factories.getValue(reporterKey).invoke() as YunoLogReporter
        else -> null
    }

    // The event describes the rebuilt request, including the added headers. With no reporter
    // registered, nothing is logged and the request still proceeds.
    logReporter?.reportLog(
        EventDTO(
            eventType = "REQUEST",
            methodType = request.method,
            requestHeaders = request.headers.toString(),
            requestUrl = request.url.toString()
        ),
        applicationContext
    )
    return chain.proceed(request)
}

// RetrofitManagerKt's settings under the names the Kotlin callers use.
val BASE_URL: String get() = RetrofitManagerKt.getBASE_URL()
val USER_AGENT: String get() = RetrofitManagerKt.getUSER_AGENT()
fun getRetrofitBuilder(httpClient: OkHttpClient, url: String): retrofit2.Retrofit.Builder =
    RetrofitManagerKt.getRetrofitBuilder(httpClient, url)
