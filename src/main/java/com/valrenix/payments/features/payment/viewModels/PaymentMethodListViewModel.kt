/*
 * Loads the payment methods for the checkout session as soon as the view model is built, and
 * exposes them with a loading flag as streams delivered on the Android main thread. Results pass
 * through BehaviorSubjects, so a view that subscribes late still gets the latest list and loading
 * state. Picking a method writes the choice into the shared CheckoutModel, stores its type and
 * vaulted token in preferences, and reports a selection event when a reporter was supplied.
 */
package com.valrenix.payments.features.payment.viewModels

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.orFalse
import com.valrenix.data.local.PrefsManager
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.core.useCases.YunoEventsLogsConfig
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentMethodModel
import com.valrenix.payments.features.payment.ui.views.CardDeployedInformation
import com.valrenix.payments.features.payment.ui.views.PaymentSelected
import com.valrenix.payments.features.payment.useCases.GetPaymentMethodsUseCase
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.HeadersDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.preferences.PreferencesKey
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

internal class PaymentMethodListViewModel(
    private val checkoutModel: CheckoutModel,
    private val cardDeployedInformation: CardDeployedInformation,
    private val getPaymentMethodUseCase: GetPaymentMethodsUseCase,
    private val eventReporter: YunoEventReporter? = null
): BaseViewModel() {

    /**
     * A BehaviorSubject replays the last list to each new subscriber, so a list fetched in init is
     * not lost if the view subscribes after the response arrives.
     */
    private val paymentMethods = BehaviorSubject.create<List<PaymentMethodModel>>()
    private val isLoading = BehaviorSubject.create<Boolean>()
    /**
     * Subscribers run on the main thread whatever thread the use case emits on, so UI code can
     * touch views directly.
     */
    internal val onPaymentMethodChange = paymentMethods.observeOn(AndroidSchedulers.mainThread())
    internal val loadingChange = isLoading.observeOn(AndroidSchedulers.mainThread())

    init {
        // Fetching starts only here, at construction; none of the lifecycle callbacks triggers it
        // again.
        getPaymentMethods()
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Copies the four fields into the existing object instead of replacing the reference, so every
     * holder of that same instance sees the new values.
     */
    internal fun setCardDeployedInformation(information: CardDeployedInformation) {
        this.cardDeployedInformation.apply {
            paymentCardInformation = information.paymentCardInformation
            customerPayer = information.customerPayer
            installmentsInformation = information.installmentsInformation
            viewReference = information.viewReference
        }
    }

    internal fun setPaymentMethodSelected(paymentSelected: PaymentSelected,
                                         paymentMethodModel: PaymentMethodModel,
                                         context: Context) {
        paymentSelected.run {
            // The method's config is put in the injector under the YunoEventsLogsConfig class
            // name, replacing any earlier entry; a method without a config leaves the previous
            // entry in place.
            paymentMethodModel.eventsLogsConfig?.let { config ->
                context.getInjector().instances[YunoEventsLogsConfig::class.java.name] = config
            }
            // Resolve PrefsManager: cached instance, then creator (cached afterwards), then factory
            val injector = context.getInjector()
            val prefsManagerName = PrefsManager::class.java.name
            // A creator's result is stored in instances, so the next selection takes the first
            // branch; a factory's result is not stored, so each call builds a new PrefsManager. If
            // no map holds the name, the exception stops the selection before anything is saved.
            val prefsManager: PrefsManager = when {
                injector.instances.containsKey(prefsManagerName) ->
                    injector.instances[prefsManagerName] as PrefsManager
                injector.creators.containsKey(prefsManagerName) -> {
                    val created = injector.creators.getValue(prefsManagerName).invoke()
                    injector.instances[prefsManagerName] = created
                    created as PrefsManager
                }
                injector.factories.containsKey(prefsManagerName) ->
                    injector.factories.getValue(prefsManagerName).invoke() as PrefsManager
                else -> throw Exception("Object not injected ${PrefsManager::class.java.name}")
            }
            // An empty type leaves the stored type as it was.
            if (paymentMethodType.isNotEmpty()) {
                prefsManager.remove(context, PreferencesKey.PaymentSelectedTypePreferenceKey)
                prefsManager.set(
                    context,
                    PreferencesKey.PaymentSelectedTypePreferenceKey,
                    paymentSelected.paymentMethodType
                )
            }
            // A null or empty token skips the write, keeping any stored token.
            if (vaultedToken?.isNotEmpty().orFalse()) {
                prefsManager.remove(context, PreferencesKey.VaultedTokenPreferenceKey)
                prefsManager.set(context, PreferencesKey.VaultedTokenPreferenceKey, paymentSelected.vaultedToken)
            }
            // requiredFields and formEnable come from the chosen PaymentMethodModel and override
            // whatever the caller's PaymentSelected carried.
            val oldPaymentMethodType = checkoutModel.paymentSelected.paymentMethodType
            checkoutModel.paymentSelected =
                paymentSelected.copy(
                    requiredFields = paymentMethodModel.requiredFields,
                    formEnable = paymentMethodModel.formEnable
                )

            eventReporter?.reportEventWithCheckoutModel(
                EventDTO(
                    name = "paymentMethod_selected",
                    headers = HeadersDTO(
                        sdkVersion = "SDK_FULL"
                    ),
                    params = ParamsDTO(
                        newPaymentMethodsType = paymentMethodType,
                        oldPaymentMethodsType = oldPaymentMethodType
                    )
                ), context = context,
                checkoutModel
            )

        }
    }

    /**
     * Loading becomes true on subscribe and false on error or when the response has data; a list
     * is published only when data is non-null.
     */
    private fun getPaymentMethods() {
        disposables.add(
            getPaymentMethodUseCase(checkoutModel.checkoutSession)
                .doOnSubscribe {
                    isLoading.onNext(true)
                }
                .doOnError { isLoading.onNext(false) }
                .subscribe({ response ->
                    response.data?.let {
                        isLoading.onNext(false)
                        paymentMethods.onNext(it)
                    }
                }, { }))
    }
}
