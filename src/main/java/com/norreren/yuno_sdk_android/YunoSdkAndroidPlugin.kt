/*
 * The Flutter plug-in of the payments SDK. It takes Dart's calls on CHANNEL (initialize,
 * startCheckout, startPayment, startPaymentLite, startCompletePaymentFlow, continuePayment,
 * startEnrollment, and the headless generateToken and continueEnrollment, whose arguments are the
 * collected data as JSON and whose answer is the client's result), registers the payment-methods platform view under VIEW_TYPE, and, when its
 * activity is created, starts the checkout and the enrollment so that the one-time token ("ott"),
 * the payment state ("status") and the enrollment state ("enrollmentStatus") go back to Dart.
 */
package com.norreren.yuno_sdk_android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import binding.PluginBinding
import com.norreren.yuno_sdk_android.features.payment_methods.views.PaymentMethodsViewFactory
import com.google.gson.Gson
import com.valrenix.payments.core.ApiClientEnroll.Companion.continueEnrollment
import com.valrenix.payments.core.ApiClientPayment.Companion.generateToken
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.YunoConfig
import com.valrenix.payments.features.base.ui.screens.CardFormType
import com.valrenix.payments.features.enrollment.EnrollmentCollectedData
import com.valrenix.payments.features.enrollment.initEnrollment
import com.valrenix.payments.features.enrollment.startEnrollment
import com.valrenix.payments.features.payment.TokenCollectedData
import com.valrenix.payments.features.payment.continuePayment
import com.valrenix.payments.features.payment.startCheckout
import com.valrenix.payments.features.payment.startCompletePaymentFlow
import com.valrenix.payments.features.payment.startPayment
import com.valrenix.payments.features.payment.startPaymentLite
import com.valrenix.payments.features.payment.ui.views.PaymentSelected
import com.valrenix.payments.features.payment.updateCheckoutSession
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import messaging.ChoiceFieldViewState
import wd.p_2
import wd.t_2
import wd.u_2

class YunoSdkAndroidPlugin : FlutterPlugin, t_2, ActivityAware, DefaultLifecycleObserver {
    lateinit var channel: ChoiceFieldViewState
    private lateinit var pluginBinding: PluginBinding
    private var activity: FlutterFragmentActivity? = null

    override fun onAttachedToEngine(binding: PluginBinding) {
        pluginBinding = binding
        channel = ChoiceFieldViewState(binding.messenger, CHANNEL)
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: PluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        val host = binding.activity as FlutterFragmentActivity
        activity = host
        pluginBinding.platformViewRegistry.registerViewFactory(VIEW_TYPE, PaymentMethodsViewFactory(pluginBinding, host))
        host.lifecycle.addObserver(this)
    }

    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {
        activity?.lifecycle?.removeObserver(this)
        activity = null
    }

    override fun onCreate(owner: LifecycleOwner) {
        val host = owner as FlutterFragmentActivity
        val onTokenUpdated = YunoSdkAndroidPluginOnCreate1(this)
        val onPaymentStateChange = YunoSdkAndroidPluginOnCreate2(this)
        val onEnrollmentStateChange = YunoSdkAndroidPluginOnCreate3(this)
        host.startCheckout(
            ottCallback = { onTokenUpdated(it) },
            stateCallback = { onPaymentStateChange(it) },
        )
        host.initEnrollment { onEnrollmentStateChange(it) }
    }

    override fun onMethodCall(call: p_2, result: u_2) {
        val host = activity ?: return result.c("NO_ACTIVITY", "The plug-in has no activity", null)
        val showStatus = call.argument<Boolean>("showPaymentStatus") ?: true
        when (call.a) {
            "initialize" -> {
                val apiKey = call.argument<String>("apiKey").orEmpty()
                if (apiKey.isBlank()) {
                    return result.c("INVALID_API_KEY", "The apiKey cannot be empty or blank", null)
                }
                Yuno.initialize(host.application, apiKey, YunoConfig(
                    cardFlow = call.argument<String>("cardFlow")?.let { CardFormType.valueOf(it) } ?: CardFormType.ONE_STEP,
                    saveCardEnabled = call.argument<Boolean>("saveCardEnabled") ?: false,
                    keepLoader = call.argument<Boolean>("keepLoader") ?: false,
                ))
            }
            "startCheckout" -> host.updateCheckoutSession(
                call.argument<String>("checkoutSession").orEmpty(),
                call.argument<String>("countryCode").orEmpty(),
                call.argument<String>("merchantSessionId"),
            )
            "startPayment" -> host.startPayment(showStatus)
            "startPaymentLite" -> host.startPaymentLite(selected(call), showPaymentStatusScreen = showStatus)
            "startCompletePaymentFlow" -> host.startCompletePaymentFlow(selected(call), showStatus)
            "continuePayment" -> host.continuePayment(showStatus)
            "startEnrollment" -> host.startEnrollment(
                call.argument<String>("customerSession").orEmpty(),
                call.argument<String>("countryCode").orEmpty(),
            )
            "generateToken" -> return Yuno.apiClientPayment(
                call.argument<String>("checkout_session").orEmpty(),
                call.argument<String>("country_code").orEmpty(),
                host,
            ).generateToken(parse(call, TokenCollectedData::class.java), host).observe(host) { result.a(it) }
            "continueEnrollment" -> return Yuno.apiClientEnroll(
                call.argument<String>("customer_session").orEmpty(),
                call.argument<String>("country_code").orEmpty(),
                host,
            ).continueEnrollment(parse(call, EnrollmentCollectedData::class.java), host).observe(host) { result.a(it) }
            else -> return result.b()
        }
        result.a(null)
    }

    private fun <T> parse(call: p_2, type: Class<T>): T = Gson().run { fromJson(toJson(call.b), type) }

    private fun selected(call: p_2) = PaymentSelected(
        paymentMethodType = call.argument<String>("paymentMethodType").orEmpty(),
        vaultedToken = call.argument<String>("vaultedToken"),
    )

    companion object {
        const val CHANNEL = "yuno_sdk_android"
        const val VIEW_TYPE = "yuno/payment_methods_view"
    }
}
