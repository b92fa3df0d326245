/*
 * Fetches the dynamic payment method list for the checkout session on construction, and publishes
 * it alongside a separate loading flag. Both are replayed by BehaviorSubjects and observed on the
 * main thread. When the user picks a method, setPaymentMethodSelected saves the method type and
 * vaulted token through a PrefsManager taken from the injector. It then reports a selection event
 * and finally records the choice on the shared checkout model.
 */
package com.valrenix.payments.features.payment.viewModels

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.valrenix.components.extensions.orFalse
import com.valrenix.components.models.ScreenModelView
import com.valrenix.data.local.PrefsManager
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.Injector
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.ui.views.PaymentSelected
import com.valrenix.payments.features.payment.useCases.GetDynamicSdkPaymentMethodsUseCase
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.HeadersDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.preferences.PreferencesKey

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class DynamicPaymentMethodListViewModel(
    val checkoutModel: CheckoutModel,
    private val getPaymentMethodUseCase: GetDynamicSdkPaymentMethodsUseCase,
    private val eventReporter: YunoEventReporter? = null
) : BaseViewModel() {
    private val paymentMethods = BehaviorSubject.create<ScreenModelView>()
    private val isLoading = BehaviorSubject.create<Boolean>()

    init {
        getPaymentMethods()
    }

    internal val onPaymentMethodChange: Observable<ScreenModelView> =
        paymentMethods.observeOn(AndroidSchedulers.mainThread())
    internal val loadingChange: Observable<Boolean> =
        isLoading.observeOn(AndroidSchedulers.mainThread())

    /**
     * Loading becomes true on subscribe and false on error. On success it is cleared only when
     * data is present, so a result without data emits nothing on either subject.
     */
    private fun getPaymentMethods() {
        getPaymentMethodUseCase(
            checkoutSession = checkoutModel.checkoutSession
        )
            .doOnSubscribe {
                isLoading.onNext(true)
            }
            .doOnError {
                isLoading.onNext(false)
            }
            .subscribe { payments ->
                if (payments.data != null) {
                    isLoading.onNext(false)
                    paymentMethods.onNext(payments.data)
                }
            }
            .let(disposables::add)
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    internal fun setPaymentMethodSelected(context: Context, paymentSelected: PaymentSelected) {
        val injector: Injector = getInjector(context)
        val name = PrefsManager::class.java.name
        // Resolve PrefsManager: cached instance, then a creator (cached once built), then a factory
        val manager: PrefsManager = when {
            injector.instances.containsKey(name) -> injector.instances[name] as PrefsManager
            injector.creators.containsKey(name) -> {
                // A creator runs only once here. Its result is stored in instances, so later calls
                // take the first branch and reuse the same manager.
                val created = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = created
                created as PrefsManager
            }
            // Unlike creators, a factory builds a new manager on every call and nothing is cached.
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?).invoke() as PrefsManager
            else -> throw Exception("Object not injected " + PrefsManager::class.java.name)
        }

        val vaultedToken = PreferencesKey.VaultedTokenPreferenceKey
        val method = PreferencesKey.PaymentSelectedTypePreferenceKey

        // An empty type leaves the stored value untouched. Otherwise the key is removed before it
        // is set again.
        if (paymentSelected.paymentMethodType.isNotEmpty()) {
            manager.remove(context, method)
            manager.set(context, method, paymentSelected.paymentMethodType)
        }

        // orFalse turns a null result into false, so a null or empty token is never written.
        if (paymentSelected.vaultedToken?.isNotEmpty().orFalse()) {
            manager.remove(context, vaultedToken)
            manager.set(context, vaultedToken, paymentSelected.vaultedToken)
        }

        // The reporter is optional. Without one, no event is sent, but the preferences and the
        // checkout model are still updated.
        eventReporter?.reportEventWithCheckoutModel(
            event = EventDTO(
                eventType = "paymentMethod_selected",
                headers = HeadersDTO(source = "SDK_FULL"),
                params = ParamsDTO(
                    paymentMethodType = paymentSelected.paymentMethodType,
                    pastPaymentMethodType = checkoutModel.paymentSelected.paymentMethodType
                )
            ),
            context = context,
            checkoutModel = checkoutModel
        )

        // Assigned last so that the event above reads the previous selection as
        // pastPaymentMethodType.
        checkoutModel.paymentSelected = paymentSelected
    }
}
