/*
 * Shared helpers for the payment UI: they build Balloon tooltips and show them next to an anchor
 * view, choose the instruction steps for a payment action code, and show a custom Snackbar. Others
 * assemble browser and device data for payment requests, resolve the language and fonts, and
 * render Code 128 barcodes and QR codes into bitmaps. The functions are independent top-level
 * calls with no mutable shared state; only the weight table below is shared, read by
 * getFontByWeight. The language and device id helpers read configuration through
 * Yuno.getInstance(context).
 */
package com.valrenix.components.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.google.zxing.MultiFormatWriter as BarcodeEncoder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.z_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.IconGravity
import com.valrenix.payments.R
import com.valrenix.payments.base.utils.ContextUtils
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.toCode
import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.features.payment.INSWITCH
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PIX_PARCELADO
import com.valrenix.payments.features.payment.models.BrowserInfo
import com.valrenix.payments.features.payment.models.PaymentActionCode
import com.valrenix.payments.features.payment.ui.views.Instruction
import com.valrenix.payments.network.manager.AvailableLanguages
import com.valrenix.payments.network.manager.EnvMode
import deviceid.DeviceIdRequest
import androidx.core.content.res.ResourcesCompat

/**
 * Maps a font weight to a font resource name. Each key covers the weights from key minus 100 up to
 * key, so 300 to 400 use inter_regular and 600 to 700 use inter_bold.
 */
private val fontWeightMap =
	mapOf(
		400 to "inter_regular",
		700 to "inter_bold",
	)

/**
 * Builds a fixed-size tooltip about the card security code, using the Amex-specific text and icon
 * when isAmex is true. The returned Balloon is not shown yet; callers display it, for example with
 * showTooltip.
 */
@JvmName("createTooltipCvvOf")
fun Context.createTooltipCvv(isAmex: Boolean = false): Balloon = createTooltipCvv(this, isAmex)

fun createTooltipCvv(
	context: Context,
	isAmex: Boolean = false,
): Balloon {
	val builder =
		Balloon.Builder(
			context,
		).apply {
			setWidth(240)
			setHeight(125)
			textSize = 15.0f
			setArrowSize(10)
			setElevation(5)
			setPaddingTop(12)
			setPaddingBottom(12)
			setPaddingLeft(10)
			setPaddingRight(10)
			setMarginTop(5)
			text =
				context.resources.getString(
					if (isAmex) R.string.card_cvv_amex_tooltip else R.string.card_cvv_tooltip,
				)
			textGravity = Gravity.CENTER_VERTICAL
			textColor = ContextCompat.getColor(context, R.color.neutral_b)
			// mutate() gives this balloon its own drawable state, so changes to it do not spread
			// to other users of the same drawable; a missing drawable leaves the icon null.
			iconDrawable =
				ContextCompat
					.getDrawable(
						context,
						if (isAmex) R.drawable.ic_amex_tooltip else R.drawable.ic_card_tooltip,
					)?.mutate()
			setIconWidth(76)
			setIconHeight(49)
			iconGravity = IconGravity.END
			backgroundColor = ContextCompat.getColor(context, R.color.neutral_w)
			balloonAnimation = BalloonAnimation.FADE
			setMarginRight(context.resources.getDimension(R.dimen.yuno_spacing_standard).toInt())
			arrowOrientation = ArrowOrientation.TOP
			arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
			// With ALIGN_ANCHOR, 0.5 puts the arrow at the middle of the anchor view.
			arrowPosition = 0.5f
			setArrowSize(5)
			// The tooltip dismisses itself after 3000 ms.
			autoDismissDuration = 3000
		}
	return builder.build()
}

/**
 * Builds a wrap-content tooltip for any text, spaced with the SDK's dimension resources. It closes
 * when clicked, after 3 seconds, or when it is shown again.
 */
@JvmName("buildGeneralTooltipOf")
fun Context.buildGeneralTooltip(message: String): Balloon = buildGeneralTooltip(this, message)

