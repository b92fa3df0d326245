/*
 * Formats card-number input into space-separated groups of four, looks up the card brand once at
 * least six digits are typed, and shows that brand's icon. A text watcher reformats each edit and
 * reports it to the model. A debounced listener asks CardScreenViewModel for card information.
 * Results arrive through the subscription made on attach and go to setUpEditText, which sets the
 * brand icon, length limit and verification-code pattern and fires state actions on the model.
 * Falling below six digits, or getting no brand, leads to clearCardInfo, which undoes all of that;
 * validate checks the digits against the current brand's regex.
 */
package com.valrenix.components.ui.cardNumberEditText

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.InputFilter
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.valrenix.components.models.base.clearState
import com.valrenix.components.models.cardNumberEditText.CardInformation
import com.valrenix.components.models.cardNumberEditText.CardNumberEditTextComponentViewModelModel
import com.valrenix.components.models.editText.BaseEditTextComponentViewModelModel
import com.valrenix.components.models.editText.TextValidator
import com.valrenix.components.ui.editText.BaseEditTextView
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.removeSpaces
import com.valrenix.payments.base.extensions.ui.TextWatcherAdapter
import com.valrenix.payments.base.extensions.ui.afterTextChangedDelayed
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.screens.CardBrandInfo
import com.valrenix.payments.features.base.ui.screens.CardScreenStatus
import com.valrenix.payments.features.base.ui.views.DEFAULT_CARD_BRAND_INFO
import com.valrenix.payments.features.base.viewModels.CardScreenViewModel
import io.reactivex.disposables.Disposable

/**
 * Pattern sent to onChangeRegex whenever card info is cleared, so the verification-code field uses
 * it until a brand supplies its own.
 */
private const val regexVerificationCode = "^[0-9]{4}|^[0-9]{3}$"

