/*
 * Turns caller-supplied event DTOs into fully populated analytics events and queues them on the
 * injected YunoPublishBatch. Each report call copies the caller's fields and fills in device, app,
 * environment, language, timestamp and the last known GPS location. The model-based call also
 * falls back to a CheckoutModel for fields the event leaves null. The sdkType field is shared
 * state: setSdkType changes the default used by every later report whose headers omit one.
 */
package com.valrenix.payments.core.useCases

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.valrenix.components.extensions.orFalse
import com.valrenix.payments.base.utils.ContextUtils
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.toCode
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.network.manager.AvailableLanguages
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import com.valrenix.payments.network.services.core.models.HeadersDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.core.models.RequiredFieldsEventsDTO
import java.util.Calendar

/**
 * One instance keeps the sdkType default across calls; nothing is sent from here, events are only
 * handed to the batch.
 */
class YunoEventReporterImpl(private val yunoPublishBatch: YunoPublishBatch) : YunoEventReporter {

    /**
     * Lint's missing-permission check is silenced because the location call is reached only inside
     * the explicit permission test below.
     */
    @SuppressLint("MissingPermission")
    private fun getLocationIfPermissionGranted(context: Context): Location? {
        // Both fine and coarse location must be granted; if either is denied the result is null
        // and no location lookup happens.
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Reads only the GPS provider's cached fix, so this returns null when that provider
            // has none yet; no fresh location is requested.
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } else {
            null
        }
    }
    /**
     * Default header sdkType, used only when an incoming event's headers carry none; setSdkType
     * replaces it for all later reports.
     */
    private var sdkType: String = "SDK_FULL"
    /**
     * Works like reportEvent, but where the incoming event leaves a field null it falls back to
     * the optional checkout model: checkout session, selected payment method, form flag, required
     * fields and country. For example, a null params.selectedPaymentMethod with a model payment
     * type of "CARD" yields "CARD".
     */
    override fun reportEventWithCheckoutModel(event: EventDTO, context: Context, model: CheckoutModel?) {
        // Debug log of the event name, or an empty string when it has none.
        Log.d("EVENTO", event.event ?: "")
        val location =
            getLocationIfPermissionGranted(context)
        // Inside with, unqualified names read the caller's event; the new local val event shadows
        // the parameter, so this.event still means the incoming event name.
        with(event) {
            // Language is the configured SDK language code, else the device locale mapped through
            // AvailableLanguages, and the same value goes into both headers and metadata. Latitude
            // and longitude are toString of nullable Doubles, so without a location both become
            // the text "null". vaultedToken is true only when the model's selected payment has a
            // non-empty vaultedToken, and params is ignored for it.
            val event = EventDTO(
                publicApiKey = "sdk-android",
                checkoutSession = checkoutSession ?: model?.checkoutSession,
                customerSession = customerSession,
                appId = context.packageName,
                deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
                environment = Yuno.getInstance(context).environment.name,
                event = this.event ?: (name ?: eventName ?: event_name)?.toString(), // callers name the event so too
                headers = HeadersDTO(
                    sdkLanguage = Yuno.getInstance(context).config.language?.toCode()
                        ?: AvailableLanguages.mapLanguageHeader(
                            ContextUtils.getLocaleLanguageCode(
                                context
                            )
                        ),
                    sdkProvider = "android",
                    sdkType = headers?.sdkType ?: this@YunoEventReporterImpl.sdkType,
                    sdkVersion = "1.21.0"
                ),
                level = this.level,
                timeStamp = Calendar.getInstance().time.toString(),
                params = ParamsDTO(
                    isDynamicSdk = params?.isDynamicSdk.orFalse(),
                    actionRequired = params?.actionRequired,
                    formType = params?.formType,
                    step = params?.step,
                    reason = params?.reason,
                    previousPaymentMethod = params?.previousPaymentMethod,
                    selectedPaymentMethod = params?.selectedPaymentMethod
                        ?: model?.paymentSelected?.paymentMethodType,
                    currentStep = params?.currentStep,
                    previousStep = params?.previousStep,
                    paymentStatus = params?.paymentStatus,
                    vaultedToken = !model?.paymentSelected?.vaultedToken.isNullOrEmpty(),
                    formEnabled = params?.formEnabled ?: model?.paymentSelected?.formEnable,
                    requiredFields = params?.requiredFields ?: model?.paymentSelected?.requiredFields?.let {
                        // Copies the model's required-field settings field by field into the event
                        // DTO type; used only when params has no requiredFields.
                        with(it) {
                            RequiredFieldsEventsDTO(
                                document = document,
                                email = email,
                                firstName = firstName,
                                gender = gender,
                                lastName = lastName,
                                nationality = nationality,
                                securityCode = securityCode,
                                phone = phone,
                                installments = installments,
                                billingAddress = billingAddress,
                                issuers = issuers
                            )
                        }
                    },
                    latitude = location?.latitude.toString(),
                    longitude = location?.longitude.toString()
                ),
                sourceApp = "android",
                sdkVersion = "1.21.0",
                type = "EVENT",
                metadata = EventMetaDataDTO(
                    country = model?.countryCode,
                    publicApiKey = Yuno.getInstance(context).apiKey,
                    language = Yuno.getInstance(context).config.language?.toCode()
                        ?: AvailableLanguages.mapLanguageHeader(
                            ContextUtils.getLocaleLanguageCode(
                                context
                            )
                        )
                ),
                errorOrigin = this.errorOrigin,
                errorMessage = this.errorMessage
            )

            // Queues the enriched event; sending happens later through the batch's publishBatch.
            yunoPublishBatch.addEventToBatch(event, context)
        }
    }

    /**
     * Same enrichment without a checkout model: params and the metadata country come only from the
     * incoming event, and vaultedToken is not set here.
     */
    override fun reportEvent(event: EventDTO, context: Context) {
        Log.d("EVENTO", event.event ?: "")
        // Looked up on every call, so each event carries the location known at report time.
        val location =
            getLocationIfPermissionGranted(context)
        with(event) {
            // The timestamp is Date.toString of the current time, formatted in the device's
            // default time zone, not an epoch value.
            val event = EventDTO(
                publicApiKey = "sdk-android",
                checkoutSession = checkoutSession,
                customerSession = customerSession,
                appId = context.packageName,
                deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
                environment = Yuno.getInstance(context).environment.name,
                event = this.event ?: (name ?: eventName ?: event_name)?.toString(), // callers name the event so too
                headers = HeadersDTO(
                    sdkLanguage = Yuno.getInstance(context).config.language?.toCode()
                        ?: AvailableLanguages.mapLanguageHeader(
                            ContextUtils.getLocaleLanguageCode(
                                context
                            )
                        ),
                    sdkProvider = "android",
                    sdkType = headers?.sdkType ?: this@YunoEventReporterImpl.sdkType,
                    sdkVersion = "1.21.0"
                ),
                level = this.level,
                timeStamp = Calendar.getInstance().time.toString(),
                params = ParamsDTO(
                    isDynamicSdk = params?.isDynamicSdk.orFalse(),
                    actionRequired = params?.actionRequired,
                    formType = params?.formType,
                    step = params?.step,
                    reason = params?.reason,
                    previousPaymentMethod = params?.previousPaymentMethod,
                    selectedPaymentMethod = params?.selectedPaymentMethod,
                    currentStep = params?.currentStep,
                    previousStep = params?.previousStep,
                    paymentStatus = params?.paymentStatus,
                    formEnabled = params?.formEnabled,
                    requiredFields = params?.requiredFields,
                    latitude = location?.latitude.toString(),
                    longitude = location?.longitude.toString()
                ),
                sourceApp = "android",
                sdkVersion = "1.21.0",
                type = "EVENT",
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
                errorOrigin = this.errorOrigin,
                errorMessage = this.errorMessage
            )

            // Hands the event to the batch, just as the model-based path does.
            yunoPublishBatch.addEventToBatch(event, context)
        }
    }

    /**
     * Affects only events reported after this call, and only those whose headers lack their own
     * sdkType.
     */
    override fun setSdkType(type: String) {
        sdkType = type
    }
}
