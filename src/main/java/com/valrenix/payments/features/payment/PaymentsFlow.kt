/*
 * Drives the checkout flows from a host activity. startCheckout saves the session, country and
 * merchant session id in PrefsManager and as a CheckoutModel in the injector, then registers three
 * activity-result launchers on the calling activity. The other entry points add the chosen payment
 * method and callbacks, then launch StartCheckoutActivity, CompleteFlowActivity or
 * ContinueCheckoutActivity through those launchers. Results come back through the launchers'
 * lambdas, which read the token and state extras and pass them to merchant callbacks held in
 * file-level variables. The launchers, callbacks and the injector's CheckoutModel are shared
 * across calls, so startCheckout must run first, and later calls replace only the callbacks they
 * are given.
 */
package com.valrenix.payments.features.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.valrenix.components.extensions.orFalse
import com.valrenix.data.local.PrefsManager
import com.valrenix.domain.GetCheckoutSessionConfigUseCase
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.Injector
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.OneTimeTokenModel
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.ui.activities.CompleteFlowActivity
import com.valrenix.payments.features.payment.ui.activities.ContinueCheckoutActivity
import com.valrenix.payments.features.payment.ui.activities.StartCheckoutActivity
import com.valrenix.payments.features.payment.ui.views.CardDeployedInformation
import com.valrenix.payments.features.payment.ui.views.PaymentSelected
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.HeadersDTO
import com.valrenix.payments.preferences.PreferencesKey
import kotlinx.coroutines.launch

/**
 * Launchers are registered with registerForActivityResult, which AndroidX allows only before the
 * activity reaches STARTED, so call this early, typically in onCreate. Each call overwrites the
 * file-level launchers, so the last activity to call it receives every flow result. An empty
 * checkoutSession or countryCode, or a null or empty merchantSessionId, leaves the stored
 * preference untouched. The CheckoutModel still takes the values as passed, including empty ones.
 */
fun ComponentActivity.startCheckout(
    checkoutSession: String = "",
    countryCode: String = "",
    ottCallback: ((String) -> Unit)? = null,
    stateCallback: ((String) -> Unit)? = null,
    merchantSessionId: String? = null,
) {
    //Store checkout session in persistence
    getInjector().inject<PrefsManager>().run {
        // Only a non-empty session overwrites the stored one. The key is removed and then written.
        // An empty default keeps whatever an earlier call saved.
        if (checkoutSession.isNotEmpty()) {
            remove(this@startCheckout, PreferencesKey.CheckoutSessionPreferencesKey)
            set(
                this@startCheckout, PreferencesKey.CheckoutSessionPreferencesKey, checkoutSession
            )
        }

        if (countryCode.isNotEmpty()) {
            remove(this@startCheckout, PreferencesKey.CountryPreferencesKey)
            set(this@startCheckout, PreferencesKey.CountryPreferencesKey, countryCode)
        }

        // orEmpty folds null into the empty case, so both null and "" skip the write.
        if(merchantSessionId.orEmpty().isNotEmpty()) {
            remove(this@startCheckout, PreferencesKey.MerchantSessionIdPreferencesKey)
            set(this@startCheckout, PreferencesKey.MerchantSessionIdPreferencesKey, merchantSessionId.orEmpty())
        }
    }

    val checkoutModel = CheckoutModel(
        checkoutSession = checkoutSession,
        countryCode = countryCode,
        merchantSessionId = merchantSessionId
    )

    // The model is stored under the class's fully qualified name. inject checks instances before
    // creators and factories, so this object is what every later inject<CheckoutModel>() returns
    // until it is replaced.
    getInjector().instances[CheckoutModel::class.java.name] = checkoutModel

    // A fresh CardDeployedInformation drops any viewReference from an earlier checkout.
    // startPayment's form validation therefore sees only views attached after this call.
    getInjector().instances[CardDeployedInformation::class.java.name] = CardDeployedInformation()
    // With the card form deployed, country data and the card session config are fetched ahead of
    // time. The two coroutines run independently on the activity's lifecycleScope and are
    // cancelled if the activity is destroyed. Their results are not used here.
    if (Yuno.getInstance(this).config.cardFormDeployed) {
        val getCountryData = getInjector().inject<GetCountryDataUseCase>()
        lifecycleScope.launch {
            getCountryData(countryCode)
        }
        val getCheckoutSessionConfig = getInjector().inject<GetCheckoutSessionConfigUseCase>()
        lifecycleScope.launch {
            getCheckoutSessionConfig(checkoutSession, PAYMENT_TYPE_CARD)
        }
    }

    // A null argument keeps the callback from an earlier call, so a callback once set stays active
    // until it is replaced.
    if (ottCallback != null) {
        merchantOTTCallback = ottCallback
    }

    if (stateCallback != null) {
        merchantStateCallback = stateCallback
    }

    // Each flow gets its own launcher, so a result is routed by which launcher opened the activity
    // rather than by its contents.
    startCheckoutLauncher = createStartFlowListener(this)
    continueLauncher = createContinueFlowListener(this)
    completeLauncher = createCompleteFlowListener(this)
}

