/*
 * Public entry points that start the enrollment screen or look up enrollment status, and deliver
 * the resulting state string to a single caller-supplied callback. The callback and an optional
 * result launcher sit in file-level variables shared by every entry point. Each entry point gets
 * its dependencies from the injector in the same order: cached instances first, then creators
 * (whose result is cached), then factories (fresh each call). Call initEnrollment during activity
 * setup so that results from EnrollmentActivity come back through the launcher; otherwise the
 * screen is started with startActivity and no result reaches the callback. The customer session
 * and country are written to preferences and to a CustomerModel in the injector before any screen
 * is opened.
 */
package com.valrenix.payments.features.enrollment

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import com.valrenix.data.local.PrefsManager
import com.valrenix.payments.base.extensions.orZero
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.enrollment.models.EnrollmentCardInformation
import com.valrenix.payments.features.enrollment.models.EnrollmentCustomerPayer
import com.valrenix.payments.features.enrollment.ui.EnrollmentActivity
import com.valrenix.payments.features.enrollment.useCases.EnrollmentStateUseCase
import com.valrenix.payments.features.enrollment.viewModels.EnrollmentStatusViewModel
import com.valrenix.payments.features.payment.models.CustomerModel
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.preferences.PreferencesKey

/**
 * Intent extra key under which the enrollment screen returns its state string; only this extra is
 * read from the result.
 */
const val ENROLLMENT_RESULT_DATA_STATE = "ENROLLMENT_STATE"

/**
 * These two values match Android's Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so platform
 * result codes and these constants can be compared directly.
 */
const val ENROLLMENT_RESULT_SUCCESS = -1
const val ENROLLMENT_RESULT_CANCELED = 0

const val ENROLLMENT_RESULT_ERROR = -2

val ENROLLMENT_TYPE_NUPAY_ENROLLED = "NU_PAY_ENROLLMENT"

val ENROLLMENT_TYPE_DAVIPLATA = "DAVIPLATA_ENROLLMENT"

const val ENROLLMENT_STATE_PROCESSING: String = "PROCESSING"
const val ENROLLMENT_STATE_SUCCEEDED: String = "SUCCEEDED"
const val ENROLLMENT_STATE_FAIL: String = "FAIL"
const val ENROLLMENT_STATE_REJECT: String = "REJECT"
const val ENROLLMENT_STATE_CANCELED_BY_USER: String = "CANCELED"
const val ENROLLMENT_STATE_INTERNAL_ERROR: String = "INTERNAL_ERROR"


/**
 * Shared by every entry point; the most recent non-null callback replaces the previous one.
 * Passing null keeps whatever callback was set before.
 */
private var merchantEnrollmentCallback: ((String?) -> Unit)? = null
/**
 * Stays null until initEnrollment runs; while it is null, launches fall back to startActivity.
 */
private var startEnrollmentLauncher: ActivityResultLauncher<Intent>? = null

/**
 * A null state, such as a result intent without the state extra, is dropped and the merchant
 * callback is not invoked.
 */
private val onEnrollmentCallback: (String?) -> Unit = { stateResult ->
    stateResult?.let {
        merchantEnrollmentCallback?.invoke(it)
    }

}

/**
 * AndroidX requires registerForActivityResult to be called before the activity is STARTED, so this
 * must run early in the lifecycle, for example in onCreate.
 */
private fun ComponentActivity.createEnrollmentFlowListener(): ActivityResultLauncher<Intent> =
    registerForActivityResult(StartActivityForResult()) { result ->
        onEnrollmentCallback(
            result.data?.getStringExtra(ENROLLMENT_RESULT_DATA_STATE),
        )
    }

/**
 * With canCreateNewEnrollment true, this stores the session and opens the status screen. With
 * false, no screen opens and the status is fetched through a view model tied to this activity.
 */
