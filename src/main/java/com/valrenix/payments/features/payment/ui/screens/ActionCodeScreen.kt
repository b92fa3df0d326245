/*
 * Builds a payment-instructions screen that shows a code to pay with: a QR or barcode image, a
 * copyable pin or reference code, the amount, an expiry date and a countdown. Constructing it
 * inflates the layout, looks up every child view, resolves the checkout model and reports a viewed
 * event. The caller then invokes setUpView, which wires the close button, name and icon, and then
 * branches on the provider type. One branch shows an expiry date plus bank-transfer or ticket
 * details; the other shows the QR image, optional installment data, a countdown and the pin code.
 * Both branches either start a countdown or call onExpire at once, and the instruction list is
 * filled last.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valrenix.components.extensions.copyToClipboard
import com.valrenix.components.extensions.generateBarcode
import com.valrenix.components.extensions.generateQrCode
import com.valrenix.components.extensions.getDateFormatPattern
import com.valrenix.components.extensions.getInstructionsForActionCode
import com.valrenix.components.extensions.getYunoLanguage
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.orZero
import com.valrenix.payments.base.extensions.plus
import com.valrenix.payments.base.extensions.toHourFormat
import com.valrenix.payments.base.extensions.ui.getYunoTag
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.INSWITCH
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PIX_PARCELADO
import com.valrenix.payments.features.payment.models.AdditionalData
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentActionCode
import com.valrenix.payments.features.payment.models.PaymentActionImageType
import com.valrenix.payments.features.payment.ui.views.Instruction
import com.valrenix.payments.features.payment.ui.views.InstructionAdapter
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ActionCodeScreen(val context: Context) {
	@SuppressLint("InflateParams")
	internal val view: View = View.inflate(context, R.layout.screen_action_code, null)

	private val textViewPinCode = view.findViewById<TextView>(R.id.textView_pin_code)
	private val textViewCountDownTitle = view.findViewById<TextView>(R.id.textView_remaining_time)
	private val textViewDescription = view.findViewById<TextView>(R.id.textView_description_remaining_time)
	private val imageViewQrCode = view.findViewById<ImageView>(R.id.imageView_code_QR)
	private val paymentName = view.findViewById<TextView>(R.id.textView_payment_type)
	private val imageViewPaymentMethod = view.findViewById<ImageView>(R.id.imageView_payment_method)
	private val containerCode = view.findViewById<ConstraintLayout>(R.id.layout_code_container)
	private val textViewDateToExpire = view.findViewById<TextView>(R.id.textView_date)
	private val containerAmount = view.findViewById<ConstraintLayout>(R.id.layout_amount_container)
	private val textViewAmount = view.findViewById<TextView>(R.id.textView_amount_value)
	private val textViewAmountCode = view.findViewById<TextView>(R.id.textView_amount_code)
	private val buttonCopyAmountCode = view.findViewById<TextView>(R.id.button_copy_amount_code)
	private val instructionsContainer = view.findViewById<RecyclerView>(R.id.instructions_container)
	private val textViewSecurePayment: TextView = view.findViewById(R.id.textView_secure_payment)
	private val textViewCodeTitle: TextView = view.findViewById(R.id.textView_code_container_title)

	private val textViewAmountValue: TextView = view.findViewById(R.id.textView_price)
	private val textViewInstallmentsValue: TextView = view.findViewById(R.id.textView_installments_title)
	private val textViewInstallmentsPrice: TextView = view.findViewById(R.id.textView_installments_value)
	private val textViewInstallmentRateValue: TextView = view.findViewById(R.id.textView_installment_rate_value)
	private val textViewIofValue: TextView = view.findViewById(R.id.textView_iof_value)
	private val textViewCetValue: TextView = view.findViewById(R.id.textView_cet_value)
	private val textViewTotalValue: TextView = view.findViewById(R.id.textView_total_value)
	private val installmentsContainer: ConstraintLayout = view.findViewById(R.id.layout_installments_info)

	// Resolved from a cached instance, a creator (cached on first use) or a factory.
	@Suppress("UNCHECKED_CAST")
	private val checkoutModel: CheckoutModel = getInjector(context).let { injector ->
		val name = CheckoutModel::class.java.name
		// The branches are checked in order, so a cached instance wins over a creator, and a
		// creator wins over a factory. If none is registered, the constructor throws, so the
		// screen cannot be built without a CheckoutModel in the injector.
		when {
			injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
			injector.creators.containsKey(name) -> {
				val created = (injector.creators[name] as () -> Any?).invoke()
				// Storing the created object means the next lookup for this name takes the
				// instance branch instead of running the creator again.
				injector.instances[name] = created
				created as CheckoutModel
			}
			injector.factories.containsKey(name) -> (injector.factories[name] as () -> Any?).invoke() as CheckoutModel
			else -> throw Exception("Object not injected ${CheckoutModel::class.java.name}")
		}
	}

	@Suppress("UNCHECKED_CAST")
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
			injector.factories.containsKey(name) -> (injector.factories[name] as () -> Any?).invoke() as YunoEventReporter?
			else -> null
		}
	}

	/**
	 * Read once and used as the prefix of every countdown text, both on each tick and in the
	 * "0:00" case.
	 */
	private val textRemainingTime = context.getString(R.string.payment_pix_remaining_time)

	/**
	 * Kotlin runs init after the property initializers above it, so checkoutModel and
	 * textRemainingTime are already set when this first event is reported.
	 */
	init {
		reportEvent("paymentInstructionsForm_viewed")
	}

	private fun addInstructions(instructions: List<Instruction>) {
		val instructionAdapter = InstructionAdapter(instructions)
		instructionsContainer.setAdapter(instructionAdapter)
	}

	/**
	 * expirationTime is in seconds and startDate in epoch milliseconds. If either is null, nothing
	 * is shown, no countdown starts and onExpire is never called. Example: expirationTime 3600 and
	 * startDate 1,000,000 give an end instant of 1,000,000 + 3,600,000 = 4,600,000 ms.
	 */
	private fun buildExpirationDateView(expirationTime: Int?, startDate: Long?, onExpire: () -> Unit) {
		if (expirationTime != null && startDate != null) {
			textViewDateToExpire.visibility = View.VISIBLE

			val stringBuilder = SpannableStringBuilder()
			val span = TextAppearanceSpan(context, R.style.TextSubTitle_NeutralB)
			val start = stringBuilder.length
			stringBuilder.append(context.getString(R.string.payment_action_code_date_text))
			// The date pattern comes from the SDK language, and the locale pairs that language
			// with the checkout's country code.
			val dateFormat: DateFormat = SimpleDateFormat(getYunoLanguage(context).getDateFormatPattern(context),
					Locale(getYunoLanguage(context), checkoutModel.countryCode))
			val endsAt = dateFormat.format(Date(expirationTime * 1000L + startDate))

			stringBuilder.append(endsAt)
			// start was captured at length 0, before the label was appended, so the style covers
			// both the label and the formatted date.
			stringBuilder.setSpan(span, start, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

			textViewDateToExpire.text = stringBuilder

			val time = expirationTime * 1000L + startDate.orZero() - System.currentTimeMillis()
			// Because the end instant is already past when this is not positive, onExpire runs
			// synchronously inside setUpView.
			if (time > 0) {
				startCountDown(time, onExpire)
			} else {
				onExpire()
			}
		}
	}

	private fun copyPaymentCode(context: Context, paymentCode: String) {
		// Passes the screen's root view along with the code and asks for a snackbar to be shown
		// after copying.
		paymentCode.copyToClipboard(context, view, isPix = true)
	}

	/**
	 * The event is sent only when a reporter was resolved. componentClick names the clicked
	 * component and stays null for events that are not clicks.
	 */
	private fun reportEvent(event: String, componentClick: String? = null) {
		eventReporter?.reportEventWithCheckoutModel(
				EventDTO(
						event = event,
						params = ParamsDTO(componentName = componentClick)
				), context, checkoutModel)
	}

	private fun setUpAdditionalData(additionalData: AdditionalData?) {
		// The installments block is made visible even when additionalData is null; in that case
		// its text views keep whatever the layout defines.
		installmentsContainer.visibility = View.VISIBLE
		additionalData?.let {
			textViewAmountValue.text = context.getString(R.string.price_format_koin_total_price, it.installmentAmount)
			// null is passed as the first format argument and the installment count as the second,
			// matching the order of the string resource's placeholders.
			textViewInstallmentsValue.text = context.getString(R.string.payment_action_koin_installment, null, it.installments)
			textViewInstallmentsPrice.text = context.getString(R.string.price_format_koin, it.installmentAmount)
			textViewInstallmentRateValue.text = context.getString(R.string.installment_rate_format, it.installmentRate)
			textViewIofValue.text = context.getString(R.string.price_format_koin, it.iof)
			textViewCetValue.text = context.getString(R.string.installment_rate_format, it.cetAm)
			textViewTotalValue.text = context.getString(R.string.price_format_koin, it.totalAmount)
		}
	}

	private fun setUpAmount(actionCode: PaymentActionCode) {
		containerAmount.visibility = View.VISIBLE
		// An empty reference falls back to code, as the pin code and copy button also do.
		textViewAmountCode.text = actionCode.reference?.takeIf { it.isNotEmpty() } ?: actionCode.code

		val stringBuilder = SpannableStringBuilder()
		val span = TextAppearanceSpan(context, R.style.TextH4_NeutralB_Bold)
		val start = stringBuilder.length
		// The whole "currency amount" string is styled. For example, currency BRL and amount 100
		// give "BRL 100".
		stringBuilder.append("${actionCode.currency} ${actionCode.amount}")
		stringBuilder.setSpan(span, start, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		textViewAmount.text = stringBuilder
	}

	@SuppressLint("SetTextI18n")
	private fun setUpBankTransferInstructions(paymentActionCode: PaymentActionCode) {
		setUpAmount(paymentActionCode)
		setupListenersInswitch(paymentActionCode)
	}

	private fun setUpCloseButton(onClose: () -> Unit) {
		view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener {
			reportEvent("paymentInstructionsForm_closed", "close_button")
			countDownTimer?.cancel()
			onClose()
		}
	}

	@SuppressLint("SetTextI18n")
	private fun setUpCountDown(expirationDate: Date?, onExpire: () -> Unit) {
		textViewCountDownTitle.visibility = View.VISIBLE
		textViewDescription.visibility = View.VISIBLE
		// Date.time is epoch milliseconds whatever the calendar's time zone, so the UTC calendar
		// does not shift the value.
		val currentTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time.time
		val time = expirationDate?.time.orZero().minus(currentTime)
		if (time > 0) {
			startCountDown(time, onExpire)
		} else {
			textViewCountDownTitle.text = context.getString(R.string.remaining_time_format, textRemainingTime, "0:00")
		}
	}

	@SuppressLint("SetTextI18n")
	private fun setUpPinCode(paymentActionCode: PaymentActionCode) {
		// The reference is used when it is non-empty; otherwise code is used. In both branches the
		// view is marked selected, and a tap copies exactly the text that is displayed.
		paymentActionCode.reference
			?.takeIf { it.isNotEmpty() }
			?.let { pinCode ->
				textViewPinCode.text = pinCode
				textViewPinCode.isSelected = true
				textViewPinCode.setOnClickListener {
					copyPaymentCode(textViewPinCode.context, pinCode)
				}
			}
			?: run {
				textViewPinCode.text = paymentActionCode.code
				textViewPinCode.isSelected = true
				textViewPinCode.setOnClickListener {
					copyPaymentCode(textViewPinCode.context, paymentActionCode.code)
				}
			}
	}

	private fun setUpQrCode(paymentActionCode: PaymentActionCode) {
		containerCode.visibility = View.VISIBLE
		// Only for this provider type does the code container get extra-large start and end
		// margins.
		if (paymentActionCode.providerType == "XENDIT") {
			val params = containerCode.layoutParams as ConstraintLayout.LayoutParams
			params.marginStart = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge)
			params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge)
			containerCode.layoutParams = params
		}

		val qrImage = paymentActionCode.imageValue
		// With no image value but a non-empty code, a QR is generated locally from the code. Any
		// other case goes through Glide, including an empty image value together with an empty
		// code.
		if (qrImage.isNullOrEmpty() && paymentActionCode.code.isNotEmpty()) {
			imageViewQrCode.setImageBitmap(generateQrCode(paymentActionCode.code, "#FFFFFF"))
		} else {
			// A type that does not exactly match a PaymentActionImageType name is treated as
			// Unknown. Unknown yields null, so nothing is loaded into the
			// image view. Every other request is resized to 700 by 700 before display.
			Glide.with(context).let { glide ->
				when (PaymentActionImageType.valueOf(paymentActionCode.type)) {
					PaymentActionImageType.GenerateQr -> {
						glide.load(generateQrCode(paymentActionCode.imageValue ?: "", "#FFFFFF"))
					}
					PaymentActionImageType.GenerateBarcode -> {
						glide.load(generateBarcode(context, paymentActionCode.imageValue ?: ""))
					}
					PaymentActionImageType.Url -> glide.load(paymentActionCode.imageValue)
					PaymentActionImageType.Base64 -> {
						// DEFAULT flags decode standard Base64, and the raw bytes are handed to
						// Glide to decode as an image.
						val bytesImage =
								Base64.decode(paymentActionCode.imageValue, Base64.DEFAULT)
						glide.load(bytesImage)
					}
					PaymentActionImageType.Unknown -> null
				}?.apply(RequestOptions().override(700, 700))
					?.into(imageViewQrCode)
			}
		}
	}

	/**
	 * The container title is set before the image and pin code are filled in the same way as on
	 * the default path.
	 */
	private fun setUpTicketInstructions(paymentActionCode: PaymentActionCode) {
		textViewCodeTitle.text = context.getString(R.string.payment_action_ticket_title)
		setUpQrCode(paymentActionCode)
		setUpPinCode(paymentActionCode)
	}

	@SuppressLint("SetTextI18n")
	private fun setUpViewComponents(name: String, icon: String) {
		paymentName.text = name
		imageViewPaymentMethod.loadImageFromUrl(icon)
	}

	private fun setUpViewForDefaultProvider(paymentActionCode: PaymentActionCode, onExpire: () -> Unit) {
		setUpQrCode(paymentActionCode)
		if (paymentActionCode.paymentMethodType == PAYMENT_TYPE_PIX_PARCELADO) {
			setUpAdditionalData(paymentActionCode.additionalData)
		}
		// expirationTime / 60 is integer division, so 3600 becomes 60 and 59 becomes 0. How that
		// value is added to startDate depends on the plus extension. A null startDate gives a null
		// date and therefore the "0:00" case.
		setUpCountDown(paymentActionCode.startDate?.plus(paymentActionCode.expirationTime.orZero() / 60), onExpire)
		setUpPinCode(paymentActionCode)
	}

	/**
	 * The expiry date view takes startDate as epoch milliseconds. Categories other than the two
	 * below show only the expiry date.
	 */
	private fun setUpViewForInswitch(paymentActionCode: PaymentActionCode, onExpire: () -> Unit) {
		buildExpirationDateView(paymentActionCode.expirationTime,
				paymentActionCode.startDate?.time, onExpire)
		when (paymentActionCode.category) {
			"BANK_TRANSFER" -> {
				setUpBankTransferInstructions(paymentActionCode)
			}
			"TICKET" -> {
				setUpTicketInstructions(paymentActionCode)
			}
		}
	}

	private fun setupListenersInswitch(paymentActionCode: PaymentActionCode) {
		buttonCopyAmountCode.setOnClickListener {
			// This copies the same value the amount container shows, with an empty reference
			// falling back to code.
			copyPaymentCode(context, paymentActionCode.reference?.takeIf { it.isNotEmpty() }
					?: paymentActionCode.code)
		}
	}

	private var countDownTimer: CountDownTimer? = null

	private fun startCountDown(time: Long, onExpire: () -> Unit) {
		// Ticks arrive every 1000 ms, each rewriting the title with the time left, and onFinish
		// hands control to onExpire. The timer is stored so that closing the screen cancels it.
		countDownTimer = object : CountDownTimer(time, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				textViewCountDownTitle.text = context.getString(R.string.remaining_time_format, textRemainingTime, millisUntilFinished.toHourFormat())
			}

			override fun onFinish() {
				onExpire()
			}
		}.start()

	}

	/**
	 * This is the entry point after construction. The close button and header are wired first, the
	 * provider decides the body, and the instruction list is filled last.
	 */
	fun setUpView(
			actionCode: PaymentActionCode,
			onExpire: () -> Unit,
			onClose: () -> Unit,
	) {
		setUpCloseButton(onClose)
		setUpViewComponents(actionCode.name.orEmpty(), actionCode.icon.orEmpty())
		textViewSecurePayment.text = getYunoTag(context)

		// Only this provider gets the expiry-date and category layout; every other provider uses
		// the QR, countdown and pin-code layout.
		if (actionCode.providerType == INSWITCH) {
			setUpViewForInswitch(actionCode, onExpire)
		} else {
			setUpViewForDefaultProvider(actionCode, onExpire)
		}

		// The instructions are derived from the whole action code, so they are added after the
		// provider-specific setup regardless of which branch ran.
		addInstructions(getInstructionsForActionCode(context, actionCode))
	}
}
