/*
 * Builds a payment or enrollment status screen from a NotificationViewState and reports analytics
 * events for the page view and for each button tap. The three lazy properties fetch the checkout
 * model, customer model and event reporter from the context's injector. The fetch happens on first
 * use, which is the first reportEvent call. The view is inflated when the object is constructed,
 * and setUpView fills it in. Every setUpView call sends a page-viewed event and replaces both
 * button listeners.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerModel
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.core.models.RequiredFieldsEventsDTO

internal class MessageNotificationView(
    val context: Context,
) {

    // Lookup order: cached instance, then creator (result cached), then factory (fresh each time).
    private val checkoutModel: CheckoutModel? by lazy {
        val injector = getInjector(context)
        val name = CheckoutModel::class.java.name
        if (injector.instances.containsKey(name)) {
            injector.instances[name] as CheckoutModel?
        } else if (injector.creators.containsKey(name)) {
            val instance = injector.creators[name]!!.invoke()
            injector.instances[name] = instance
            instance as CheckoutModel?
        } else if (injector.factories.containsKey(name)) {
            injector.factories[name]!!.invoke() as CheckoutModel?
        } else {
            null
        }
    }

    /**
     * Uses the same lookup rules as checkoutModel. It supplies the customer session and the
     * fallback country code.
     */
    private val customerModel: CustomerModel? by lazy {
        val injector = getInjector(context)
        val name = CustomerModel::class.java.name
        if (injector.instances.containsKey(name)) {
            injector.instances[name] as CustomerModel?
        } else if (injector.creators.containsKey(name)) {
            val instance = injector.creators[name]!!.invoke()
            injector.instances[name] = instance
            instance as CustomerModel?
        } else if (injector.factories.containsKey(name)) {
            injector.factories[name]!!.invoke() as CustomerModel?
        } else {
            null
        }
    }

    /**
     * When no reporter is registered, reportEvent does nothing.
     */
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        if (injector.instances.containsKey(name)) {
            injector.instances[name] as YunoEventReporter?
        } else if (injector.creators.containsKey(name)) {
            val instance = injector.creators[name]!!.invoke()
            injector.instances[name] = instance
            instance as YunoEventReporter?
        } else if (injector.factories.containsKey(name)) {
            injector.factories[name]!!.invoke() as YunoEventReporter?
        } else {
            null
        }
    }

    /**
     * With isEnrollment true, every checkout field is dropped except the country code, and status
     * moves into enrollmentStatus. For example, isEnrollment=true with status "X" yields
     * status=null and enrollmentStatus="X". With false, status="X" and enrollmentStatus=null.
     */
    private fun reportEvent(eventName: String, status: String?, isEnrollment: Boolean = false) {
        // The country code prefers the checkout model and falls back to the customer model, even
        // for enrollment events.
        eventReporter?.reportEvent(
            event = EventDTO(
                checkoutSession = if (!isEnrollment) checkoutModel?.checkoutSession else null,
                customerSession = customerModel?.customerSession,
                metadataEvent = EventMetaDataDTO(
                    countryCode = checkoutModel?.countryCode ?: customerModel?.countryCode
                ),
                params = ParamsDTO(
                    status = if (!isEnrollment) status else null,
                    enrollmentStatus = if (isEnrollment) status else null,
                    formEnabled = if (!isEnrollment) checkoutModel?.paymentSelected?.formEnable else null,
                    paymentMethodType = if (!isEnrollment) checkoutModel?.paymentSelected?.paymentMethodType else null,
                    requiredFields = if (!isEnrollment) {
                        // Fields are passed positionally, so their order must match the
                        // RequiredFieldsEventsDTO constructor parameters.
                        checkoutModel?.paymentSelected?.requiredFields?.let {
                            RequiredFieldsEventsDTO(
                                it.document,
                                it.email,
                                it.firstName,
                                it.gender,
                                it.lastName,
                                it.nationality,
                                it.securityCode,
                                it.phone,
                                it.installments,
                                it.billingAddress,
                                it.issuers
                            )
                        }
                    } else {
                        null
                    }
                ),
                event = eventName,
            ),
            context = context
        )
    }

    /**
     * The view is inflated with no parent, so the caller must attach it to a layout.
     */
    val view: View = View.inflate(context, R.layout.view_message_notification, null)

    @JvmName("viewOf") fun getView(): View = view

    // The names the activities also give the state and the enrollment flag; each hands on to
    // setUpView below.
    fun setUpView(
        viewState: NotificationViewState? = null, stateModel: NotificationViewState? = null,
        disableBackButton: Boolean = false, @StringRes customSubtitle: Int? = null,
    ) = setUpView(viewState ?: stateModel!!, customSubtitle, disableBackButton)

    fun setUpView(
        model: NotificationViewState,
        @StringRes customSubtitle: Int? = null,
        isEnrollment: Boolean = false,
    ) {
        // The page-viewed event is sent before any content is set, once per setUpView call.
        reportEvent(
            if (isEnrollment) "enrollStatus_pageViewed" else "paymentStatus_pageViewed",
            model.status,
            isEnrollment
        )
        view.findViewById<TextView>(R.id.textView_title).setText(model.title)
        // A custom subtitle resource, when given, overrides the state's own subtitle.
        view.findViewById<TextView>(R.id.textView_subtitle).setText(customSubtitle ?: model.subTitle)
        view.findViewById<ImageView>(R.id.imageView_icon).setImageResource(model.icon)

        val successButton: Button = view.findViewById(R.id.button_success)
        // Inside run, this is the pair: first is the button's text resource and second is its
        // click action. A null pair falls through to the GONE branch.
        model.onSuccessButton?.run {
            successButton.visibility = View.VISIBLE
            successButton.setOnClickListener {
                // The event is reported before the merchant action runs, so it is recorded even if
                // the action leaves the screen.
                reportEvent(
                    if (isEnrollment) "enrollStatus_clickedReturnToMerchant" else "paymentStatus_clickedReturnToMerchant",
                    model.status,
                    isEnrollment
                )
                this.second()
            }
            successButton.setText(this.first)
        } ?: run {
            successButton.visibility = View.GONE
        }

        val errorButton: Button = view.findViewById(R.id.button_error)
        // The error button follows the same pattern as the success button but reports a closed
        // event.
        model.onErrorButton?.run {
            errorButton.visibility = View.VISIBLE
            errorButton.setOnClickListener {
                reportEvent(
                    if (isEnrollment) "enrollStatus_closed" else "paymentStatus_closed",
                    model.status,
                    isEnrollment
                )
                this.second()
            }
            errorButton.setText(this.first)
        } ?: run {
            errorButton.visibility = View.GONE
        }
    }

}