/**
 * This launcher is nullable, so startPaymentActivity does nothing before startCheckout. The two
 * lateinit launchers below instead throw UninitializedPropertyAccessException when launched before
 * startCheckout has run.
 */
private var startCheckoutLauncher: ActivityResultLauncher<Intent>? = null
private lateinit var continueLauncher: ActivityResultLauncher<Intent>
private lateinit var completeLauncher: ActivityResultLauncher<Intent>

/**
 * Handles results from StartCheckoutActivity. result.data is null when the launched activity
 * returns no Intent; each notifier then receives null and skips its callback. The plain token is
 * forwarded first, then the token model, then the state.
 */
private fun createStartFlowListener(activity: ComponentActivity): ActivityResultLauncher<Intent> {
    return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onOTTNotified(result.data?.getStringExtra(PAYMENT_RESULT_DATA_TOKEN))
        onOTTNotifiedWithInformation(
            result.data?.getParcelableExtra<OneTimeTokenModel>(PAYMENT_RESULT_ADDITIONAL_DATA_TOKEN)
        )
        onPaymentStateNotified(result.data?.getStringExtra(PAYMENT_RESULT_DATA_STATE))
    }
}

/**
 * The continue flow reports only the payment state; no token is forwarded.
 */
private fun createContinueFlowListener(activity: ComponentActivity): ActivityResultLauncher<Intent> {
    return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPaymentStateNotified(result.data?.getStringExtra(PAYMENT_RESULT_DATA_STATE))
    }
}

/**
 * The complete flow forwards the plain token and the state but never the OneTimeTokenModel, so an
 * ottCallbackWithInformation is never called for this flow.
 */
private fun createCompleteFlowListener(activity: ComponentActivity): ActivityResultLauncher<Intent> {
    return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onOTTNotified(result.data?.getStringExtra(PAYMENT_RESULT_DATA_TOKEN))
        onPaymentStateNotified(result.data?.getStringExtra(PAYMENT_RESULT_DATA_STATE))
    }
}

/**
 * Fields map positionally, so the argument order must match CustomerPayer's constructor. gender is
 * passed as its toString text.
 */
internal fun Customer.toCustomerPayer() = CustomerPayer(
    firstName,
    lastName,
    email,
    document,
    phone,
    billingAddress,
    gender.toString()
)

/**
 * value becomes plan and id becomes planId.
 */
internal fun Installment.toInstallmentsInformation() = InstallmentsInformation(plan = value, planId = id)

/**
 * Every card field is read through detail?, so a null detail yields null fields. type is built
 * with toString on a nullable value, which gives the text "null" rather than null in that case.
 */
internal fun CardData.toPaymentCardInformation() = PaymentCardInformation(
    name = detail?.holderName,
    number = detail?.number,
    type = detail?.type.toString(),
    expirationMonth = detail?.expirationMonth,
    expirationYear = detail?.expirationYear,
    securityCode = detail?.securityCode,
    toSave = save
)

/**
 * Update checkout session in persistence
 * @param checkoutSession You need the checkout session retrieved by your backend
 */