fun buildGeneralTooltip(
	context: Context,
	text: String,
): Balloon {
	val balloonConfig =
		Balloon.Builder(
			context,
		).apply {
			setWidth(BalloonSizeSpec.WRAP)
			setHeight(BalloonSizeSpec.WRAP)
			setTextSizeResource(R.dimen.yuno_font_body)
			setElevation(5)
			setPaddingLeft(context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard))
			setPaddingTop(context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard))
			setPaddingRight(context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard))
			setPaddingBottom(context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard))
			setMarginHorizontal(
				context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxlarge),
			)
			setText(text)
			setTextGravity(Gravity.CENTER_VERTICAL)
			setTextColor(ContextCompat.getColor(context, R.color.neutral_b))
			setBackgroundColor(ContextCompat.getColor(context, R.color.neutral_w))
			setBalloonAnimation(BalloonAnimation.FADE)
			setArrowOrientation(ArrowOrientation.TOP)
			setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
			setArrowPosition(0.5f)
			setArrowSize(10)
			setArrowSize(15)
			setArrowOrientation(ArrowOrientation.TOP)
			setCornerRadius(4f)
			setAutoDismissDuration(3000L)
			setDismissWhenShowAgain(true)
			setDismissWhenClicked(true)
		}
	return balloonConfig.build().apply {
		// Marks the popup as not needing the input method, so it does not interact with a soft
		// keyboard opened for nearby input fields.
		bodyWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
	}
}

/**
 * Shows the balloon beside view on the side chosen by orientation; DROPDOWN uses the library's
 * drop-down placement relative to the anchor.
 */
@JvmName("showTooltipOf")
fun showTooltip(balloon: Balloon, view: View, orientation: ToolTipOrientation) = balloon.showTooltip(view, orientation)

fun Balloon.showTooltip(
	view: View,
	toolTipOrientation: ToolTipOrientation,
) {
	when (toolTipOrientation) {
		ToolTipOrientation.TOP ->
			showAlignTop(view)
		ToolTipOrientation.BOTTOM ->
			showAlignBottom(view)
		ToolTipOrientation.LEFT ->
			showAlignLeft(view)
		ToolTipOrientation.RIGHT ->
			showAlignRight(view)
		ToolTipOrientation.DROPDOWN ->
			showAsDropDown(view)
	}
}

/**
 * Returns the ordered instruction steps for a payment action code, and the first matching branch
 * wins. An INSWITCH bank transfer or ticket is checked before the Pix parcelado type, and any
 * other code gets three generic steps with icons. For example, providerType INSWITCH with category
 * TICKET yields five cash-payment steps built from text only, while an unmatched code with
 * providerType XENDIT uses the generic texts for steps one and two.
 */
internal fun getInstructionsForActionCode(
	context: Context,
	actionCode: PaymentActionCode,
): List<Instruction> {
	return when {
		actionCode.providerType == INSWITCH && actionCode.category == "BANK_TRANSFER" -> {
			listOf(
				Instruction(context.getString(R.string.payment_action_code_instructions_inswitch_one_bank_transfer)),
				Instruction(context.getString(R.string.payment_action_code_instructions_inswitch_two_bank_transfer)),
			)
		}
		actionCode.providerType == INSWITCH && actionCode.category == "TICKET" -> {
			listOf(
				Instruction(context.getString(R.string.payment_action_code_instructions_inswitch_one_cash_payment)),
				Instruction(context.getString(R.string.payment_action_code_instructions_inswitch_two_cash_payment)),
				Instruction(context.getString(R.string.payment_action_code_instructions_inswitch_three_cash_payment)),
				Instruction(context.getString(R.string.payment_action_code_instructions_inswitch_four_cash_payment)),
				Instruction(context.getString(R.string.payment_action_code_instructions_inswitch_five_cash_payment)),
			)
		}
		actionCode.paymentMethodType == PAYMENT_TYPE_PIX_PARCELADO -> {
			listOf(
				Instruction(context.getString(R.string.payment_action_code_instructions_koin_pix_one)),
				Instruction(context.getString(R.string.payment_action_code_instructions_koin_pix_two)),
			)
		}
		else -> {
			listOf(
				Instruction(
					if (actionCode.providerType != "XENDIT") {
						// For providers other than XENDIT, the action code name is inserted into
						// the text; a null name becomes an empty string.
						context.getString(R.string.payment_action_code_instructions_step_one, actionCode.name.orEmpty())
					} else {
						context.getString(R.string.payment_action_code_instructions_step_one_generic)
					},
					R.drawable.ic_gray_phone,
				),
				Instruction(
					if (actionCode.providerType != "XENDIT") {
						context.getString(R.string.payment_action_code_instructions_step_two, actionCode.name.orEmpty())
					} else {
						context.getString(R.string.payment_action_code_instructions_step_two_generic)
					},
					R.drawable.ic_camara,
				),
				Instruction(
					context.getString(R.string.payment_action_code_instructions_step_three),
					R.drawable.ic_dollar,
				),
			)
		}
	}
}

