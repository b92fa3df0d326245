/*
 * String helpers for checking digits, stripping accents and spaces, parsing numbers and JSON, and
 * copying a payment code to the clipboard. The copy path first resolves CheckoutModel and
 * YunoEventReporter from the context's injector. It then reports a copy event built from the
 * selected payment, puts the text on the clipboard, and shows a snackbar whose content is replaced
 * by a custom layout. The event is sent before the copy.
 */
package com.valrenix.payments.base.extensions

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.core.models.RequiredFieldsEventsDTO
import java.text.Normalizer

/**
 * The whole string must match and the regex needs at least one digit, so "" returns false; only
 * ASCII 0-9 count, so "12 3" and "-5" are false.
 */
fun String.hasOnlyNumbers(): Boolean {
    val numeric = "[0-9]+".toRegex()
    return this.matches(numeric)
}

@SuppressLint("RestrictedApi")
internal fun String.copyToClipboard(context: Context, view: View, isCode: Boolean) {
    // Look up the checkout model: existing instance, then creator (cached), then factory
    val injector = context.getInjector()
    val name = CheckoutModel::class.java.name
    val model = when {
        injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel?
        injector.creators.containsKey(name) -> {
            // A creator's result is stored in instances, so every later lookup returns that same
            // object.
            val instance = (injector.creators[name] as () -> Any)()
            injector.instances[name] = instance
            instance as CheckoutModel?
        }
        // A factory result is never stored, so each call here builds a new model.
        injector.factories.containsKey(name) -> (injector.factories[name] as () -> Any)() as CheckoutModel?
        else -> null
    }
    // Being lazy, this lookup runs on first access, which is the reporter?.let just below.
    val reporter by lazy {
        val reporterInjector = context.getInjector()
        val reporterName = YunoEventReporter::class.java.name
        when {
            reporterInjector.instances.containsKey(reporterName) ->
                reporterInjector.instances[reporterName] as YunoEventReporter?
            reporterInjector.creators.containsKey(reporterName) -> {
                val instance = (reporterInjector.creators[reporterName] as () -> Any)()
                reporterInjector.instances[reporterName] = instance
                instance as YunoEventReporter?
            }
            reporterInjector.factories.containsKey(reporterName) ->
                (reporterInjector.factories[reporterName] as () -> Any)() as YunoEventReporter?
            else -> null
        }
    }

    // With no reporter registered, the event is skipped, but the clipboard copy and snackbar still
    // happen.
    reporter?.let {
        val pageType = if (isCode) "paymentInstructionsForm_codeCopied" else "paymentInstructionsForm_referenceCopied"
        // Stays null when there is no model or no selected payment, and the event is then sent
        // without required fields.
        val requiredFields = model?.paymentSelected?.requiredFields?.let {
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
                issuers = it.issuers
            )
        }
        it.reportEvent(EventDTO(
            checkoutSession = model?.checkoutSession,
            eventName = pageType,
            metadata = EventMetaDataDTO(
                countryCode = model?.countryCode
            ),
            params = ParamsDTO(
                paymentMethodType = model?.paymentSelected?.paymentMethodType,
                formEnable = model?.paymentSelected?.formEnable,
                requiredFields = requiredFields,
            )
        ), context)
    }

    val clipBoard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is "code" for both codes and references; only the reported event name tells
    // them apart.
    val clip = ClipData.newPlainText("code", this)
    clipBoard.setPrimaryClip(clip)

    val textSnackbar: String = context.getString(R.string.payment_copied_code_copy)
    val customSnackBar = Snackbar.make(view, textSnackbar, Snackbar.LENGTH_LONG)

    // removeAllViews drops the snackbar's built-in message view, so textSnackbar does not show.
    // Only the inflated custom layout is displayed, and the transparent background and zero
    // padding stop the default frame from showing around it.
    val layout = customSnackBar.view as Snackbar.SnackbarLayout

    val deveiceInflater = LayoutInflater.from(context)
    // Inflated with no parent, so its root layout params are not applied until it is added to the
    // snackbar layout.
    val customBarView: View =  deveiceInflater.inflate(R.layout.custom_yuno_copied_toast, null)

    val colorBackground = ContextCompat.getColor(context, android.R.color.transparent)
    with(layout) {
        setBackgroundColor(colorBackground)
        setPadding(0,0,0,0)
    }
    layout.removeAllViews()
    layout.addView(customBarView)
    customSnackBar.show()
}

fun String.removeDiacritics(): String {
    // NFD splits "é" into "e" plus a combining accent, which the regex then removes, so "José"
    // becomes "Jose".
    return Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}

fun String.removeSpaces(): String {
    return replace(" ", "")
}

fun String.cleanAndUpperCase(): String {
    // \p{M} strips every mark category, not only the combining-diacritics block, and then
    // uppercases, so "ñandú" becomes "NANDU".
    return Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{M}".toRegex(), "").uppercase()
}


/**
 * Integer.parseInt throws NumberFormatException on input such as "12a", "" or "3000000000", which
 * is outside Int range.
 */
fun String.toInt(): Int = Integer.parseInt(this)

inline fun <reified T : Any> String.fromJson(): T {
    val gson = Gson()
    // The anonymous TypeToken subclass keeps T's full generic type, so List<Foo> parses its
    // elements as Foo; malformed JSON throws.
    return gson.fromJson(this, object : TypeToken<T>() {}.type)
}