fun Activity.updateCheckoutSession(
    checkoutSession: String,
    countryCode: String,
    merchantSessionId: String? = null,
    ) {
    // Uses the same preference rules as startCheckout, but registers no launchers and fetches
    // nothing.
    getInjector().inject<PrefsManager>().run {
        if (checkoutSession.isNotEmpty()) {
            remove(this@updateCheckoutSession, PreferencesKey.CheckoutSessionPreferencesKey)
            set(
                this@updateCheckoutSession, PreferencesKey.CheckoutSessionPreferencesKey, checkoutSession
            )
        }

        if (countryCode.isNotEmpty()) {
            remove(this@updateCheckoutSession, PreferencesKey.CountryPreferencesKey)
            set(this@updateCheckoutSession, PreferencesKey.CountryPreferencesKey, countryCode)
        }
        if(merchantSessionId.orEmpty().isNotEmpty()){
            remove(this@updateCheckoutSession, PreferencesKey.MerchantSessionIdPreferencesKey)
            set(this@updateCheckoutSession, PreferencesKey.MerchantSessionIdPreferencesKey, merchantSessionId.orEmpty())
        }
    }
    // The model is replaced by one built from these three values only. paymentSelected,
    // merchantListenerInfo or status set on the earlier instance are not carried over. Empty
    // values land in the model even though the preferences kept their old ones.
    getInjector().instances[CheckoutModel::class.java.name] = CheckoutModel(checkoutSession = checkoutSession, countryCode = countryCode, merchantSessionId = merchantSessionId)
}

/**
 * Checkout: Start complete payment flow
 * @param selected This is the model for the flow SDK Payments Lite: Payment method selected
 * @param showPaymentStatusScreen This option allows you to choose whether to display the SDK Status Screen
 * @param merchantListener Listener stored in the checkout model for the flow
 * @param stateCallback This callback allows you to get the information about the payment status
 * @param ottCallback This callback allows you to get oneTimeToken of the payment
 */
fun Activity.startCompletePaymentFlow(
    selected: PaymentSelected? = null,
    showPaymentStatusScreen: Boolean = true,
    merchantListener: (suspend (String) -> Unit)? = null,
    stateCallback: ((String) -> Unit)? = null,
    ottCallback: ((String) -> Unit)? = null,
) {

    // This runs before the listener copy below, so the copied model keeps this selection.
    selected?.let {
        setPaymentMethodSelected(it, this)
    }

    // Callbacks are replaced only when given; otherwise those from startCheckout or earlier calls
    // stay in effect.
    if (stateCallback != null) {
        merchantStateCallback = stateCallback
    }

    if (ottCallback != null) {
        merchantOTTCallback = ottCallback
    }

    // With a listener, the current model's values are written back to preferences and the model is
    // replaced by a copy carrying the listener. inject throws if no CheckoutModel was ever
    // registered.
    if (merchantListener != null) {
        val checkoutModel = getInjector().inject<CheckoutModel>()
        getInjector().inject<PrefsManager>().run {
            if (checkoutModel.checkoutSession.isNotEmpty()) {
                remove(this@startCompletePaymentFlow, PreferencesKey.CheckoutSessionPreferencesKey)
                set(
                    this@startCompletePaymentFlow,
                    PreferencesKey.CheckoutSessionPreferencesKey,
                    checkoutModel.checkoutSession
                )
            }

            if (checkoutModel.countryCode.isNotEmpty()) {
                remove(this@startCompletePaymentFlow, PreferencesKey.CountryPreferencesKey)
                set(
                    this@startCompletePaymentFlow,
                    PreferencesKey.CountryPreferencesKey,
                    checkoutModel.countryCode
                )
            }

            if(checkoutModel.merchantSessionId.orEmpty().isNotEmpty()){
                remove(this@startCompletePaymentFlow, PreferencesKey.MerchantSessionIdPreferencesKey)
                set(this@startCompletePaymentFlow, PreferencesKey.MerchantSessionIdPreferencesKey, checkoutModel.merchantSessionId.orEmpty())
            }
        }
        getInjector().instances[CheckoutModel::class.java.name] =
            checkoutModel.copy(merchantListenerInfo = merchantListener)
    }

    // The status-screen flag travels as a boolean Intent extra. The result arrives in the
    // complete-flow listener. completeLauncher is lateinit, so the launch throws if startCheckout
    // has not run.
    val intent = Intent(this, CompleteFlowActivity::class.java).apply {
        putExtra("activity_param_show_payment_status_screen", showPaymentStatusScreen)
    }
    completeLauncher.launch(intent)
}

