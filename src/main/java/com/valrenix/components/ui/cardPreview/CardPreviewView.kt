/*
 * Renders a live preview of a payment card whose front and back faces are filled from the view
 * model's RxJava streams. onResume subscribes to the number, holder, expiry, security code, brand
 * and side streams, and onPause clears them, so updates arrive only while the owner is resumed. A
 * brand update picks the background, logo and a light or dark text palette, and it stores that
 * palette choice in isWhiteBackground for later card-number styling. Expiry month and year each
 * rewrite one half of a single "MM/YY" string, and side requests flip the faces with animators.
 */
package com.valrenix.components.ui.cardPreview

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.models.cardPreview.CardPreviewComponentViewModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.removeSpaces
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("ViewConstructor")
internal class CardPreviewView(
    private val context: Context,
    val model: CardPreviewComponentViewModel
) : StateViewLifecycleObserver {

    /**
     * Set only when the brand matches an entry in brandColors and never reset when a later brand
     * does not match, so formatCreditCardNumber keeps using the last matched brand.
     */
    var cardBrand: String? = null

    /**
     * Written by updateCardTextColor and read by setCardNumberPreviewStyle, so card numbers
     * formatted later keep the palette of the current brand.
     */
    private var isWhiteBackground = false

    override val disposables = CompositeDisposable()

    val view: View = View.inflate(context, R.layout.card_preview_view, null)
    private val frontSide: ConstraintLayout = view.findViewById(R.id.constraintLayout_front_card_preview)
    private val backSide: ConstraintLayout = view.findViewById(R.id.constraintLayout_back_card_preview)

    private val cardNumber: TextView = frontSide.findViewById(R.id.textView_card_number)
    private val cardHolderName: TextView = frontSide.findViewById(R.id.textView_card_holder)
    private val cardHolderTitle: TextView = frontSide.findViewById(R.id.textView_card_holder_title)
    private val cardBrandFrontImage: ImageView = frontSide.findViewById(R.id.imageView_card_brand)
    private val cardExpirationTitle: TextView = frontSide.findViewById(R.id.textView_card_expiration_date_title)
    private val cardExpirationDate: TextView = frontSide.findViewById(R.id.textView_card_expiration_date)

    private val cardCode: TextView = backSide.findViewById(R.id.textView_card_code)
    private val cardCodeFront: TextView = view.findViewById(R.id.textView_card_code_front)

    /**
     * Both animators are loaded once and retargeted on every flip, so each face alternates between
     * the two animations.
     */
    private val frontAnimator = AnimatorInflater.loadAnimator(context, R.animator.front_animator) as AnimatorSet
    private val backAnimator = AnimatorInflater.loadAnimator(context, R.animator.back_animator) as AnimatorSet

    /**
     * flipCard toggles this, and updateCardSide then overwrites it with the requested side.
     */
    private var isFrontSide = true

    /**
     * Month and year rewrite the parts on either side of the slash; while it equals the literal
     * "MM/YY" the field shows it as a hint instead of text.
     */
    private var expirationDate = "MM/YY"
    /**
     * Lets the first side emission record the side without running a flip animation.
     */
    private var isFirstTime = true

    /**
     * Each call wraps the current background, which may be an earlier TransitionDrawable, as the
     * start layer and cross-fades to the new drawable over 250 ms on both faces.
     */
    private fun changeCardBackground(@DrawableRes backgroundDrawable: Int) {
        val frontDrawable = TransitionDrawable(
            arrayOf(
                frontSide.background,
                context.getDrawable(backgroundDrawable)
            )
        )
        val backDrawable = TransitionDrawable(
            arrayOf(
                backSide.background,
                context.getDrawable(backgroundDrawable)
            )
        )
        frontSide.background = frontDrawable
        backSide.background = backDrawable
        frontDrawable.startTransition(250)
        backDrawable.startTransition(250)
    }

    /**
     * When the front is showing, frontAnimator drives backSide and backAnimator drives frontSide;
     * the branch's final boolean becomes the new isFrontSide.
     */
    private fun flipCard() {
        isFrontSide = if (isFrontSide) {
            frontAnimator.setTarget(backSide)
            backAnimator.setTarget(frontSide)
            frontAnimator.start()
            backAnimator.start()
            false
        } else {
            frontAnimator.setTarget(frontSide)
            backAnimator.setTarget(backSide)
            backAnimator.start()
            frontAnimator.start()
            true
        }
    }

    /**
     * Input shorter than 16 characters after space removal is laid over the preview mask. For
     * example, with a 16-character mask, "4111 2" becomes "41112", which replaces the first five
     * mask characters, and the result is regrouped into blocks of four. Input of 16 or more
     * characters is only stripped of spaces and is not regrouped.
     */
    private fun formatCreditCardNumber(number: String): SpannableStringBuilder {
        var formattedText = number.removeSpaces()

        if (formattedText.length < 16) {
            val previewText = context.getString(R.string.payment_card_step_card_number_preview)
            // split("") yields a leading and a trailing empty entry, so mask character k sits at
            // index k+1. This matches the typed characters, whose own leading empty entry is
            // skipped below.
            var previewArray = previewText.removeSpaces().split("").toMutableList()

            if (cardBrand == "AMERICAN_EXPRESS") {
                // Drops one mask character after the leading empty entry, giving a shorter mask.
                previewArray.removeAt(1)
            }

            formattedText.split("").forEachIndexed { i, char ->
                if (char.isNotEmpty()) {
                    previewArray[i] = char
                }
            }

            formattedText = previewArray.joinToString("").chunked(4).joinToString(" ")
        }

        return setCardNumberPreviewStyle(formattedText)
    }

    /**
     * Streams that are null are skipped by the safe calls, so no disposable is added for them.
     */
    private fun observeExpirationDate() {
        model.cardExpirationMonth?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe(::updateMonth)
            ?.let(disposables::add)

        model.cardExpirationYear?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe(::updateYear)
            ?.let(disposables::add)
    }

    /**
     * Runs on every onResume; because onPause clears the composite, subscriptions do not pile up
     * across resume cycles.
     */
    private fun observeViewModel() {
        model.showFrontSide?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe(::updateCardSide)
            ?.let(disposables::add)

        model.cardNumber?.subscribeOn(AndroidSchedulers.mainThread())
            ?.subscribe { cardNumber.text = formatCreditCardNumber(it) }
            ?.let(disposables::add)

        model.cardHolderName?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe(cardHolderName::setText)
            ?.let(disposables::add)

        observeExpirationDate()

        // The code goes to the front field only while it is visible, which updateBrandStyle allows
        // only for AMERICAN_EXPRESS; the other field keeps its previous text.
        model.cardSecurityCode?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe {
            if (cardCodeFront.isVisible) {
                cardCodeFront.text = it
            } else {
                cardCode.text = it
            }
        }?.let(disposables::add)

        model.cardBrand?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe(::updateCardBrand)
            ?.let(disposables::add)
    }

    /**
     * Text before the first "*" gets the main colour, and the rest from that "*" onward gets the
     * faded colour. For example, "4111 2***" becomes "4111 2" strong and "***" faded. Each start
     * argument reads spannable.length before the end argument appends, so every span covers
     * exactly the text appended for it.
     */
    private fun setCardNumberPreviewStyle(cardNumber: String): SpannableStringBuilder {
        val firstSelection = if (isWhiteBackground) R.color.neutral_b else R.color.neutral_w
        val secondSelection = if (isWhiteBackground) R.color.grey_5 else R.color.neutral_w_30_alpha

        val spannable = SpannableStringBuilder()
        val cardNumberSplit = cardNumber.split("*")

        if (cardNumber.contains("*")) {
            spannable.setSpan(
                ForegroundColorSpan(context.getColor(firstSelection)),
                spannable.length,
                spannable.append(cardNumberSplit.first()).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            spannable.setSpan(
                ForegroundColorSpan(context.getColor(secondSelection)),
                spannable.length,
                if (cardNumber.indexOf("*") == cardNumber.lastIndex) {
                    // When the only "*" is the last character, this substring is that single
                    // character, the same result as the other branch.
                    spannable.append(cardNumber.substring(cardNumber.indexOf("*"), cardNumber.indexOf("*") + 1)).length
                } else {
                    spannable.append(cardNumber.substring(cardNumber.indexOf("*"))).length
                },
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        } else {
            spannable.setSpan(
                ForegroundColorSpan(context.getColor(firstSelection)),
                spannable.length,
                spannable.append(cardNumber).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        return spannable
    }

    /**
     * Clearing the text lets the placeholder show in the hint colour that updateCardTextColor
     * sets.
     */
    private fun setExpirationDateText(expirationDate: String) {
        if (expirationDate == "MM/YY") {
            cardExpirationDate.setText(null)
            cardExpirationDate.hint = expirationDate
        } else {
            cardExpirationDate.text = expirationDate
        }
    }

    /**
     * Only the first brandColors entry with a matching brand is used. The five listed brands get
     * the dark-on-light palette. An unmatched brand or a null brandColors hides the logo and the
     * front code field and falls back to the black background with light text.
     */
    private fun updateBrandStyle(brand: String) {
        val brandStyle = model.brandColors?.firstOrNull { it.brand == brand }
        if (brandStyle != null) {
            cardBrandFrontImage.isVisible = true
            cardBrand = brandStyle.brand
            cardBrandFrontImage.setImageResource(brandStyle.brandIconResId)

            updateCardTextColor(
                brandStyle.brand == "AMERICAN_EXPRESS" ||
                    brandStyle.brand == "MAESTRO" ||
                    brandStyle.brand == "MASTERCARD" ||
                    brandStyle.brand == "UATP" ||
                    brandStyle.brand == "DISCOVER",
            )

            cardCodeFront.isVisible = brandStyle.brand == "AMERICAN_EXPRESS"

            changeCardBackground(brandStyle.backgroundResId)
        } else {
            cardBrandFrontImage.isVisible = false
            cardCodeFront.isVisible = false

            updateCardTextColor(false)

            changeCardBackground(R.drawable.credit_card_black_bg)
        }
    }

    /**
     * A null brand leaves the current style in place.
     */
    private fun updateCardBrand(brand: String?) {
        brand?.let(::updateBrandStyle)
    }

    private fun updateCardSide(showFrontSide: Boolean) {
        // No flip on the first emission, when the side is unchanged, or while the front code field
        // is visible. isFrontSide still records the requested side even when no flip ran.
        if (!isFirstTime && isFrontSide != showFrontSide && !cardCodeFront.isVisible) flipCard()
        isFirstTime = false
        isFrontSide = showFrontSide
    }

    /**
     * The flag must be stored first because setCardNumberPreviewStyle, called below, reads it. The
     * number is restyled from its current text, so the mask length changes only on the next number
     * emission.
     */
    private fun updateCardTextColor(isWhiteBackground: Boolean) {
        this.isWhiteBackground = isWhiteBackground

        val firstSelection = if (isWhiteBackground) R.color.neutral_b else R.color.neutral_w
        val secondSelection = if (isWhiteBackground) R.color.neutral_b_60_alpha else R.color.neutral_w_30_alpha
        val thirdSelection = if (isWhiteBackground) R.color.grey_5 else R.color.neutral_w

        cardHolderName.setTextColor(context.getColor(firstSelection))
        cardNumber.text = setCardNumberPreviewStyle(cardNumber.text.toString())
        cardExpirationDate.setTextColor(context.getColor(firstSelection))

        cardHolderName.setHintTextColor(context.getColor(secondSelection))
        cardExpirationDate.setHintTextColor(context.getColor(secondSelection))

        cardHolderTitle.setTextColor(context.getColor(thirdSelection))
        cardExpirationTitle.setTextColor(context.getColor(thirdSelection))
    }

    /**
     * An empty month restores "MM". Everything before the slash is replaced, so "MM/YY" with "04"
     * becomes "04/YY".
     */
    private fun updateMonth(date: String) {
        val dateMonth = date.ifEmpty { "MM" }
        val index = expirationDate.indexOf("/")
        if (index != -1) {
            expirationDate = expirationDate.replaceRange(0, index, dateMonth)
        }
        setExpirationDateText(expirationDate)
    }

    private fun updateYear(date: String) {
        val dateYear = date.ifEmpty { "YY" }
        val index = expirationDate.indexOf("/")
        if (index != -1) {
            // Replaces everything after the slash, so "04/YY" with "27" becomes "04/27"; an empty
            // year restores "YY".
            expirationDate = expirationDate.replaceRange(index + 1, expirationDate.lastIndex + 1, dateYear)
        }
        setExpirationDateText(expirationDate)
    }

    /**
     * This and the other empty callbacks do nothing; subscription lifetime follows only resume and
     * pause.
     */
    override fun onDestroy(owner: LifecycleOwner) = Unit

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        observeViewModel()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        // clear disposes the current subscriptions but keeps the composite usable, which the next
        // onResume relies on.
        disposables.clear()
    }

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit
}
