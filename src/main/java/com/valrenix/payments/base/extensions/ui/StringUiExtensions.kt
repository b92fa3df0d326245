/*
 * Extension functions on String that either copy the string to the clipboard or build styled
 * SpannableStringBuilder text for payment screens. The copy path resolves a CheckoutModel and a
 * YunoEventReporter from the context's injector. It then reports an analytics event built from the
 * checkout's selected payment, writes the clipboard and shows a custom toast. The three text
 * builders share one pattern: record the builder's length, append a localized string, then set a
 * TextAppearanceSpan from that recorded start to the new end, so each span covers only the text
 * appended after it was measured.
 */
package com.valrenix.payments.base.extensions.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.Toast

import com.valrenix.data.model.LinkResourcesBO
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.core.models.RequiredFieldsEventsDTO

fun String.copyToClipboard(context: Context, isYunoCode: Boolean) {
    // Looks up a cached instance first, then a creator (whose result is cached), then a factory
    val injector = context.getInjector()
    val checkoutModelName = CheckoutModel::class.java.name
    // Resolved eagerly. When nothing is registered the model is null, and every checkout-derived
    // event field below becomes null instead of failing. A factory-built model is not stored, so a
    // later call gets a fresh one.
    val checkoutModel: CheckoutModel? =
        when {
            injector.instances.containsKey(checkoutModelName) ->
                injector.instances[checkoutModelName] as CheckoutModel?
            injector.creators.containsKey(checkoutModelName) -> {
                val instance = injector.creators[checkoutModelName]!!.invoke()
                injector.instances[checkoutModelName] = instance
                instance as CheckoutModel?
            }
            injector.factories.containsKey(checkoutModelName) ->
                injector.factories[checkoutModelName]!!.invoke() as CheckoutModel?
            else -> null
        }
    // The lazy delegate defers the lookup to its first read, which is the reportEvent call below,
    // so the lookup runs once per copy. When nothing is registered the reporter is null and the
    // event is skipped, but the copy and toast still happen.
    val yunoEventReporter: YunoEventReporter? by lazy {
        val reporterInjector = context.getInjector()
        val reporterName = YunoEventReporter::class.java.name
        when {
            reporterInjector.instances.containsKey(reporterName) ->
                reporterInjector.instances[reporterName] as YunoEventReporter?
            reporterInjector.creators.containsKey(reporterName) -> {
                val instance = reporterInjector.creators[reporterName]!!.invoke()
                reporterInjector.instances[reporterName] = instance
                instance as YunoEventReporter?
            }
            reporterInjector.factories.containsKey(reporterName) ->
                reporterInjector.factories[reporterName]!!.invoke() as YunoEventReporter?
            else -> null
        }
    }

    // isYunoCode true reports a code copy and false a reference copy; this choice is the flag's
    // only effect.
    val eventType = if (isYunoCode) {
        "paymentInstructionsForm_codeCopied"
    } else {
        "paymentInstructionsForm_referenceCopied"
    }

    // requiredFields is mapped field by field into the event DTO only when the selected payment
    // has it; otherwise the DTO field is null.
    yunoEventReporter?.reportEvent(
        event = EventDTO(
            type = eventType,
            checkoutSession = checkoutModel?.checkoutSession,
            params = ParamsDTO(
                formEnable = checkoutModel?.paymentSelected?.formEnable,
                requiredFields = checkoutModel?.paymentSelected?.requiredFields?.let { requiredFields ->
                    RequiredFieldsEventsDTO(
                        document = requiredFields.document,
                        email = requiredFields.email,
                        firstName = requiredFields.firstName,
                        lastName = requiredFields.lastName,
                        gender = requiredFields.gender,
                        nationality = requiredFields.nationality,
                        securityCode = requiredFields.securityCode,
                        phone = requiredFields.phone,
                        installments = requiredFields.installments,
                        billingAddress = requiredFields.billingAddress,
                        issuers = requiredFields.issuers,
                    )
                },
                paymentMethodType = checkoutModel?.paymentSelected?.paymentMethodType,
            ),
            metadata = EventMetaDataDTO(countryCode = checkoutModel?.countryCode)
        ),
        context = context,
    )

    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label "code" is fixed, and the clip text is the receiver string itself.
    val clip = ClipData.newPlainText("code", this)
    clipboard.setPrimaryClip(clip)

    // Inflated with no parent and handed to the toast as its whole content, which is shown for the
    // short duration.
    val view = View.inflate(context, R.layout.custom_yuno_copied_toast, null)

    Toast(context).apply {
        setView(view)
        duration = Toast.LENGTH_SHORT
        show()
    }
}

