/*
 * Shows bank-transfer instructions: a pin code, a styled amount line, a copy button that briefly
 * shows a confirmation message, and a close button. Construction inflates the layout, resolves the
 * checkout model, reports a viewed event and wires the copy button. setUpView then fills in the
 * code and amount and wires the close button. Viewed, copied and closed events all go through
 * reportEvent, which attaches the checkout model and does nothing without a registered reporter.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentActionCode
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO

internal class SpeiCodeScreen (private val context: Context) {

    // Optional dependency: null when nothing is registered for it in the injector
    private val eventReporter: YunoEventReporter? by lazy {
        // Resolved lazily on the first event, which init sends. Lookup checks cached instances,
        // then a creator whose result is cached, then a factory that builds a fresh object.
        getInjector(context).let { injector ->
            val name = YunoEventReporter::class.java.name
            when {
                injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
                injector.creators.containsKey(name) -> {
                    val instance = injector.creators[name]!!.invoke()
                    injector.instances[name] = instance
                    instance as YunoEventReporter?
                }
                injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as YunoEventReporter?
                else -> null
            }
        }
    }

    val view: View = View.inflate(context, R.layout.screen_spei_pin_code,null)

    /**
     * Eager lookup in the same order, but it throws when nothing is registered, so construction
     * fails without a checkout model.
     */
    private var checkoutModel: CheckoutModel = getInjector(context).let { injector ->
        val name = CheckoutModel::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                injector.instances[name] = instance
                instance as CheckoutModel
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.simpleName}")
        }
    }

    private val textViewPinCode: TextView = view.findViewById(R.id.textView_spei_code)
    private val textViewMessage: TextView = view.findViewById(R.id.textView_message)
    private val textViewAmount: TextView = view.findViewById(R.id.textView_amount)
    private val buttonCopyCode: Button = view.findViewById(R.id.button_spei_copy_code)

    /**
     * Must stay below the view fields: Kotlin runs initializers in order, and buttonCopyCode would
     * not yet be assigned if this block came earlier.
     */
    init {
        reportEvent("paymentInstructionsForm_viewed")
        buttonCopyCode.setOnClickListener {
            copyPaymentCode(context)
        }
    }

    /**
     * The copied event is reported before the copy happens. The clip takes whatever the pin code
     * view shows, which is the action code once setUpView has run.
     */
    private fun copyPaymentCode(context: Context) {
        reportEvent("paymentInstructionsForm_codeCopied")
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Spei Pin Code", textViewPinCode.text)
        clipboard?.setPrimaryClip(clip)

        showMessage()
    }

    /**
     * Builds the instruction text in a regular style, followed by the amount in bold. With a
     * 3-character instruction and an amount of "100.00 MXN", the builder ends at 14, so the bold
     * span starts at 14 - 10 - 1 = 3 and covers the space plus the amount. INCLUSIVE_EXCLUSIVE
     * keeps the first span from growing over the text appended after it.
     */
    private fun getAmountString(amount: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val textAppearance = TextAppearanceSpan(context, R.style.TextBody_NeutralB)
        spannableStringBuilder.append(context.getString(R.string.spei_fourth_instruction))
        spannableStringBuilder.setSpan(
            textAppearance,
            0,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val amountFigure = TextAppearanceSpan(context, R.style.TextBody_NeutralB_Bold)
        spannableStringBuilder.append(" $amount")
        spannableStringBuilder.setSpan(
            amountFigure,
            spannableStringBuilder.length - amount.length - 1,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    private fun reportEvent(
        eventName: String,
        closeMethod: String? = null
    ) {
        val params = ParamsDTO(
            close_method = closeMethod
        )
        val eventDTO = EventDTO(
            event = eventName,
            params = params
        )
        eventReporter?.reportEventWithCheckoutModel(
            event = eventDTO,
            context = context,
            checkoutModel = checkoutModel
        )
    }

    /**
     * Each call posts its own hide after 2000 ms on the main thread, so with repeated taps the
     * earliest pending hide removes the message.
     */
    private fun showMessage() {
        textViewMessage.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            textViewMessage.visibility = View.GONE
        }, 2000)
    }

    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        textViewPinCode.text = actionCode.code
        // The selected state lets a TextView run its marquee when its layout sets marquee
        // ellipsizing.
        textViewPinCode.isSelected = true
        // Amount and currency are joined with a space before styling, so the bold part covers
        // both.
        textViewAmount.text = getAmountString("${actionCode.amount} ${actionCode.currency}")
        view.findViewById<ImageView>(R.id.imageView_close)
            .setOnClickListener {
                reportEvent(
                    "paymentInstructionsForm_closed",
                    "close_button"
                )
                onClose()
            }

    }
}