abstract class BaseCardNumberEditTextView(
    context: Context,
    private val model: BaseEditTextComponentViewModelModel,
    lifecycle: Lifecycle
) : BaseEditTextView(
    context = context,
    lifecycle = lifecycle,
    model = model
) {
    /**
     * Brand last applied; setUpView compares against it to skip repeated updates, and
     * validateCardNumber reads its regex.
     */
    private var currentCardModel: CardBrandInfo? = null

    /**
     * Only the last entry is used, as the InputFilter limit; that limit counts the inserted
     * spaces, so it caps the formatted text rather than the digits.
     */
    private var maxCardNumberLength = listOf(23)

    /**
     * Subscription to card info results, held while the view is attached.
     */
    private var cardInfoDisposable: Disposable? = null

    /**
     * Built on first use, which is the subscription in onAttachedToWindow or a debounced lookup;
     * every dependency comes from the injector.
     */
    private val viewModel: CardScreenViewModel by lazy {
        CardScreenViewModel(
            getCardInformationUseCase = getInjector(context).get(),
            getInstallmentsInformationUseCase = getInjector(context).get(),
            getCountryDataUseCase = getInjector(context).get(),
            paramsRepositoryFraud = getInjector(context).get(),
            sdkSettingsRepository = getInjector(context).get()
        )
    }

    private val cardNumberTextWatcher by lazy {
        object : TextWatcherAdapter() {
            /**
             * Last formatted text written back, which lets the watcher ignore the callback caused
             * by its own setText.
             */
            private var current = ""

            override fun afterTextChanged(text: Editable) {
                // Example: typing 41111 gives a clean string of 41111 and current of 4111 1;
                // setText then calls this method again with equal text, so the block is skipped
                // and no loop occurs.
                if (text.toString() != current) {
                    val cleanString = text.toString().replace(" ", "")
                    // Groups the digits in blocks of four separated by a space
                    current = cleanString.chunked(4).joinToString(" ")
                    editText.setText(current)
                    // No brand lookup runs under six digits (see setOnDebounce), so a brand shown
                    // for a longer number is dropped here.
                    if (cleanString.length < 6) {
                        clearCardInfo()
                    }
                    model.onChangeText?.invoke(current)
                }

                // Unfocused and empty shows the hint; any other case shows the label. The focus
                // listener in init repeats this rule.
                if (!editText.hasFocus()) {
                    if (editText.text.isNullOrEmpty()) {
                        hideLabel()
                        showHint()
                    } else {
                        showLabel()
                        hideHint()
                    }
                } else {
                    showLabel()
                    hideHint()
                }
            }
        }
    }

    init {
        editText.addTextChangedListener(cardNumberTextWatcher)
        editText.filters = arrayOf(InputFilter.LengthFilter(maxCardNumberLength.last()))
        // setText moves the cursor, so each selection change is sent back to the end of the text
        // to keep typing at the end.
        setOnSelectionChangedListener {
            editText.setSelection(editText.text?.length ?: 0)
        }
        setOnDebounce()
        editText.setOnFocusChangeListener { _, hasFocus ->
            model.onFocusChange?.invoke(hasFocus)

            if (!editText.hasFocus()) {
                if (editText.text.isNullOrEmpty()) {
                    hideLabel()
                    showHint()
                } else {
                    showLabel()
                    hideHint()
                }
            } else {
                showLabel()
                hideHint()
            }

            // Restyles the field with the new focus state when a decorator is set.
            model.decorator?.let { changeState(it, model.cornerRadius, hasFocus = hasFocus) }
        }
        // Reports focus as true on every click, even when the field already has focus.
        editText.setOnClickListener {
            model.onFocusChange?.invoke(true)
        }
    }

    /**
     * Resets the brand icons, length limit, current brand and verification pattern, and tells the
     * model the text and card number are now null.
     */
    internal fun clearCardInfo() {
        removeCardBrands()
        maxCardNumberLength = listOf(23)
        editText.filters = arrayOf(InputFilter.LengthFilter(maxCardNumberLength.last()))
        currentCardModel = null
        model.onChangeRegex?.invoke(regexVerificationCode)
        model.onChangeText?.invoke(null)
        if (model is CardNumberEditTextComponentViewModelModel) {
            model.onChangeCardNumber?.invoke(null)
            // Each action is found by id; only those present and having an actionType are cleared,
            // undoing what setUpEditText may have run.
            val voucherInfoAction = model.onCardIinChange.firstOrNull { it.id == "CHANGE_STATE_VOUCHER" }
            val debitCardInfoAction = model.onCardIinChange.firstOrNull { it.id == "CHANGE_STATE_CARD_TYPE" }
            val uatpCardInfoAction = model.onCardIinChange.firstOrNull { it.id == "CHANGE_STATE_UATP" }
            voucherInfoAction?.let {
                it.actionType?.let { actionType ->
                    clearState(actionType, model.screenState, it.settings)
                }
            }
            debitCardInfoAction?.let {
                it.actionType?.let { actionType ->
                    clearState(actionType, model.screenState, it.settings)
                }
            }
            uatpCardInfoAction?.let {
                it.actionType?.let { actionType ->
                    clearState(actionType, model.screenState, it.settings)
                }
            }
        }
    }

    /**
     * Returns the resource as a bitmap at the large brand size. A BitmapDrawable is reused if it
     * already has that size and is scaled otherwise; any other drawable is drawn into a new ARGB
     * bitmap.
     */
    private fun getCarBrandDrawable(@DrawableRes resId: Int): BitmapDrawable? {
        return context.getDrawable(resId)?.run {
            val scaledWidth = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xhuge)
            val scaledHeight = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxxlarge)
            val bitmap: Bitmap = if (this is BitmapDrawable) {
                when {
                    // A BitmapDrawable without a bitmap throws instead of returning null.
                    this.bitmap == null -> throw IllegalArgumentException("bitmap is null")
                    scaledWidth == this.bitmap.width && scaledHeight == this.bitmap.height -> this.bitmap
                    else -> Bitmap.createScaledBitmap(this.bitmap, scaledWidth, scaledHeight, true)
                }
            } else {
                // The current bounds are saved so the drawable can be drawn at the target size and
                // then restored, leaving its bounds unchanged afterwards.
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888).also { newBitmap ->
                    setBounds(0, 0, scaledWidth, scaledHeight)
                    draw(Canvas(newBitmap))
                    setBounds(left, top, right, bottom)
                }
            }
            BitmapDrawable(context.resources, bitmap)
        }
    }

    /**
     * A null brand leads to clearCardInfo; otherwise the icon is shown if the brand allows it, and
     * the length limit follows the brand.
     */
    private fun setCardModel(type: CardBrandInfo?) {
        type?.let {
            if (type.showDrawable) {
                showCardBrands(
                    brandDrawables = listOf(type.drawableResId),
                    width = if (type != DEFAULT_CARD_BRAND_INFO) {
                        context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xhuge)
                    } else {
                        null
                    },
                    height = if (type != DEFAULT_CARD_BRAND_INFO) {
                        context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxxlarge)
                    } else {
                        null
                    }

                )
            }
            maxCardNumberLength = type.cardNumberLength
            editText.filters = arrayOf(InputFilter.LengthFilter(maxCardNumberLength.last()))
        } ?: clearCardInfo()
    }

    /**
     * Runs after typing pauses: it reapplies the allowed characters, strips all whitespace and
     * starts a lookup.
     */
    private fun setOnDebounce() {
        editText.afterTextChangedDelayed { text: String ->
            setAllowCharacters(model.allowedCharacters)
            val cardNumber = text.replace("\\s".toRegex(), "")
            // Matches the six-digit threshold under which the text watcher clears card info.
            if (cardNumber.length >= 6) {
                viewModel.getCardInformation(cardNumber)
            }
        }
    }

    /**
     * Handles each lookup result: it applies the brand, passes on its verification regex if any,
     * and sends a CardInformation built from the status to the model.
     */
    internal fun setUpEditText(status: CardScreenStatus) {
        setUpView(status.cardBrandInfo)

        status.cardBrandInfo?.verificationCodeRegex?.let { verifyRegex ->
            model.onChangeRegex?.invoke(verifyRegex)
        }

        if (model is CardNumberEditTextComponentViewModelModel) {
            model.onChangeCardNumber?.invoke(
                CardInformation(
                    iin = status.iin,
                    cardBrand = status.cardType,
                    cardBrandName = status.cardBrandInfo?.name,
                    issuerCode = status.issuerCode,
                    issuerName = status.issuerName,
                    lastDigits = status.cardBrandInfo?.cardNumberLength?.first(),
                    issuingCountryCode = status.countryCode
                )
            )

            val voucherInfoAction = model.onCardIinChange.firstOrNull { it.id == "CHANGE_STATE_VOUCHER" }
            val debitCardInfoAction = model.onCardIinChange.firstOrNull { it.id == "CHANGE_STATE_CARD_TYPE" }
            val uatpCardInfoAction = model.onCardIinChange.firstOrNull { it.id == "CHANGE_STATE_UATP" }
            if (status.cardType == "VOUCHER") {
                voucherInfoAction?.execute(context, model.screenState)
            }
            // The debit state runs only when the view model does not limit cards to credit, the
            // country is BR, and the card is not a voucher.
            if (viewModel.onlyCreditCardType.not() &&
                status.countryCode == "BR" &&
                status.cardType != "VOUCHER"
            ) {
                debitCardInfoAction?.execute(context, model.screenState)
            }
            if (status.cardBrandInfo?.name == "UATP") {
                uatpCardInfoAction?.execute(context, model.screenState)
            }
        }
    }

    /**
     * Applies a brand only when it differs from the current one, so repeated results for the same
     * brand do not rebuild the icons. A null brand with no current brand still calls setCardModel,
     * which clears.
     */
    private fun setUpView(
        type: CardBrandInfo?
    ) {
        currentCardModel?.let {
            if (it != type) {
                setCardModel(type)
                currentCardModel = type
            }
        } ?: run {
            setCardModel(type)
            currentCardModel = type
        }
    }

    /**
     * Old icons are removed first, so the container holds only the new list. A null width or
     * height falls back to smaller default dimensions.
     */
    private fun showCardBrands(brandDrawables: List<Int>, width: Int? = null, height: Int? = null) {
        removeCardBrands()
        brandDrawables.forEach { drawableId ->
            val imageWidth = width ?: context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxxlarge)
            val imageHeight = height ?: context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge)
            backgroundContainer.addView(
                AppCompatImageView(context).apply {
                    setImageResource(drawableId)
                    setBackgroundResource(R.drawable.bg_brands)
                },
                LinearLayout.LayoutParams(imageWidth, imageHeight).apply {
                    rightMargin = context.resources.getDimensionPixelSize(
                        if (brandDrawables.last() == drawableId) {
                            R.dimen.yuno_spacing_large
                        } else {
                            R.dimen.yuno_spacing_micro
                        }
                    )
                }
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes on every attach; results reach setUpEditText through this subscription.
        subscribeViewModel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the subscription and clears the view model when the view leaves the window.
        cardInfoDisposable?.dispose()
        viewModel.onCleared()
    }

    private fun subscribeViewModel() {
        cardInfoDisposable = viewModel.onCardInfoStatusChange.subscribe(::setUpEditText)
    }

    internal fun removeCardBrands() {
        // Keeps the first child and removes every brand icon after it
        val numberOfChildren = backgroundContainer.children.count()
        // Removes from index 1 onward, so with three children the two after the first go; an empty
        // container is left alone.
        if (numberOfChildren > 0) {
            backgroundContainer.removeViews(1, numberOfChildren.minus(1))
        }
    }

    override fun validate() {
        validateCardNumber(editText.text.toString())
    }

    /**
     * Uses the current brand's regex, or the default brand's when none is set, and removes spaces
     * before matching.
     */
    private fun validateCardNumber(number: String) {
        val regex = (currentCardModel?.regex ?: DEFAULT_CARD_BRAND_INFO.regex)
        validateRegex(
            model = model,
            validationInfoModel = TextValidator(
                errorMessage = context.getString(R.string.card_error_number),
                regex = regex
            ),
            text = number.removeSpaces()
        )
    }

    private fun validateRegex(
        model: BaseEditTextComponentViewModelModel,
        validationInfoModel: TextValidator,
        text: String
    ) {
        // Regex.matches needs the whole string to match, so a matching part alone still shows the
        // error.
        if (Regex(validationInfoModel.regex).matches(text).not()) {
            showError(errorMessage = validationInfoModel.errorMessage, model.decorator, model.cornerRadius)
        } else {
            errorComponent?.isVisible = false
            setStyleBaseEditText(model)

            // On success the base style is restored first, and then the decorator is reapplied
            // with the field's current focus.
            model.decorator?.let { changeState(it, model.cornerRadius, hasFocus = editText.hasFocus()) }
        }
    }
}