/**
 * Builds the banner title from two string resources, the first styled bold and the second regular.
 */
fun String.getBannerTitle(context: Context): SpannableStringBuilder {
    val builder = SpannableStringBuilder()

    // Resaltar la primera palabra
    val textStyleFirstWord =
        R.style.TextBody_NeutralB_Bold
    val spanFirstWord = TextAppearanceSpan(context, textStyleFirstWord)
    val startIndex = builder.length
    builder.append(context.getString(R.string.banner_payment_title_1))
    // SPAN_INCLUSIVE_EXCLUSIVE keeps text added at the span's end outside the span, so the next
    // segment does not inherit bold. Example: a 7-character first string gives a span over 0 to 7.
    builder.setSpan(spanFirstWord, startIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // Segunda Palabra
    val textStyleRestOfWords =
        R.style.TextBody_NeutralB

    val spanRestOfWords = TextAppearanceSpan(context, textStyleRestOfWords)
    // Captured before appendSpace so that the second span covers everything that call adds,
    // starting where the first span ended.
    val startIndexRestOfWords = builder.length

    builder.appendSpace(context.getString(R.string.banner_payment_title_2))
    builder.setSpan(spanRestOfWords, startIndexRestOfWords, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return builder
}

fun String.getTermsAndConditions(context: Context, linkResources: LinkResourcesBO?, onTermsClicked: () -> Unit): SpannableStringBuilder {
    // A null linkResources or a null policy link falls back to an empty string, which is still
    // what the click passes to the web view.
    val termsAndConditions = linkResources?.paymentDataPrivacyPolicy ?: ""
    val builder = SpannableStringBuilder()

    val textStyleFirstWord =
        R.style.TextBody_NeutralB
    val spanFirstWord = TextAppearanceSpan(context, textStyleFirstWord)
    val startIndex = builder.length
    builder.append(context.getString(R.string.data_privacy_policy_part_1))
    builder.setSpan(spanFirstWord, startIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // Segunda Palabra
    val textStyleRestOfWords = R.style.TextBody_NeutralB_Bold

    val spanRestOfWords = TextAppearanceSpan(context, textStyleRestOfWords)
    val startIndexRestOfWords = builder.length

    // A click on the wrapped segment first runs the caller's onTermsClicked, then opens the web
    // view with the policy link and the terms title string. The click region is whatever the
    // trailing lambda appends.
    builder.clickableText({
        onTermsClicked()

        context.startWebViewActivity(
            termsAndConditions,
            context.getString(R.string.terms_and_conditions_part_2),
        )
    }) {
        appendSpace(context.getString(R.string.data_privacy_policy_part_2))
    }

    // Applied after clickableText has appended, so the bold span runs from the recorded start to
    // the end and overlaps the click region.
    builder.setSpan(spanRestOfWords, startIndexRestOfWords, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return builder
}

/**
 * Uses the same two-segment pattern in the smaller text style: the secure-payment string in
 * regular weight, then the brand name string in bold.
 */
fun String?.setTextSecureYuno(
    context: Context,
): SpannableStringBuilder {
    val builder = SpannableStringBuilder()

    val textStyleFirstWord =
        R.style.TextSmall_NeutralB
    val spanFirstWord = TextAppearanceSpan(context, textStyleFirstWord)
    val startIndex = builder.length
    builder.append(context.getString(R.string.secure_payment))
    builder.setSpan(spanFirstWord, startIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // Segunda Palabra
    val textStyleRestOfWords =
        R.style.TextSmall_NeutralB_Bold

    val spanRestOfWords = TextAppearanceSpan(context, textStyleRestOfWords)
    val startIndexRestOfWords = builder.length

    builder.appendSpace(context.getString(R.string.payment_name_YUNO))
    builder.setSpan(spanRestOfWords, startIndexRestOfWords, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return builder
}