/**
 * Checkout: Start Payment
 * @param showPaymentStatusScreen This option allows you to choose whether to display the SDK Status Screen
 * @param ottCallback This callback allows you to get oneTimeToken of the payment
 * @param ottCallbackWithInformation This callback allows you to get oneTimeToken and PaymentMethodInformation of the payment
 */
fun Activity.startPayment(
    showPaymentStatusScreen: Boolean = true,
    ottCallback: ((String) -> Unit)? = null,
    ottCallbackWithInformation: ((OneTimeTokenModel) -> Unit)? = null,
) {

    // Only a non-null callback replaces the stored one. Either or both token callbacks may be set,
    // and each is invoked separately on the result.
    if (ottCallback != null) {
        merchantOTTCallback = ottCallback
    }

    if (ottCallbackWithInformation != null) {
        merchantOTTCallBackWithInformation = ottCallbackWithInformation
    }

    // This lookup throws when no CheckoutModel is registered, so startCheckout or
    // updateCheckoutSession must have run first.
    val currentModel = getInjector().inject<CheckoutModel>()

    // The event is reported through the application context's injector before any validation. It
    // is therefore sent even when the card form below blocks the launch.
    applicationContext.getInjector().injectOrNull<YunoEventReporter>()?.reportEvent(
        EventDTO(name = "sdk_initialized"),
        applicationContext
    )
    // A deployed card form must pass validation first. If validateForm returns false, or no view
    // is attached (viewReference is null), nothing is launched and no callback fires.
    if(currentModel.paymentSelected.isCardDeployedForm){
        val currentInformation = getInjector().inject<CardDeployedInformation>()
        when(currentInformation.viewReference?.validateForm()){
            true -> {   startPaymentActivity("SDK_FULL", showPaymentStatusScreen) }
            null, false -> {}
        }
    }else{
        startPaymentActivity("SDK_FULL", showPaymentStatusScreen)
    }
}

/**
 * Shared launch step for the full and lite flows. It reports paymentMethod_confirmed tagged with
 * sdkType and the current model, then opens StartCheckoutActivity, whose result reaches the
 * start-flow listener.
 */
internal fun Activity.startPaymentActivity(
    sdkType: String, showPaymentStatusScreen: Boolean = true
) {
    val currentModel = getInjector().inject<CheckoutModel>()

    getInjector().injectOrNull<YunoEventReporter>()?.reportEventWithCheckoutModel(
        EventDTO(
            name = "paymentMethod_confirmed",
            headers = HeadersDTO(sdkType = sdkType)
        ),
        this,
        currentModel
    )
    // Because of the null-aware call, nothing is launched and no error is raised before
    // startCheckout has registered the launcher.
    startCheckoutLauncher?.launch(
        Intent(this, StartCheckoutActivity::class.java).apply {
            putExtra("activity_param_show_payment_status_screen", showPaymentStatusScreen)
        })
}

/**
 * Checkout: Start Payment with PaymentMethodSelected
 * @param showPaymentStatusScreen This option allows you to choose whether to display the SDK Status Screen
 * @param ottCallback This callback allows you to get oneTimeToken of the payment
 * @param ottCallbackWithInformation This callback allows you to get oneTimeToken and PaymentMethodInformation of the payment
 * @param paymentSelected This is the Model for the flow SDK: Payment Method Selected
 */
