/*
 * Enriches a caller-supplied log entry with device, app, environment, language and timestamp data,
 * then queues it on the injected YunoPublishBatch's log path. It mirrors the event reporter, but
 * marks entries as type LOG and carries step and stack-trace details instead of event params. It
 * reads no location.
 */
package com.valrenix.payments.core.useCases

import android.content.Context
import android.os.Build
import com.valrenix.payments.base.utils.ContextUtils
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.toCode
import com.valrenix.payments.network.manager.AvailableLanguages
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import com.valrenix.payments.network.services.core.models.HeadersDTO
import java.util.Calendar

/**
 * Holds no state of its own; every call builds a fresh EventDTO.
 */
class YunoLogsReporterImpl(private val yunoPublishBatch: YunoPublishBatch) : YunoLogReporter {

    /**
     * Copies checkout and customer sessions, level, step fields, stack trace, error details and
     * the metadata country from the incoming log; the event name and params are not copied.
     */
    override fun reportLog(log: EventDTO, context: Context) {
        // Inside with, the new local val log shadows the parameter, so unqualified names still
        // read the incoming log.
        with(log) {
            // These headers set no sdkType, unlike events; language falls back from the configured
            // code to the mapped device locale.
            val log = EventDTO(
                publicApiKey = "sdk-android",
                checkoutSession = checkoutSession,
                customerSession = customerSession,
                appId = context.packageName,
                deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
                environment = Yuno.getInstance(context).environment.name,
                level = this.level,
                headers = HeadersDTO(
                    sdkLanguage = Yuno.getInstance(context).config.language?.toCode()
                        ?: AvailableLanguages.mapLanguageHeader(
                            ContextUtils.getLocaleLanguageCode(
                                context
                            )
                        ),
                    sdkProvider = "android",
                    sdkVersion = "1.21.0"
                ),
                sourceApp = "android",
                type = "LOG",
                sdkVersion = "1.21.0",
                timeStamp = Calendar.getInstance().time.toString(),
                stepName = stepName,
                stepFunction = stepFunction,
                stepLocation = stepLocation,
                stackTrace = stackTrace,
                metadata = EventMetaDataDTO(
                    country = metadata?.country,
                    publicApiKey = Yuno.getInstance(context).apiKey,
                    language = Yuno.getInstance(context).config.language?.toCode()
                        ?: AvailableLanguages.mapLanguageHeader(
                            ContextUtils.getLocaleLanguageCode(
                                context
                            )
                        )
                ),
                errorMessage = errorMessage,
                errorOrigin = errorOrigin,
            )
            // Goes through addLogToBatch, not addEventToBatch, so logs and events are queued
            // separately.
            yunoPublishBatch.addLogToBatch(log, context)
        }
    }
}