/**
 * Returns true when the list holds at least one of four provider names. Matching is exact and
 * case-sensitive, and an empty list gives false.
 */
fun mapListProviderFraud(provider: List<String>): Boolean =
	with(provider) {
		contains("RISKIFIED") || contains("SIGNIFYD") || contains("CYBERSOURCE") || contains(
			"BAYONET",
		)
	}

/**
 * Shows a Snackbar whose default content is replaced by an inflated custom layout, placed on a
 * transparent background with no padding. Only the custom view is visible, because the default
 * message view is removed.
 */
@SuppressLint("RestrictedApi")
fun showCustomSnackbarGooglePixFailed(
	context: Context,
	view: View,
) {
	val snackbar =
		Snackbar.make(
			view,
			context.getString(R.string.payment_pix_google_failed), Snackbar.LENGTH_LONG,
		)
	// Inflar el diseño personalizado
	val customView = LayoutInflater.from(context).inflate(R.layout.custom_yuno_pix_google_error, null)

	// Configurar el fondo del Snackbar
	snackbar.view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
	// The cast expects the Snackbar root view to be a SnackbarLayout, as it is for Material
	// Snackbars; that type is restricted API, hence the annotation.
	val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
	// Quitar el padding
	snackbarLayout.setPadding(0, 0, 0, 0)

	// Eliminar cualquier vista existente
	snackbarLayout.removeAllViews()
	// Agregar la vista personalizada al Snackbar
	snackbarLayout.addView(customView)

	// Mostrar el Snackbar
	snackbar.show()
}

/**
 * Formats the seconds elapsed since startTimeInMillis; a start 2500 ms ago gives "Failed at: 2.5s
 * timeout". The string is only returned, not logged.
 */
fun logTimeDifference(startTimeInMillis: Long): String {
	val endTimeInMillis = System.currentTimeMillis()
	val timeElapsedInSeconds = (endTimeInMillis - startTimeInMillis) / 1000.0
	val logMessage = "Failed at: $timeElapsedInSeconds" + "s timeout"
	return logMessage
}

/**
 * Builds browser info from the display size and copies the other fields from previousBrowserInfo
 * when it is given, otherwise leaving them null. Resources.getSystem() reports the whole display
 * in pixels, not the current window. userAgent joins language and country with a hyphen: es with
 * CO gives es-CO, and a null country gives es-null.
 */
fun getBrowserInformation(
	language: String,
	country: String?,
	previousBrowserInfo: BrowserInfo? = null,
): BrowserInfo {
	val width = Resources.getSystem().displayMetrics.widthPixels.toString()
	val height = Resources.getSystem().displayMetrics.heightPixels.toString()
	return BrowserInfo(
		previousBrowserInfo?.browserTimeDifference,
		previousBrowserInfo?.colorDepth,
		previousBrowserInfo?.javaEnabled,
		width,
		height,
		userAgent = "$language-$country",
		acceptContent = previousBrowserInfo?.acceptContent,
		acceptHeader = previousBrowserInfo?.acceptHeader,
	)
}

/**
 * Finds the merchant id and public key as the first params, across all param lists, whose id
 * contains MERCHANT_ID or PUBLIC_KEY, then asks the device id service for an id. Missing params
 * are sent as empty strings, and the environment flag is true only in production. The context is
 * passed as an Activity, or as null when it is not one. Any exception is printed and the result
 * stays null.
 */
@JvmName("getYunoOpenPayDeviceIDOf")
fun ParamsRepositoryPayment.getYunoOpenPayDeviceID(context: Context): String? = getYunoOpenPayDeviceID(this, context)

fun getYunoOpenPayDeviceID(
	paramsRepositoryPayment: ParamsRepositoryPayment,
	context: Context,
): String? {
	var deviceID: String? = null
	val merchantID =
		paramsRepositoryPayment.value?.flatMap { listParams -> listParams.params }?.find {
			it.paramId?.contains("MERCHANT_ID") ?: false
		}?.value
	val publicApiKey =
		paramsRepositoryPayment.value?.flatMap { listParams -> listParams.params }?.find {
			it.paramId?.contains("PUBLIC_KEY") ?: false
		}?.value

	try {
		(
			DeviceIdRequest(
				merchantId = merchantID.orEmpty(),
				apiKey = publicApiKey.orEmpty(),
				environment = Yuno.getInstance(context).environment == EnvMode.production,
			).deviceIdService as z_2
		)
			.A(context as? Activity).run {
				deviceID = this
			}
	} catch (e: Exception) {
		e.printStackTrace()
	}
	return deviceID
}