fun Activity.startPaymentLite(
    paymentSelected: PaymentSelected,
    ottCallback: ((String) -> Unit)? = null,
    ottCallbackWithInformation: ((OneTimeTokenModel) -> Unit)? = null,
    showPaymentStatusScreen: Boolean = true,
) {

    if (ottCallback != null) {
        merchantOTTCallback = ottCallback
    }

    if (ottCallbackWithInformation != null) {
        merchantOTTCallBackWithInformation = ottCallbackWithInformation
    }

    // The selection is stored before the events and the launch, so the model reported with
    // paymentMethod_confirmed already carries it.
    setPaymentMethodSelected(paymentSelected, this)
    // SDK_LITE is set on the reporter before sdk_initialized is reported; startPayment makes no
    // such call.
    getInjector().injectOrNull<YunoEventReporter>()?.setSdkType("SDK_LITE")
    applicationContext.getInjector().injectOrNull<YunoEventReporter>()?.reportEvent(
        EventDTO(name = "sdk_initialized"),
        applicationContext
    )
    startPaymentActivity("SDK_LITE", showPaymentStatusScreen)
}

/**
 * Checkout: Start Payment Seamless with PaymentMethodSelected
 * @param selected This is the Model for the flow SDK Payments Lite: Payment Method Selected
 * @param showPaymentStatusScreen This option allows you to choose whether to display the SDK Status Screen
 * @param stateCallback This callback allows you to get the information about the payment status
 */
fun Activity.startPaymentSeamlessLite(
    selected: PaymentSelected? = null,
    showPaymentStatusScreen: Boolean = true,
    stateCallback: ((String) -> Unit)? = null,
) {

    // Without a selection, the model keeps whatever paymentSelected an earlier call stored.
    if (selected != null) {
        setPaymentMethodSelected(selected, this)
    }

    if (stateCallback != null) {
        merchantStateCallback = stateCallback
    }

    //Store checkout session in persistence
    val checkoutModel = getInjector().inject<CheckoutModel>()
    // The model's own values are written back to preferences with the same skip-when-empty rules
    // used elsewhere in this file.
    getInjector().inject<PrefsManager>().run {
        if (checkoutModel.checkoutSession.isNotEmpty()) {
            remove(this@startPaymentSeamlessLite, PreferencesKey.CheckoutSessionPreferencesKey)
            set(
                this@startPaymentSeamlessLite,
                PreferencesKey.CheckoutSessionPreferencesKey,
                checkoutModel.checkoutSession
            )
        }

        if (checkoutModel.countryCode.isNotEmpty()) {
            remove(this@startPaymentSeamlessLite, PreferencesKey.CountryPreferencesKey)
            set(
                this@startPaymentSeamlessLite,
                PreferencesKey.CountryPreferencesKey,
                checkoutModel.countryCode,
            )
        }
        // isNullOrEmpty here is the same test as orEmpty().isNotEmpty() in the other functions.
        if (!checkoutModel.merchantSessionId.isNullOrEmpty()) {
            remove(this@startPaymentSeamlessLite, PreferencesKey.MerchantSessionIdPreferencesKey)
            set(this@startPaymentSeamlessLite, PreferencesKey.MerchantSessionIdPreferencesKey, checkoutModel.merchantSessionId.orEmpty())
        }
    }
    // status = true is set on a copy, so later injector lookups return the copy while the earlier
    // instance is left unchanged.
    getInjector().instances[CheckoutModel::class.java.name] =
        checkoutModel.copy(status = true)

    // SDK_SEAMLESS is set before sdk_initialized is reported, so the event carries this type.
    getInjector().injectOrNull<YunoEventReporter>()?.setSdkType("SDK_SEAMLESS")
    applicationContext.getInjector().injectOrNull<YunoEventReporter>()?.reportEvent(
        EventDTO(name = "sdk_initialized"),
        applicationContext
    )
    // This uses the same complete-flow launcher as startCompletePaymentFlow, so its result goes to
    // the same listener: token and state only.
    val intent = Intent(this, CompleteFlowActivity::class.java).apply {
        putExtra("activity_param_show_payment_status_screen", showPaymentStatusScreen)
    }
    completeLauncher.launch(intent)
}

