/*
 * Gathers String and Editable helpers for the payment UI components. Two masking routines build
 * colored SpannableStringBuilder output from raw input. Other helpers clean text and decode URLs,
 * turn strings into resources, date patterns or document validators, and resolve `${key}`
 * placeholders against a state map. copyToClipboard is the only one with side effects: it pulls
 * the checkout model and an event reporter from the context's injector, reports a copy event,
 * writes the clipboard and shows a custom snackbar. The functions keep no state; takeKeys and
 * getValueFromStateOrThis build on haveKeys.
 */
package com.valrenix.components.extensions

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.google.android.material.snackbar.Snackbar
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.ui.views.DocumentValidators
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.core.models.RequiredFieldsEventsDTO
import java.net.URLDecoder
import java.text.Normalizer

/**
 * Returns null both for a null Editable and for empty text, so callers can treat blank input as
 * absent with one check.
 */
fun Editable?.ToStringOrNull() = this?.toString()?.takeIf { it.isNotEmpty() }

// '#' and 'O' take the next input character (black); any other mask character is a literal shown in gray.
fun String.applyDynamicMask(context: Context, unmaskedText: String): SpannableStringBuilder {
    val result = SpannableStringBuilder()
    var textIndex = 0
    var maskIndex = 0
    // The loop stops as soon as either the mask or the input runs out, so literals after the last
    // consumed character are never shown: mask "##/##" with input "12" gives "12", and with "123"
    // gives "12/3"; input beyond the mask is dropped.
    while (maskIndex < length && textIndex < unmaskedText.length) {
        val char = this[maskIndex]
        when (char) {
            '#' -> {
                result.append(unmaskedText[textIndex])
                val colorAttrId = android.R.color.black
                // Each span covers only the character just appended, from length - 1 to length, so
                // every character carries its own color.
                result.setSpan(
                    ForegroundColorSpan(context.getColor(colorAttrId)),
                    result.length - 1,
                    result.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textIndex++
            }
            'O' -> {
                if (textIndex < unmaskedText.length) {
                    result.append(unmaskedText[textIndex])
                    textIndex++
                } else {
                    return result
                }
                val colorAttrId = android.R.color.black
                result.setSpan(
                    ForegroundColorSpan(context.getColor(colorAttrId)),
                    result.length - 1,
                    result.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            else -> {
                result.append(char)
                val colorAttrId = android.R.color.darker_gray
                result.setSpan(
                    ForegroundColorSpan(context.getColor(colorAttrId)),
                    result.length - 1,
                    result.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        maskIndex++
    }
    return result
}

// '#' takes the next input character (black); other mask characters are literals shown in gray
// while input remains.
fun String.applyMask(context: Context, unmaskedText: String): SpannableStringBuilder {
    val result = SpannableStringBuilder()
    var textIndex = 0

    for (char in toCharArray()) {
        // A mask literal reached after the input is exhausted falls into this branch and ends the
        // loop, so trailing literals are cut: mask "(##) ####" with "123" gives "(12) 3", and with
        // "12" gives "(12" because the ')' is reached with no input left.
        if (char == '#' || unmaskedText.length <= textIndex) {
            if (textIndex < unmaskedText.length) {
                result.append(unmaskedText[textIndex])
                val colorAttrId = android.R.color.black
                // Input characters use SPAN_INCLUSIVE_INCLUSIVE, so text later inserted at either
                // edge of such a character takes the black color too, unlike the exclusive gray
                // literals.
                result.setSpan(
                    ForegroundColorSpan(context.getColor(colorAttrId)),
                    result.length - 1,
                    result.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                textIndex++
            } else {
                break
            }
        } else {
            result.append(char)
            val colorAttrId = android.R.color.darker_gray
            result.setSpan(
                ForegroundColorSpan(context.getColor(colorAttrId)),
                result.length - 1,
                result.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return result
}

@JvmName("cleanAndUpperCaseOf")
fun cleanAndUpperCase(text: String): String = text.cleanAndUpperCase()

fun String.cleanAndUpperCase(): String {
    // NFD splits an accented letter into its base letter and a combining mark, and \p{M} then
    // strips the marks, so "ação" becomes "ACAO".
    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    return normalized.replace("\\p{M}".toRegex(), "").uppercase()
}

@SuppressLint("RestrictedApi")
fun String.copyToClipboard(context: Context, view: View, isPix: Boolean) {
    // Resolves from the injector: cached instance, then creator (result cached), then factory.
    val injector = context.getInjector()
    val modelName = CheckoutModel::class.java.name
    val checkoutModel: CheckoutModel? = when {
        injector.instances.containsKey(modelName) -> injector.instances[modelName] as CheckoutModel?
        injector.creators.containsKey(modelName) -> {
            val created = injector.creators.getValue(modelName)()
            injector.instances[modelName] = created
            created as CheckoutModel?
        }
        injector.factories.containsKey(modelName) -> injector.factories.getValue(modelName)() as CheckoutModel?
        else -> null
    }
    // Delegated by lazy, the reporter is only looked up when first read in the let below; if it
    // resolves to null no event is sent, but the copy and snackbar still happen.
    val eventReporter: YunoEventReporter? by lazy {
        val reporterInjector = context.getInjector()
        val reporterName = YunoEventReporter::class.java.name
        when {
            reporterInjector.instances.containsKey(reporterName) ->
                reporterInjector.instances[reporterName] as YunoEventReporter?
            reporterInjector.creators.containsKey(reporterName) -> {
                val created = reporterInjector.creators.getValue(reporterName)()
                reporterInjector.instances[reporterName] = created
                created as YunoEventReporter?
            }
            reporterInjector.factories.containsKey(reporterName) ->
                reporterInjector.factories.getValue(reporterName)() as YunoEventReporter?
            else -> null
        }
    }
    // The flow name separates a Pix code copy from a reference copy; when no checkout model was
    // resolved the event is still sent with every model-derived field null.
    eventReporter?.let { reporter ->
        val eventCase = if (isPix) "paymentInstructionsForm_codeCopied" else "paymentInstructionsForm_referenceCopied"
        reporter.reportEvent(
            EventDTO(
                checkoutSession = checkoutModel?.checkoutSession,
                venue = EventMetaDataDTO(
                    id = checkoutModel?.countryCode
                ),
                paymentMethod = ParamsDTO(
                    paymentMethodType = checkoutModel?.paymentSelected?.paymentMethodType,
                    formEnable = checkoutModel?.paymentSelected?.formEnable,
                    requiredFields = checkoutModel?.paymentSelected?.requiredFields?.let {
                        RequiredFieldsEventsDTO(
                            document = it.document,
                            email = it.email,
                            firstName = it.firstName,
                            gender = it.gender,
                            lastName = it.lastName,
                            nationality = it.nationality,
                            securityCode = it.securityCode,
                            phone = it.phone,
                            installments = it.installments,
                            billingAddress = it.billingAddress,
                            issuers = it.issuers,
                        )
                    },
                ),
                flow = eventCase,
            ),
            context = context,
        )
    }
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The text goes to the clipboard as plain text with the label "code", replacing whatever clip
    // was there before.
    clipboard.setPrimaryClip(ClipData.newPlainText("code", this))

    val copyMessage = context.getString(R.string.payment_copied_code_copy)
    val snackBar = Snackbar.make(view, copyMessage, Snackbar.LENGTH_LONG)
    val layoutSnackBar = LayoutInflater.from(context).inflate(R.layout.custom_yuno_copied_toast, null)
    // The default snackbar look is hidden by giving the SnackbarLayout view a transparent
    // background and zero padding, then replacing all its children with the inflated custom
    // layout, so only that layout is visible.
    val backgroundColor = context.getColor(android.R.color.transparent)
    snackBar.view.setBackgroundColor(backgroundColor)
    snackBar.view.setPadding(0, 0, 0, 0)
    val snackbarLayout = snackBar.view as SnackbarLayout
    snackbarLayout.removeAllViews()
    snackbarLayout.addView(layoutSnackBar)
    snackBar.show()
}

/**
 * URLDecoder turns %XX escapes into UTF-8 characters and '+' into a space, so "a%2Fb+c" becomes
 * "a/b c"; a null receiver stays null.
 */
fun String?.decodeURL(): String? {
    return this?.let {
        URLDecoder.decode(it, "UTF-8")
    }
}

fun String.findResource(context: Context): String {
    var text = this
    val regex = Regex("yuno_i18n_")
    if(this.contains(regex)) {
        // The first 10 characters, the length of "yuno_i18n_", are cut, so "yuno_i18n_title" looks
        // up a string resource named "title"; an id of 0 keeps the original text.
        this.substring(10).let {
            val id = getResourceIdentifier(context, it, "string")
            if(id != 0) {
                text = context.getString(id)
            }
        }

    }
    return text
}

/**
 * Quoted parts of each pattern are literal text, so the localized word from payment_action_code_at
 * sits between the date and the time; languages other than "en" and "pt" get a day-first pattern.
 */
fun String.getDateFormatPattern(context: Context)  = when(this) {
    "en" -> "MMMM d '${context.getString(R.string.payment_action_code_at)}' h:mm a"
    "pt" -> "d 'de' MMMM '${context.getString(R.string.payment_action_code_at)}' h:mm a"
    else -> "d MMMM '${context.getString(R.string.payment_action_code_at)}' h:mm a"
}

fun String.getFunctionValidator(): ((String) -> Boolean)? {
    // Maps a validator name from configuration to a function reference on DocumentValidators; any
    // unknown name gives null, meaning no validation function.
    return when (this) {
        "validateCPF" -> {
           DocumentValidators::isCpfValid
        }
        "validateRUT" -> {
            DocumentValidators::isRutValid
        }
        else -> null
    }
}

fun String.getValueFromStateOrThis(state: Map<String, Any?>?): String {
    // Only the first key is used, so "${user.name}" reads state entry "user.name"; a missing
    // state, a string without the ${...} wrapper, or a null lookup all return the string
    // unchanged.
    state ?: return this
    val keys = if (haveKeys()) this.takeKeys() else null
    val value = keys?.let { state.getStateValue(it.first()) as String? }
    return value ?: this
}

fun String.haveKeys(): Boolean {
    return this.startsWith("\${") && this.endsWith("}")
}

private const val TAKE_KEYS_REGEX = "\\{(.*?)\\}"
@JvmName("takeKeysOf")
fun takeKeys(value: String): List<String> = value.takeKeys()

fun String.takeKeys(): List<String> {
    if(!this.haveKeys()) return emptyList()
    val regex = Regex(TAKE_KEYS_REGEX)
    // The lazy (.*?) match takes each brace group separately and substring drops the braces, so
    // "${a}-${b}" yields ["a", "b"].
    return  regex.findAll(this).map {
            return@map it.value.substring(1, it.value.length - 1)
    }.toList()
}

/**
 * Accepts only '#' followed by exactly 3 or 6 hex digits: "#FFF" and "#a1B2c3" match, "#FFFF" and
 * "FFF" do not.
 */
fun String.regexHexColor() =
    this.matches("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})\$".toRegex())