/**
 * Uses the language set in the Yuno config when there is one; otherwise it maps the device
 * locale's language code to a header value through AvailableLanguages.
 */
@JvmName("getYunoLanguageOf")
fun Context.getYunoLanguage(): String = getYunoLanguage(this)

fun getYunoLanguage(context: Context): String {
	return Yuno.getInstance(context).config.language?.toCode()
		?: AvailableLanguages.mapLanguageHeader(ContextUtils.getLocaleLanguageCode(context))
}

/**
 * Starts from the font loaded for R.font.inter and replaces it for each table entry whose range
 * holds weight. The ranges do not overlap, so at most one replacement happens. Weight 700 loads
 * inter_bold by name, and weight 500 keeps the base font.
 */
@JvmName("getFontByWeightOf")
fun Context.getFontByWeight(weight: Int): Typeface? = getFontByWeight(this, weight)

fun getFontByWeight(
	context: Context,
	weight: Int,
): Typeface? {
	var typeface = ResourcesCompat.getFont(context, R.font.inter)
	fontWeightMap.forEach { (key, value) ->
		if (weight in (key - 100)..key) {
			typeface = ResourcesCompat.getFont(context, getResourceIdentifier(context, value, "font"))
		}
	}
	return typeface
}

/**
 * Resolves a resource id by name within the app's own package; it returns 0 when no such resource
 * exists.
 */
@JvmName("getResourceIdentifierOf")
fun Context.getResourceIdentifier(resName: String, resFolder: String): Int = getResourceIdentifier(this, resName, resFolder)

fun getResourceIdentifier(
	context: Context,
	resName: String,
	resFolder: String,
): Int {
	return context.resources.getIdentifier(resName, resFolder, context.packageName)
}

/**
 * Renders barcodeString as a Code 128 bitmap sized from the screen; on a 1080 by 2400 screen it
 * requests 1836 by 480 pixels. The bitmap takes the matrix's actual size. Dark modules become
 * black pixels and the rest white, filled row by row into a flat array at index y times width plus
 * x. The array is copied into the bitmap with one setPixels call, and encoding errors are not
 * caught here.
 */
fun generateBarcode(
	context: Context,
	barcodeString: String,
): Bitmap {
	val displayMetrics = context.resources.displayMetrics
	val screenWidth = displayMetrics.widthPixels.toDouble()
	val screenHeight = displayMetrics.heightPixels.toDouble()
	val barcodeWidth = (screenWidth * 1.7).toInt()
	val barcodeHeight = (screenHeight * 0.2).toInt()
	val barcodeEncoder = BarcodeEncoder()
	val bitMatrix = barcodeEncoder.encode(barcodeString, BarcodeFormat.CODE_128, barcodeWidth, barcodeHeight)
	val width = bitMatrix.width
	val height = bitMatrix.height
	val pixels = IntArray(width * height)
	for (y in 0 until height) {
		val offset = y * width
		for (x in 0 until width) {
			pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
		}
	}
	val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
	bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
	return bitmap
}

/**
 * Renders codeQr as a QR bitmap at the matrix size returned for a 700 by 700 request, with black
 * modules on a background parsed from colorBack. Empty input or a WriterException returns null.
 */
@JvmName("generateQrCodeOf")
fun String.generateQrCode(colorBack: String): Bitmap? = generateQrCode(this, colorBack)

fun generateQrCode(
	codeQr: String,
	colorBack: String,
): Bitmap? {
	var bitmap: Bitmap? = null
	if (codeQr.isNotEmpty()) {
		val barcodeEncoder = BarcodeEncoder()
		try {
			val bitMatrix = barcodeEncoder.encode(codeQr, BarcodeFormat.QR_CODE, 700, 700)
			val width = bitMatrix.width
			val height = bitMatrix.height
			// RGB_565 has no alpha channel, so a translucent colorBack loses its transparency.
			val qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
			for (x in 0..<width) {
				for (y in 0..<height) {
					qrBitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.parseColor(colorBack))
				}
			}
			bitmap = qrBitmap
		} catch (e: WriterException) {
			e.printStackTrace()
		}
	}
	return bitmap
}

/** Extension forms of mapListProviderFraud and logTimeDifference, as the view models call them. */
@JvmName("mapListProviderFraudOf")
fun List<String>.mapListProviderFraud(): Boolean = mapListProviderFraud(this)

@JvmName("logTimeDifferenceOf")
fun Long.logTimeDifference(): String = logTimeDifference(this)