/**
 * A null or empty vaultedToken leaves any previously stored token in preferences, so a new
 * selection without one does not clear the old token. An empty paymentMethodType likewise keeps
 * the old stored type.
 */
private fun setPaymentMethodSelected(selected: PaymentSelected, context: Context) {
    context.getInjector().inject<PrefsManager>().run {
        if ((selected.vaultedToken?.isNotEmpty()).orFalse()) {
            remove(context, PreferencesKey.VaultedTokenPreferenceKey)
            set(context, PreferencesKey.VaultedTokenPreferenceKey, selected.vaultedToken)
        }
        if (selected.paymentMethodType.isNotEmpty()) {
            remove(context, PreferencesKey.PaymentSelectedTypePreferenceKey)
            set(
                context,
                PreferencesKey.PaymentSelectedTypePreferenceKey,
                selected.paymentMethodType
            )
        }
    }

    // This mutates the current CheckoutModel in place, so anything holding that same instance sees
    // the new selection. It throws when no CheckoutModel is registered.
    context.getInjector().inject<CheckoutModel>().paymentSelected = selected
}

/**
 * Resolves [T] from the injector: a stored instance first, then a creator (whose result is stored),
 * then a factory; throws when nothing is registered.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> Injector.inject(): T {
    // Keys are fully qualified class names. An entry stored under a subclass's name is not found
    // when asking for its supertype.
    val name = T::class.java.name
    return when {
        // instances wins over creators and factories. That is why writes into instances elsewhere
        // in this file override any registration.
        instances.containsKey(name) -> instances[name] as T
        creators.containsKey(name) -> {
            // A creator runs once: its result is cached in instances, and every later lookup takes
            // the branch above.
            val created = (creators[name] as () -> Any).invoke()
            instances[name] = created
            created as T
        }
        // A factory result is not cached, so each call builds a new object.
        factories.containsKey(name) -> (factories[name] as () -> Any).invoke() as T
        else -> throw Exception("Object not injected ${T::class.java.name}")
    }
}

/**
 * Same lookup as [inject], but returns null when nothing is registered for [T].
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> Injector.injectOrNull(): T? {
    // Used for YunoEventReporter, so event reporting is skipped rather than failing when no
    // reporter is registered.
    val name = T::class.java.name
    return when {
        instances.containsKey(name) -> instances[name] as T
        creators.containsKey(name) -> {
            val created = (creators[name] as () -> Any).invoke()
            instances[name] = created
            created as T
        }
        factories.containsKey(name) -> (factories[name] as () -> Any).invoke() as T
        else -> null
    }
}

/**
 * These are shared by every entry point and read by the notifiers below. Nothing here resets them,
 * so each keeps the last non-null callback it was given.
 */
private var merchantOTTCallback: ((String) -> Unit)? = null
private var merchantOTTCallBackWithInformation: ((OneTimeTokenModel) -> Unit)? = null
private var merchantStateCallback: ((String) -> Unit)? = null

/**
 * Skips when the token is null or no OTT callback has been set.
 */
private val onOTTNotified: (String?) -> Unit = { ottToken ->
    ottToken?.let { merchantOTTCallback?.invoke(it) }
}

/**
 * Called only by the start-flow listener. A null model or an unset callback skips it.
 */
private val onOTTNotifiedWithInformation: (OneTimeTokenModel?) -> Unit = { oneTimeToken ->
    oneTimeToken?.let { merchantOTTCallBackWithInformation?.invoke(it) }
}

/**
 * All three listeners route the state through here. A null state or an unset callback means
 * nothing is delivered.
 */
private val onPaymentStateNotified: (String?) -> Unit = { state ->
    state?.let { merchantStateCallback?.invoke(it) }
}

/**
 * Checkout: Continue payment
 * @param stateCallback This callback allows you to get the information about the payment status
 */
fun Activity.continuePayment(
    showPaymentStatusScreen: Boolean = true,
    stateCallback: ((String) -> Unit)? = null,
) {
    // A null stateCallback keeps the previously stored one.
    stateCallback?.let { merchantStateCallback = it }
    val intent = Intent(this, ContinueCheckoutActivity::class.java).apply {
        putExtra("activity_param_show_payment_status_screen", showPaymentStatusScreen)
    }
    // continueLauncher is lateinit, so this throws before startCheckout has registered it. The
    // result reaches the continue listener, which forwards only the state.
    continueLauncher.launch(intent)
}

