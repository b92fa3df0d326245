/*
 * Builds the cash-payment code screen for two providers from one layout, screen_arcus_cash. ARCUS
 * codes show a QR image and code text, and PAYMENTEZ codes show the code in the RedPay container.
 * Construction inflates the layout, resolves the checkout model (throwing if it is unregistered)
 * and reports a viewed event. The caller then calls setUpView and places the View returned by
 * getView. Two tab labels, textInstructions and textRed, switch between the instructions list and
 * the RedPay image by toggling visibility and text colour.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valrenix.components.extensions.generateQrCode
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentActionCode
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO

class CashCodeScreen(private val context: Context) {

    internal val view: View = View.inflate(context, R.layout.screen_arcus_cash, null)
    private val arcusContainer = view.findViewById<ConstraintLayout>(R.id.constraintLayout_code_container)
    private val redPayContainer = view.findViewById<LinearLayout>(R.id.constraintLayout_code_container_redpay)
    private val toolbarTitle: TextView = view.findViewById(R.id.textView_otp_toolbar_title)
    private val buttonFinalize = view.findViewById<View>(R.id.button_finalize)
    private val imageQr = view.findViewById<ImageView>(R.id.imageView_code_QR)
    private val textCodeArcus = view.findViewById<TextView>(R.id.textView_code_arcus)
    private val textCodeRedPay = view.findViewById<TextView>(R.id.textView_code_redPay)
    private val textInstructions = view.findViewById<TextView>(R.id.textView_instructions)
    private val textRed = view.findViewById<TextView>(R.id.textView_red)
    private val linearInstructions = view.findViewById<LinearLayout>(R.id.constraintLayout_instructions)
    private val imageRedPay = view.findViewById<ImageView>(R.id.imageView_redPay)
    private val viewUnderlinesIns = view.findViewById<View>(R.id.view_underline_instructions)
    private val viewUnderlinesRed = view.findViewById<View>(R.id.view_underline_redPay)

    // Same lookup order as for the checkout model below, but yields null when nothing is registered.
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                val created = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = created
                created as YunoEventReporter?
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?).invoke() as YunoEventReporter?
            else -> null
        }
    }

    // Resolved from cached instances first, then one-time creators (cached), then factories.
    private var checkoutModel: CheckoutModel = run {
        val injector = getInjector(context)
        val name = CheckoutModel::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val created = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = created
                created as CheckoutModel
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?).invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.name}")
        }
    }

    /**
     * This runs after both property initializers. eventReporter resolves lazily here on first use,
     * while checkoutModel must already be set because reportEvent passes it along.
     */
    init {
        reportEvent("paymentInstructionsForm_viewed")
    }

    /**
     * Selects the instructions tab: it shows the tab's underline and instruction list, hides the
     * RedPay image and underline, and colours the active label neutral_b and the other grey_5.
     * changeTextRed below is the exact mirror, so both must change together to keep exactly one
     * tab looking selected.
     */
    private fun changeTextIns() {
        viewUnderlinesRed.visibility = View.GONE
        viewUnderlinesIns.visibility = View.VISIBLE
        linearInstructions.visibility = View.VISIBLE
        imageRedPay.visibility = View.GONE
        textInstructions.setTextColor(ContextCompat.getColor(context, R.color.neutral_b))
        textRed.setTextColor(context.getColor(R.color.grey_5))
    }

    private fun changeTextRed() {
        viewUnderlinesIns.visibility = View.GONE
        viewUnderlinesRed.visibility = View.VISIBLE
        linearInstructions.visibility = View.GONE
        imageRedPay.visibility = View.VISIBLE
        textRed.setTextColor(ContextCompat.getColor(context, R.color.neutral_b))
        textInstructions.setTextColor(context.getColor(R.color.grey_5))
    }

    private fun initListener(onClose: () -> Unit) {
        // Finalize closes without reporting; only the back arrow reports
        // paymentInstructionsForm_closed, and it does so before calling onClose.
        buttonFinalize.setOnClickListener { onClose() }

        view.findViewById<View>(R.id.imageView_back).setOnClickListener {
            reportEvent("paymentInstructionsForm_closed", buttonName = "close_button")
            onClose()
        }

        // Neither tab is selected in code before a first tap, so the starting tab is whatever the
        // layout's default visibilities and colours show.
        textInstructions.setOnClickListener {
            changeTextIns()
        }

        textRed.setOnClickListener {
            changeTextRed()
        }
    }

    private fun reportEvent(eventType: String, buttonName: String? = null) {
        eventReporter?.reportEventWithCheckoutModel(
            EventDTO(
                event = eventType,
                params = ParamsDTO(buttonName = buttonName)
            ),
            context,
            checkoutModel
        )
    }

    private fun setUpViewByProvider(code: PaymentActionCode) {
        // Matching is exact and case-sensitive. Any other providerType, such as "arcus", makes
        // neither container visible and leaves the title and the textRed label as the layout sets
        // them, while the listeners are still wired.
        when(code.providerType) {
            "ARCUS" -> setUpViewForArcus(code)
            "PAYMENTEZ" -> setUpViewForRedPay(code)
        }
    }

    private fun setUpViewForArcus(code: PaymentActionCode) {
        arcusContainer.visibility = View.VISIBLE
        // The QR is generated locally from code.code with the background colour string #F9FAFC,
        // unlike the boleto screen, which may load a remote image.
        val bitmap = generateQrCode(code.code, "#F9FAFC")
        imageQr.setImageBitmap(bitmap)
        toolbarTitle.text = context.getString(R.string.payment_cash_arcus_title)
        textRed.text = context.getString(R.string.payment_cash_arcus_red)
        textCodeArcus.text = code.code
    }

    /**
     * This path sets no QR image; imageQr is filled only for ARCUS.
     */
    private fun setUpViewForRedPay(code: PaymentActionCode) {
        redPayContainer.visibility = View.VISIBLE
        textRed.text = context.getString(R.string.payment_cash_redPay_red)
        toolbarTitle.text = context.getString(R.string.payment_cash_redPay_title)
        textCodeRedPay.text = code.code
    }

    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        // Provider setup and listener wiring touch separate state, so their order does not matter.
        // Calling setUpView twice with different providers can leave both containers visible,
        // since neither branch hides the other.
        setUpViewByProvider(actionCode)
        initListener(onClose)
    }

    fun getView(): View {
        return view
    }
}