fun AppCompatActivity.enrollmentStatus(
    customerSession: String,
    countryCode: String,
    canCreateNewEnrollment: Boolean = false,
    newEnrollmentOnClick: ((response: String?) -> Unit)? = null
) {
    newEnrollmentOnClick?.let { merchantEnrollmentCallback = it }
    if (canCreateNewEnrollment) {
        // Resolve from cached instances, then creators (result cached), then factories
        val injector = getInjector()
        // The class name is the injector key. A creator result is stored in instances, so later
        // lookups get the same object; a factory builds a new one each time.
        val prefsName = PrefsManager::class.java.name
        val prefs: PrefsManager = when {
            injector.instances.containsKey(prefsName) -> injector.instances[prefsName] as PrefsManager
            injector.creators.containsKey(prefsName) -> {
                val created = (injector.creators[prefsName] as () -> Any?).invoke()
                injector.instances[prefsName] = created
                created as PrefsManager
            }
            injector.factories.containsKey(prefsName) ->
                (injector.factories[prefsName] as () -> Any?).invoke() as PrefsManager
            else -> throw Exception("Object not injected $prefsName")
        }
        // An empty string leaves the stored value as it was. The CustomerModel below still
        // receives the raw arguments, so a call with session "" keeps the old preference but puts
        // "" in the model.
        if (customerSession.isNotEmpty()) {
            // The old entry is removed before the new value is written, so the key only ever holds
            // the latest session.
            prefs.remove(this, PreferencesKey.CustomerSessionPreferencesKey)
            prefs.set(this, PreferencesKey.CustomerSessionPreferencesKey, customerSession)
        }
        if (countryCode.isNotEmpty()) {
            prefs.remove(this, PreferencesKey.CountryPreferencesKey)
            prefs.set(this, PreferencesKey.CountryPreferencesKey, countryCode)
        }
        getInjector().instances[CustomerModel::class.java.name] = CustomerModel(customerSession, countryCode)
        val intent = Intent(this, EnrollmentActivity::class.java).apply {
            putExtra("activity_param_show_enrollment_status_screen", canCreateNewEnrollment)
            // This flag is set only on this path; startEnrollment sends only the status-screen
            // flag.
            putExtra("activity_param_show_enrollment_status_only", true)
        }
        // launch returns Unit, so the elvis falls through to startActivity only when no launcher
        // was registered.
        startEnrollmentLauncher?.launch(intent) ?: startActivity(intent)
    } else {
        // This branch never writes to preferences; the session and country reach the use case only
        // through this model.
        val customerModel = CustomerModel(customerSession, countryCode)

        val injector = getInjector()
        val useCaseName = EnrollmentStateUseCase::class.java.name
        val useCase: EnrollmentStateUseCase = when {
            injector.instances.containsKey(useCaseName) -> injector.instances[useCaseName] as EnrollmentStateUseCase
            injector.creators.containsKey(useCaseName) -> {
                val created = (injector.creators[useCaseName] as () -> Any?).invoke()
                injector.instances[useCaseName] = created
                created as EnrollmentStateUseCase
            }
            injector.factories.containsKey(useCaseName) ->
                (injector.factories[useCaseName] as () -> Any?).invoke() as EnrollmentStateUseCase
            else -> throw Exception("Object not injected $useCaseName")
        }

        val viewModel = EnrollmentStatusViewModel(
            customerModel, useCase
        )
        // Observing with this activity as lifecycle owner stops delivery once the activity is
        // destroyed. Every emission, including null, is passed to the callback when one is set.
        viewModel.statusResult.observe(this) { stateResult ->
            merchantEnrollmentCallback?.invoke(stateResult)
        }
    }
}

/**
 * Stores the session and country without opening any screen. The callback is assigned last, so if
 * no PrefsManager can be resolved the exception leaves the previous callback in place.
 */
fun Context.setupEnrollmentInfo(
    customerSession: String,
    countryCode: String,
    newEnrollmentOnClick: ((response: String?) -> Unit)? = null
) {
    val injector = getInjector()
    val prefsName = PrefsManager::class.java.name
    val prefs: PrefsManager = when {
        injector.instances.containsKey(prefsName) -> injector.instances[prefsName] as PrefsManager
        injector.creators.containsKey(prefsName) -> {
            val created = (injector.creators[prefsName] as () -> Any?).invoke()
            injector.instances[prefsName] = created
            created as PrefsManager
        }
        injector.factories.containsKey(prefsName) ->
            (injector.factories[prefsName] as () -> Any?).invoke() as PrefsManager
        else -> throw Exception("Object not injected $prefsName")
    }
    if (customerSession.isNotEmpty()) {
        prefs.remove(this, PreferencesKey.CustomerSessionPreferencesKey)
        prefs.set(this, PreferencesKey.CustomerSessionPreferencesKey, customerSession)
    }
    if (countryCode.isNotEmpty()) {
        prefs.remove(this, PreferencesKey.CountryPreferencesKey)
        prefs.set(this, PreferencesKey.CountryPreferencesKey, countryCode)
    }
    getInjector().instances[CustomerModel::class.java.name] = CustomerModel(customerSession, countryCode)
    newEnrollmentOnClick?.let { merchantEnrollmentCallback = it }
}