/**
 * These are the extra keys the result listeners read from the returned Intent.
 */
const val PAYMENT_RESULT_DATA_TOKEN = "TOKEN"
const val PAYMENT_RESULT_ADDITIONAL_DATA_TOKEN = "GENERATE_TOKEN_WITH_INFORMATION_DATA"
const val PAYMENT_RESULT_DATA_STATE = "PAYMENT_STATE"
/**
 * Success and canceled are the platform RESULT_OK and RESULT_CANCELED values (-1 and 0); the error
 * code -2 differs from both.
 */
const val PAYMENT_RESULT_SUCCESS = Activity.RESULT_OK
const val PAYMENT_RESULT_CANCELED = Activity.RESULT_CANCELED
const val PAYMENT_RESULT_ERROR = -2

/**
 * The listeners pass the PAYMENT_STATE extra to stateCallback as-is, without checking it against
 * these values.
 */
const val PAYMENT_STATE_PROCESSING = "PROCESSING"
const val PAYMENT_STATE_SUCCEEDED = "SUCCEEDED"
const val PAYMENT_STATE_REJECT = "REJECT"
const val PAYMENT_STATE_FAIL = "FAIL"
const val PAYMENT_STATE_STATE_CANCELED_BY_USER = "CANCELED"
const val PAYMENT_STATE_INTERNAL_ERROR = "INTERNAL_ERROR"

/**
 * Payment method type identifiers, declared as val rather than const. PAYMENT_TYPE_CARD is the one
 * passed to the checkout session config fetch in startCheckout.
 */
val PAYMENT_TYPE_NEQUI = "NEQUI"
val PAYMENT_TYPE_DE_UNA = "DE_UNA"
val PAYMENT_TYPE_SPEI = "SPEI"
val PAYMENT_TYPE_BOLETO = "BOLETO"
val PAYMENT_TYPE_NUPAY = "NU_PAY"
val PAYMENT_TYPE_PIX = "PIX"
val PAYMENT_TYPE_PIX_PARCELADO = "PIX_PARCELADO"
val PAYMENT_TYPE_DAVIPLATA = "DAVIPLATA"
val PAYMENT_TYPE_GOOGLE_PAY = "GOOGLE_PAY"
val PAYMENT_TYPE_SENCILLITO = "SENCILLITO"
val PAYMENT_TYPE_EFECTY = "EFECTY"
val PAYMENT_TYPE_CARD = "CARD"
val PAYMENT_TYPE_CASH = "CASH"
val PAYMENT_TYPE_RAPI_PAGO = "RAPI_PAGO"
val PAYMENT_TYPE_PUNTO_PAGO = "PUNTO_PAGO"
val PAYMENT_TYPE_PAGO_AL_PASO =  "PAGO_AL_PASO"
val PAYMENT_TYPE_PUNTO_XPRESS = "PUNTO_XPRESS"
val PAYMENT_TYPE_CODI = "CODI"
val PAYMENT_TYPE_TRANSFERENCIA_30 = "TRANSFERENCIA_30"
val PAYMENT_TYPE_QRIS = "QRIS"
val PAYMENT_TYPE_7ELEVEN = "7ELEVEN"
val PAYMENT_TYPE_PAGOFACIL = "PAGO_FACIL"
val PAYMENT_TYPE_CLICK_TO_PAY =  "CLICK_TO_PAY"
val PAYMENT_TYPE_BANCO_POPULAR = "BANCO_POPULAR"
val PAYMENT_TYPE_ADDI = "ADDI"
val PAYMENT_TYPE_INDOMARET = "INDOMARET"
val PAYMENT_TYPE_ALFAMART = "ALFAMART"
val PAYMENT_TYPE_BANK_TRANSFER_AR = "BANK_TRANSFER_AR"
val INSWITCH = "INSWITCH"
