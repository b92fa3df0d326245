/*
 * Card number field that regroups typed digits into blocks of four, follows the card brand handed
 * to setUpView, and validates the number by length and Luhn check. setUpView drives setCardModel,
 * which draws brand images into backgroundContainer and takes the allowed lengths from the brand's
 * cardNumberLength, or resets everything when given null. The text watcher and the internal focus
 * watcher share userHasTyped, so errors appear only when focus leaves; before any typing, they
 * appear only if there is text. Results reach the screen through onViewError, and every focus
 * change is passed on to the watcher given to setFocusWatcher.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.removeSpaces
import com.valrenix.payments.base.extensions.ui.TextWatcherAdapter
import com.valrenix.payments.base.extensions.ui.afterTextChangedDelayed
import com.valrenix.payments.features.base.ui.screens.CardBrandInfo

class CardNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CardEditText(context, attrs) {

    private var currentBrand: String? = null
    private var externalFocusWatcher: ((Boolean) -> Unit)? = null
    /**
     * Allowed lengths of the spaced text, spaces counted: one entry means an exact length, two
     * mean an inclusive minimum and maximum, and the last entry also caps input through a
     * LengthFilter.
     */
    private var maxCardNumberLength = listOf(23)
    private var listCardsAllowed: List<String>? = null

    // Logic to manage the visibility of error messages
    private var userHasTyped = false

    /**
     * Built lazily on first use, which is the registration in init, so the same instance and its
     * state persist for the view's life.
     */
    private val cardNumberTextWatcher by lazy {
        object : TextWatcherAdapter() {
            /**
             * Last formatted text written back; when setText fires afterTextChanged again, the
             * text equals this value and the block is skipped, which stops endless recursion.
             */
            private var current = ""

            override fun afterTextChanged(text: Editable) {
                userHasTyped = true
                // With no brand model set, any text clears leftover brand images.
                if (currentCardModel == null && text.toString().isNotEmpty()) {
                    removeCardBrands()
                }

                if (text.toString() != current) {
                    cleanError()
                    val cardNumberStr = text.toString().replace(" ", "")
                    // Example: "411111" becomes "4111 11"; "4111 11" also strips to "411111"
                    // first, so regrouping is stable after edits in the middle.
                    current = cardNumberStr.chunked(4).joinToString(" ")
                    setText(current)
                    textHasChanged?.invoke(text.length)
                    // The label floats while the field has focus or holds text; otherwise the hint
                    // shows instead.
                    if (editText.hasFocus() || !editText.text.isNullOrEmpty()) {
                        showLabel()
                        hideHint()
                    } else {
                        hideLabel()
                        showHint()
                    }
                }
            }
        }
    }

    private var currentCardModel: CardBrandInfo? = null

    /**
     * Gaining focus never validates. Losing focus validates when the user has typed, even if the
     * field is empty; before any typing, it validates only when text is present.
     */
    private val internalFocusWatcher: ((Boolean) -> Unit) = { focused ->
        if (!userHasTyped || focused) {
            if (!focused && !editText.text.isNullOrEmpty()) {
                getValidateRegexHasNotError()
            }
        } else {
            getValidateRegexHasNotError()
        }
        externalFocusWatcher?.invoke(focused)
    }

    /**
     * Installs formatting, focus-based validation and the initial length cap when the view is
     * built.
     */
    init {
        editText.addTextChangedListener(cardNumberTextWatcher)
        setInternalFocusWatcher(internalFocusWatcher)
        addTextFilter(InputFilter.LengthFilter(maxCardNumberLength.first()))
    }

    /**
     * Puts the default lengths and cap back and removes brand images when the brand model becomes
     * null.
     */
    private fun clearCardInfo() {
        maxCardNumberLength = listOf(23)
        addTextFilter(InputFilter.LengthFilter(maxCardNumberLength.first()))
        currentBrand = null
        listCardsAllowed = null
        removeCardBrands()
    }

    /**
     * Without a model, 0 or 7 and more characters pass the length part; with a model,
     * numberIsInRange decides. Both branches also require the Luhn check on the unspaced text.
     */
    private fun isValidCardNumberLength(): Boolean {
        return if (currentCardModel == null) {
            editText.text.toString().length !in 1..6 && isLuhnValid(
                text.removeSpaces()
            )
        } else {
            numberIsInRange(editText.text.toString()) && isLuhnValid(
                text.removeSpaces()
            )
        }
    }

    /**
     * Example: with [19, 23], "4111 1111 1111 1111" has 19 characters and passes; with [19], only
     * exactly 19 passes.
     */
    private fun numberIsInRange(cardNumber: String): Boolean {
        return if (maxCardNumberLength.size > 1) {
            maxCardNumberLength[0] <= cardNumber.length && cardNumber.length <= maxCardNumberLength[1]
        } else {
            cardNumber.length == maxCardNumberLength[0]
        }
    }

    private fun setCardModel(item: CardBrandInfo?) {
        item?.also {
            if (it.showDrawable) {
                showCardBrands(
                    listOf(it.drawableResId),
                    if (it != DEFAULT_CARD_BRAND_INFO) {
                        context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xhuge)
                    } else {
                        null
                    },
                    if (it != DEFAULT_CARD_BRAND_INFO) {
                        context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxxlarge)
                    } else {
                        null
                    },
                )
            }
            maxCardNumberLength = it.cardNumberLength
            addTextFilter(InputFilter.LengthFilter(maxCardNumberLength.last()))
        } ?: clearCardInfo()
    }

    private fun showCardBrands(
        images: List<Int>,
        width: Int? = null,
        height: Int? = null,
    ) {
        // Clears earlier images first so only the given list is shown.
        removeCardBrands()
        images.forEach { brandResId ->
            val imageView = AppCompatImageView(context, null)
            val params = LinearLayout.LayoutParams(
                width ?: context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxxlarge),
                height ?: context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge),
            ).apply {
                // Matched by resource id, so the first image, and any repeat of its id, gets the
                // wider right margin.
                rightMargin = if (images.first() == brandResId) {
                    context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_large)
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_micro)
                }
            }
            imageView.setImageResource(brandResId)
            imageView.setBackgroundResource(R.drawable.bg_brands)
            backgroundContainer.addView(imageView, params)
        }
    }

    internal fun removeCardBrands() {
        val childCount = backgroundContainer.children.count()
        if (childCount > 0) {
            // Keeps child 0 of backgroundContainer and removes every view after it; an empty
            // container is left alone.
            backgroundContainer.removeViews(1, childCount - 1)
        }
    }

    internal fun setFocusWatcher(onFocusChange: ((Boolean) -> Unit)) {
        externalFocusWatcher = onFocusChange
    }

    fun setOnDebounce(onDebounce: ((String) -> Unit)) {
        editText.afterTextChangedDelayed {
            // The callback receives the debounced text with all whitespace removed, for example
            // "4111 11" as "411111".
            onDebounce(it.replace("""\s""".toRegex(), ""))
        }
    }

    fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    /**
     * Same check as isValid: empty, wrongly sized or Luhn-failing text turns the error on,
     * anything else turns it off.
     */
    override fun getValidateRegexHasNotError(): Boolean {
        return if (text.isNotEmpty() && isValidCardNumberLength() && isLuhnValid(
                text.removeSpaces()
            )
        ) {
            onViewError(false)
            true
        } else {
            onViewError(true)
            false
        }
    }

    override fun isValid(): Boolean {
        return if (text.isNotEmpty() && isValidCardNumberLength() && isLuhnValid(
                text.removeSpaces()
            )
        ) {
            onViewError(false)
            true
        } else {
            onViewError(true)
            false
        }
    }

    /**
     * Applies a model only when it differs from the current one or none was set yet, so repeating
     * an equal model neither redraws images nor resets the length filter.
     */
    fun setUpView(currentCardModel: CardBrandInfo?) {
        this.currentCardModel?.let {
            if (it != currentCardModel) {
                setCardModel(currentCardModel)
                this.currentCardModel = currentCardModel
            }
        } ?: run {
            setCardModel(currentCardModel)
            this.currentCardModel = currentCardModel
        }
    }

    fun setWatcher(watcher: TextWatcherAdapter) {
        // Added next to the formatting watcher, so it sees the regrouped text as well.
        editText.addTextChangedListener(watcher)
    }

}