/**
 * Unlike enrollmentStatus, canCreateNewEnrollment defaults to true here and the status screen is
 * always launched.
 */
fun Context.startEnrollment(
    customerSession: String,
    countryCode: String,
    canCreateNewEnrollment: Boolean = true,
    newEnrollmentOnClick: ((response: String?) -> Unit)? = null
) {
    setupEnrollmentInfo(customerSession, countryCode, newEnrollmentOnClick)
    val intent = Intent(this, EnrollmentActivity::class.java).apply {
        putExtra("activity_param_show_enrollment_status_screen", canCreateNewEnrollment)
    }.also {
        // The reporter is optional: nothing is reported when it is not registered
        val injector = applicationContext.getInjector()
        val reporterName = YunoEventReporter::class.java.name
        // Unlike the PrefsManager lookups, a missing registration gives null instead of throwing.
        val reporter: YunoEventReporter? = when {
            injector.instances.containsKey(reporterName) -> injector.instances[reporterName] as YunoEventReporter
            injector.creators.containsKey(reporterName) -> {
                val created = (injector.creators[reporterName] as () -> Any?).invoke()
                injector.instances[reporterName] = created
                created as YunoEventReporter
            }
            injector.factories.containsKey(reporterName) ->
                (injector.factories[reporterName] as () -> Any?).invoke() as YunoEventReporter
            else -> null
        }
        // The event is reported before the activity is launched, once per startEnrollment call.
        reporter?.reportEvent(EventDTO(eventType = "sdk_initialized"), applicationContext)
    }
    startEnrollmentLauncher?.launch(intent) ?: startActivity(intent)
}

/**
 * Registers the result listener and keeps it for later launches; calling it again replaces the
 * launcher.
 */
fun ComponentActivity.initEnrollment(enrollmentCallback: ((String?) -> Unit)? = null) {
    enrollmentCallback?.let { merchantEnrollmentCallback = it }
    startEnrollmentLauncher = createEnrollmentFlowListener()
}

/**
 * When detail is null, the text fields become "" and the month and year use the orZero fallback.
 * type.toString() gives the string "null" for a null type.
 */
fun com.valrenix.payments.features.payment.CardData.toEnrollmentCardInformation(): EnrollmentCardInformation =
    EnrollmentCardInformation(
        name = this.detail?.holderName ?: "",
        number = this.detail?.number ?: "",
        expirationMonth = this.detail?.expirationMonth.orZero(),
        expirationYear = this.detail?.expirationYear.orZero(),
        securityCode = this.detail?.securityCode ?: "",
        toSave = this.save,
        type = this.detail?.type.toString()
    )

/**
 * gender is converted with toString, so a null gender becomes the string "null". The other fields
 * are copied unchanged.
 */
fun com.valrenix.payments.features.payment.Customer.toEnrollmentCustomer(): EnrollmentCustomerPayer =
    EnrollmentCustomerPayer(
        name = this.firstName,
        lastName = this.lastName,
        email = this.email,
        document = this.document,
        phone = this.phone,
        address = this.billingAddress,
        gender = this.gender.toString()
    )

/**
 * Does the same storage work as setupEnrollmentInfo but leaves the merchant callback untouched.
 */
fun Context.updateCustomerSession(customerSession: String, countryCode: String) {
    val injector = getInjector()
    val prefsName = PrefsManager::class.java.name
    val prefs: PrefsManager = when {
        injector.instances.containsKey(prefsName) -> injector.instances[prefsName] as PrefsManager
        injector.creators.containsKey(prefsName) -> {
            val created = (injector.creators[prefsName] as () -> Any?).invoke()
            injector.instances[prefsName] = created
            created as PrefsManager
        }
        injector.factories.containsKey(prefsName) ->
            (injector.factories[prefsName] as () -> Any?).invoke() as PrefsManager
        else -> throw Exception("Object not injected $prefsName")
    }
    if (customerSession.isNotEmpty()) {
        prefs.remove(this, PreferencesKey.CustomerSessionPreferencesKey)
        prefs.set(this, PreferencesKey.CustomerSessionPreferencesKey, customerSession)
    }
    if (countryCode.isNotEmpty()) {
        prefs.remove(this, PreferencesKey.CountryPreferencesKey)
        prefs.set(this, PreferencesKey.CountryPreferencesKey, countryCode)
    }
    getInjector().instances[CustomerModel::class.java.name] = CustomerModel(customerSession, countryCode)
}
