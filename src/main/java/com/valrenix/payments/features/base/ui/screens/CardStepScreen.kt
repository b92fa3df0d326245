/*
 * Runs a multi-step card entry form (card number, holder name, expiry with security code, plus an
 * additional-info step) and mirrors what is typed onto a card preview that flips between front and
 * back faces. Construction inflates the layout, starts fetching countries and documents through a
 * lazily built CardScreenViewModel, and wires watchers. The view model subscription only starts
 * when the view attaches to a window. Card lookups flow back into setUpCardBrand, which restyles
 * the preview and the security-code rules. State updates flow into buildFormByRequiredFields,
 * which reads what setUpView stored, so setUpView must run before that state arrives. nextStep
 * checks the visible fields, moves along currentStep, and calls onComplete after the
 * expiry-and-code step.
 */
package com.valrenix.payments.features.base.ui.screens

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import com.valrenix.components.extensions.ToolTipOrientation
import com.valrenix.components.extensions.buildGeneralTooltip
import com.valrenix.components.extensions.createTooltipCvv
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.components.extensions.orTrue
import com.valrenix.components.extensions.requestFocusJump
import com.valrenix.components.extensions.showTooltip
import com.valrenix.data.model.CountryModel
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.hasOnlyNumbers
import com.valrenix.payments.base.extensions.removeSpaces
import com.valrenix.payments.base.extensions.ui.TextWatcherAdapter
import com.valrenix.payments.base.extensions.ui.getYunoTag
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.core.useCases.GetCardInformationUseCase
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCase
import com.valrenix.payments.data.model.UserDocumentModel
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.views.CardNumberEditText
import com.valrenix.payments.features.base.ui.views.CustomYunoSwitch
import com.valrenix.payments.features.base.ui.views.DEFAULT_CARD_BRAND_INFO
import com.valrenix.payments.features.base.ui.views.ListItem
import com.valrenix.payments.features.base.ui.views.SpinnerSearchFieldItemView
import com.valrenix.payments.features.base.ui.views.TextFieldItemView
import com.valrenix.payments.features.base.viewModels.CardScreenViewModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.FieldsRequired
import com.valrenix.payments.features.payment.ui.views.CardDataStackView
import com.valrenix.payments.features.payment.ui.views.DocumentInformationView
import com.valrenix.payments.features.payment.ui.views.PhoneInformationView
import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.Phone
import java.util.Locale

/**
 * Abstract base whose step methods and setInstallments may be overridden. It delegates
 * LifecycleOwner to the given owner, so `this` can observe the view model's LiveData state.
 */
abstract class CardStepScreen constructor(
    private val context: Context,
    lifecycleOwner: LifecycleOwner
) : LifecycleOwner by lifecycleOwner {

    /**
     * Called by advanceToNextStep when the expiry-and-code step passes validation; the screen
     * stays on that step afterwards.
     */
    var onComplete: (() -> Unit)? = null
    /**
     * Inflated without a parent, so the caller must add it to a hierarchy. Attaching it is what
     * subscribes this screen to the view model.
     */
    val view: View = View.inflate(context, R.layout.screen_payment_card_steps_form, null)
    @JvmName("viewOf") fun getView(): View = view
    private val frontCard: ConstraintLayout = view.findViewById(R.id.constraintLayout_front_card_preview)
    private val backCard: ConstraintLayout = view.findViewById(R.id.constraintLayout_back_card_preview)
    /**
     * These two animator sets are shared by both flip directions; flipCard retargets them to the
     * opposite faces each time.
     */
    private val frontAnimator: AnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.front_animator) as AnimatorSet
    private val backAnimator: AnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.back_animator) as AnimatorSet
    private val imageViewForm: ImageView = view.findViewById(R.id.imageView_Card)
    private val textViewFormTitle: TextView = view.findViewById(R.id.textview_card_title)
    private val cardNumber: TextView = view.findViewById(R.id.textView_card_number)
    private val cardHolderName: TextView = view.findViewById(R.id.textView_card_holder)
    private val cardExpirationDate: TextView = view.findViewById(R.id.textView_card_expiration_date)
    private val cardCode: TextView = view.findViewById(R.id.textView_card_code)
    private val cardBrandFrontImage: ImageView = view.findViewById(R.id.imageView_card_brand)
    val saveCardCheckBox: AppCompatCheckBox = view.findViewById(R.id.checkBox_save_card)
    val documentInfoView: DocumentInformationView = view.findViewById(R.id.layout_document_info_card)
    val textFieldName: TextFieldItemView = view.findViewById(R.id.textField_name)
    val textFieldNumber: CardNumberEditText = view.findViewById(R.id.textField_number)
    val cardDataStackView: CardDataStackView = view.findViewById(R.id.cardDataStackView)
    private val voucherCopy: TextView = view.findViewById(R.id.textView_voucher_copy)
    val spinnerInstallments: SpinnerSearchFieldItemView = view.findViewById(R.id.spinner_installments_step)
    private val cardCodeFront: TextView = view.findViewById(R.id.textView_card_code_front)
    private val cardExpirationTitle: TextView = view.findViewById(R.id.textView_card_expiration_date_title)
    private val cardHolderTitle: TextView = view.findViewById(R.id.textView_card_holder_title)
    val nextStepButton: Button = view.findViewById(R.id.button_next_step)
    val previousStepButton: Button = view.findViewById(R.id.button_previous_step)
    val switchCardType: CustomYunoSwitch = view.findViewById(R.id.switch_cardType)
    private val switchCardTypeTooltip: ImageView = view.findViewById(R.id.switch_tooltip)
    val phoneInformationView: PhoneInformationView = view.findViewById(R.id.layout_phone_information)
    val textFieldAddress: TextFieldItemView = view.findViewById(R.id.textField_address)
    val spinnerCountry: SpinnerSearchFieldItemView = view.findViewById(R.id.spinner_country)
    val textFieldState: TextFieldItemView = view.findViewById(R.id.textField_state)
    val textFieldCity: TextFieldItemView = view.findViewById(R.id.textField_city)
    val textFieldZipCode: TextFieldItemView = view.findViewById(R.id.textField_zip_code)
    val textFieldEmail: TextFieldItemView = view.findViewById(R.id.textField_email)
    private val textViewSecurePayment: TextView = view.findViewById(R.id.textView_secure_payment)
    private val scrollView: NestedScrollView = view.findViewById(R.id.scrollView_card_steps)
    /**
     * Starts true and is cleared by any edit to the document, phone, address, state, email, city
     * or zip fields. Once false, autoCompleteForm returns early and never again overwrites those
     * fields.
     */
    internal var hasToAutoComplete: Boolean = true

    /**
     * Tracks which face of the preview is showing. Only flipCard toggles it, and every step method
     * flips back to the front first.
     */
    private var isFront = true
    /**
     * Set in setUpCardBrand when the brand name is "UATP"; cardExpDateAndCodeStep then hides the
     * security-code field.
     */
    private var cardBrandUatp: Boolean = false
    /**
     * Picks the preview palette used by setCardNumberPreviewStyle; set only through
     * updateCardTextColor.
     */
    private var isWhiteBackground: Boolean = false

    private var customerPayer: CustomerPayer? = null
    var requiredFields: FieldsRequired? = null
    private var countryCode: String? = null
    private var title: String? = null
    private var icon: String? = null
    private var documents: List<UserDocumentModel>? = null
    private var countries: List<CountryModel>? = null

    private var cardValidated: Boolean = false
    var cardBrand: String? = null
    private var cardCountryCode: String? = null
    var cardIin: String? = null
    var cardType: String? = null
    var cardIssuerCode: String? = null
    var cardIssuerName: String? = null
    /**
     * Reset to null whenever the typed card number falls below six digits.
     */
    var switchSelectedCardType: String? = null
    /**
     * Drives both advanceToNextStep and previousStep, and is written only by the four step
     * methods.
     */
    var currentStep: CardSteps = CardSteps.NUMBER

    /**
     * Compares the switch's checked text with the credit option string set in addListeners. An
     * exact match gives "CREDIT"; anything else, including the debit text, gives "DEBIT".
     */
    val cardTypeValue: String
        get() = if (switchCardType.getCheckedText() == context.getString(R.string.wallet_card_type_credit_option)) {
            "CREDIT"
        } else {
            "DEBIT"
        }

    /**
     * Built on first access, which happens in init through getInitialData. Its five dependencies
     * are resolved through inject, so a missing registration throws during construction.
     */
    val viewModel: CardScreenViewModel by lazy {
        val getCardInformationUseCase: GetCardInformationUseCase = inject()
        val getInstallmentsInformationUseCase: GetInstallmentsInformationUseCase = inject()
        val getCountryDataUseCase: GetCountryDataUseCase = inject()
        val paramsRepositoryFraud: ParamsRepositoryFraud = inject()
        val sdkSettingsRepository: SdkSettingsRepository = inject()
        CardScreenViewModel(
            getCardInformationUseCase,
            getInstallmentsInformationUseCase,
            paramsRepositoryFraud,
            getCountryDataUseCase,
            sdkSettingsRepository
        )
    }

    /**
     * Order matters here: the view model is created and its fetches start before addListeners
     * registers the attach listener. Results are only delivered once the view is attached and
     * subscribed.
     */
    init {
        // Camera distance is scaled by screen density so the flip keeps the same perspective on
        // every screen; at density 2.0 the distance is 16000.
        val scale = context.resources.displayMetrics.density
        frontCard.cameraDistance = 8000 * scale
        backCard.cameraDistance = 8000 * scale
        getInitialData()
        addListeners()
        setUpText()
        setTextWatchers()
        // Default security-code pattern; setUpCardBrand restores the same pattern when a lookup
        // returns no brand info.
        cardDataStackView.textFieldVerificationCode.setRegex("^[0-9]{4}|^[0-9]{3}$")
        previousStepButton.setOnClickListener { previousStep() }
        nextStepButton.setOnClickListener { nextStep() }
        // Both faces start on the black background because changeCardBackground always cross-fades
        // from whatever background is currently set.
        frontCard.background = context.getDrawable(R.drawable.credit_card_black_bg)
        backCard.background = context.getDrawable(R.drawable.credit_card_black_bg)
        addTooltipCvv()
    }

    // Looks up a cached instance first, then a creator (whose result is cached), then a factory
    private inline fun <reified T : Any> inject(): T {
        val injector = getInjector(context)
        // The lookup key is the fully qualified class name, so a dependency must be registered
        // under exactly the requested type.
        val name = T::class.java.name
        return if (injector.instances.containsKey(name)) {
            injector.instances[name] as T
        } else if (injector.creators.containsKey(name)) {
            // A creator runs at most once: its result is stored in instances, and later calls take
            // the first branch and return the same object.
            val instance = injector.creators[name]!!.invoke()
            injector.instances[name] = instance
            instance as T
        } else if (injector.factories.containsKey(name)) {
            // Factories are not cached, so every call produces a fresh object.
            injector.factories[name]!!.invoke() as T
        } else {
            // Reached when none of the three maps has the type.
            throw Exception("Object not injected ${T::class.java.name}")
        }
    }

    private fun flipCard() {
        // Front to back: the front animator runs on the front face and the back animator on the
        // back face, and the new side is returned as the value of the if.
        isFront = if (isFront) {
            frontAnimator.setTarget(frontCard)
            backAnimator.setTarget(backCard)
            frontAnimator.start()
            backAnimator.start()
            false
        } else {
            // Back to front uses the same two animators with their targets swapped, so the face
            // that is now visible rotates out.
            frontAnimator.setTarget(backCard)
            backAnimator.setTarget(frontCard)
            backAnimator.start()
            frontAnimator.start()
            true
        }
    }

    /**
     * Each face gets a TransitionDrawable from its current background to the new resource,
     * followed by a 250 ms cross-fade. The previous background, which may itself be an earlier
     * transition, becomes the first layer.
     */
    private fun changeCardBackground(cardBackgroundColor: Int) {
        val transitionFront = TransitionDrawable(arrayOf(frontCard.background, context.getDrawable(cardBackgroundColor)))
        val transitionBack = TransitionDrawable(arrayOf(backCard.background, context.getDrawable(cardBackgroundColor)))
        frontCard.background = transitionFront
        backCard.background = transitionBack
        transitionFront.startTransition(250)
        transitionBack.startTransition(250)
    }

    /**
     * Also called again from buildFormByRequiredFields every time the state updates.
     */
    private fun setUpText() {
        textViewSecurePayment.text = context.getYunoTag()
    }

    /**
     * Numbers with fewer than 16 digits are overlaid on the preview template. Both strings are
     * split with split(""), which adds a leading empty entry, so digit k lands on template
     * position k and empty entries are skipped. If the template has 16 characters, "411111" fills
     * the first six and the rest is regrouped into fours as "4111 11" followed by template
     * characters. For AMERICAN_EXPRESS, one template character after the leading empty entry is
     * removed, giving 15 slots grouped 4-4-4-3. At 16 or more digits, the input is shown
     * unchanged.
     */
    private fun formatCreditCardNumber(number: String): SpannableStringBuilder {
        val chunkSize = 4
        var formattedNumber = number
        if (number.removeSpaces().length < 16) {
            val creditCardNumberTemplate =
                context.getString(R.string.payment_card_step_card_number_preview).removeSpaces().split("").toMutableList()
            val creditCardNumberCleanTemplate =
                if (cardBrand == "AMERICAN_EXPRESS") creditCardNumberTemplate.apply { removeAt(1) } else creditCardNumberTemplate
            for ((index, i) in number.removeSpaces().split("").withIndex()) {
                if (i.isNotEmpty()) creditCardNumberCleanTemplate[index] = i
            }
            formattedNumber = creditCardNumberCleanTemplate.joinToString("").chunked(chunkSize).joinToString(" ")
        }
        return setCardNumberPreviewStyle(formattedNumber)
    }

    private fun setCardNumberPreviewStyle(number: String): SpannableStringBuilder {
        var creditCardNumber = number
        val typefaceColor = if (isWhiteBackground) R.color.neutral_b else R.color.neutral_w
        val boldTypefaceColor = if (isWhiteBackground) R.color.grey_5 else R.color.neutral_w_30_alpha
        var start: Int
        val stylizedSpan = SpannableStringBuilder()
        val numberColor: ForegroundColorSpan

        // Text before the first "*" uses the normal color, and everything from the "*" onward uses
        // the second color. For example, "4111 11** ****" splits into "4111 11" and "** ****".
        // Without a "*", the whole string uses the normal color.
        if (creditCardNumber.contains("*")) {
            val endColor = ForegroundColorSpan(context.getColor(typefaceColor))
            start = stylizedSpan.length
            stylizedSpan.append(creditCardNumber.substringBefore("*"))
            stylizedSpan.setSpan(endColor, start, stylizedSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            numberColor = ForegroundColorSpan(context.getColor(boldTypefaceColor))
            start = stylizedSpan.length
            creditCardNumber = creditCardNumber.substring(creditCardNumber.indexOf("*"))
        } else {
            numberColor = ForegroundColorSpan(context.getColor(typefaceColor))
            start = stylizedSpan.length
        }

        stylizedSpan.append(creditCardNumber)
        stylizedSpan.setSpan(numberColor, start, stylizedSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return stylizedSpan
    }

    private fun setTextWatchers() {
        textFieldNumber.setWatcher(object : TextWatcherAdapter() {
            // Holds the last formatted value. Because setText fires this watcher again, the
            // equality check is what stops endless recursion.
            var current = ""

            override fun afterTextChanged(editable: Editable) {
                if (editable.toString() != current) {
                    // Spaces are stripped and the digits regrouped in fours, so "41111111" becomes
                    // "4111 1111". The preview is redrawn from the regrouped text.
                    val cleanString = editable.toString().replace(" ", "")
                    current = cleanString.chunked(4).joinToString(" ")
                    textFieldNumber.setText(current)
                    cardNumber.text = formatCreditCardNumber(current)
                    // Below six digits, the view model's card data is cleared and any switch
                    // selection is dropped. Six digits is also the threshold the debounce in
                    // addListeners uses before looking up a card.
                    if (cleanString.length < 6) {
                        viewModel.clearEditText()
                        if (switchSelectedCardType.isNullOrEmpty().not()) {
                            switchSelectedCardType = null
                        }
                    }
                }
            }
        })
        textFieldName.setWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Locale.ROOT keeps the uppercasing the same on every device locale.
                cardHolderName.text = editable.toString().uppercase(Locale.ROOT)
                validateNextStepButton()
            }
        })
        cardDataStackView.textFieldExpirationDate.setWatcher(object : TextWatcherAdapter() {
            var current = ""

            override fun afterTextChanged(editable: Editable) {
                if (editable.toString() != current) {
                    // Slashes are removed and the digits regrouped in pairs, so "1225" becomes
                    // "12/25" and "122" becomes "12/2"; the current guard again stops recursion.
                    current = editable.toString().replace("/", "").chunked(2).joinToString("/")
                    cardDataStackView.textFieldExpirationDate.setText(current)
                    cardExpirationDate.text = current
                }
                validateNextStepButton()
            }
        })
        // Leaving the expiry field validates the date. Entering it while the back is showing flips
        // the preview to the front, where the expiry is drawn.
        cardDataStackView.textFieldExpirationDate.setFocusWatcher { hasFocus ->
            if (hasFocus.not()) cardDataStackView.textFieldExpirationDate.validateExpirationDate()
            if (!isFront && hasFocus) flipCard()
            validateNextStepButton()
        }
        cardDataStackView.textFieldVerificationCode.setWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // The code is drawn on the front when the brand shows it there (AMERICAN_EXPRESS
                // in setUpCardBrand) and on the back otherwise.
                if (cardCodeFront.visibility == View.VISIBLE) {
                    cardCodeFront.text = editable.toString()
                } else {
                    cardCode.text = editable.toString()
                }
                validateNextStepButton()
            }
        })
        // Focusing the code field flips to the back unless the code is shown on the front.
        cardDataStackView.textFieldVerificationCode.setFocusWatcher { hasFocus ->
            if (isFront && hasFocus && cardCodeFront.visibility != View.VISIBLE) flipCard()
            validateNextStepButton()
        }
        // The additional-info watchers below all refresh the button label and stop future
        // auto-completion, so user edits are never overwritten by payer data.
        documentInfoView.setTextHasChanged {
            validateNextStepButton()
            hasToAutoComplete = false
        }
        phoneInformationView.editText.setTextWatcher(object: TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                validateNextStepButton()
                hasToAutoComplete = false
            }
        })
        textFieldAddress.setWatcher(object: TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                validateNextStepButton()
                hasToAutoComplete = false
            }
        })
        textFieldState.setWatcher(object: TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                validateNextStepButton()
                hasToAutoComplete = false
            }
        })
        textFieldEmail.setWatcher(object: TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                validateNextStepButton()
                hasToAutoComplete = false
            }
        })
        textFieldCity.setWatcher(object: TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                validateNextStepButton()
                hasToAutoComplete = false
            }
        })
        textFieldZipCode.setWatcher(object: TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                validateNextStepButton()
                hasToAutoComplete = false
            }
        })
    }

    /**
     * For vouchers, an empty code is accepted and any old error is cleared; a non-empty code must
     * still match the pattern.
     */
    private fun isCardCodeValidOnlyVoucher(): Boolean {
        var isValid = true
        if (cardDataStackView.textFieldVerificationCode.text.length == 0) {
            cardDataStackView.textFieldVerificationCode.cleanError()
        } else {
            isValid = cardDataStackView.textFieldVerificationCode.validateRegexHasNotError
        }
        return isValid
    }

    private fun isExpirationDateValidOnlyVoucher(): Boolean {
        var isValid = true
        if (cardDataStackView.textFieldExpirationDate.text.length == 0) {
            cardDataStackView.textFieldExpirationDate.cleanError()
        } else {
            isValid = cardDataStackView.textFieldExpirationDate.validateRegexHasNotError
        }
        return isValid
    }

    /**
     * Each check passes when its field is not VISIBLE, so hidden fields never block nextStep.
     * Name, document and phone also require non-empty text, while the other fields rely on their
     * pattern alone.
     */
    private fun isNumberStepValid(): Boolean = textFieldNumber.visibility != View.VISIBLE || textFieldNumber.validateRegexHasNotError
    private fun isNameStepValid(): Boolean = textFieldName.visibility != View.VISIBLE || (textFieldName.validateRegexHasNotError && textFieldName.text.length > 0)
    private fun isDocumentStepValid(): Boolean = documentInfoView.visibility != View.VISIBLE || (documentInfoView.validateRegexHasNotError && documentInfoView.text.length > 0)
    /**
     * Expiry and code follow the visibility of the whole card data stack, and vouchers accept them
     * empty through the OnlyVoucher helpers.
     */
    private fun isExpirationDateValid(): Boolean = cardDataStackView.visibility != View.VISIBLE || if (cardType == "VOUCHER") isExpirationDateValidOnlyVoucher() else cardDataStackView.textFieldExpirationDate.validateRegexHasNotError
    private fun isCardCodeValid(): Boolean = cardDataStackView.visibility != View.VISIBLE || if (cardType == "VOUCHER") isCardCodeValidOnlyVoucher() else cardDataStackView.textFieldVerificationCode.validateRegexHasNotError
    private fun isPhoneNumberStepValid(): Boolean = phoneInformationView.visibility != View.VISIBLE || (phoneInformationView.validateRegexHasNotError && phoneInformationView.text.length > 0)
    private fun isAddressStepValid(): Boolean = textFieldAddress.visibility != View.VISIBLE || textFieldAddress.validateRegexHasNotError
    private fun isCityStepValid(): Boolean = textFieldCity.visibility != View.VISIBLE || textFieldCity.validateRegexHasNotError
    private fun isZipCodeStepValid(): Boolean = textFieldZipCode.visibility != View.VISIBLE || textFieldZipCode.validateRegexHasNotError
    private fun isStateStepValid(): Boolean = textFieldState.visibility != View.VISIBLE || textFieldState.validateRegexHasNotError
    private fun isEmailStepValid(): Boolean = textFieldEmail.visibility != View.VISIBLE || textFieldEmail.validateRegexHasNotError

    open fun nextStep() {
        // Local pairing of the container that should receive focus with its already-computed
        // result.
        data class ValidationField(val view: LinearLayout, val isValid: Boolean)

        // Every check runs while the list is built, including the error-clearing side effects of
        // the voucher helpers. List order decides which invalid field gets the focus jump.
        val validationFields: List<ValidationField> = listOf(
            ValidationField(textFieldNumber, isNumberStepValid()),
            ValidationField(textFieldName, isNameStepValid()),
            ValidationField(documentInfoView, isDocumentStepValid()),
            ValidationField(cardDataStackView.firstEditTextContainer, isExpirationDateValid()),
            ValidationField(cardDataStackView.secondEditTextContainer, isCardCodeValid()),
            ValidationField(textFieldAddress, isAddressStepValid()),
            ValidationField(textFieldState, isStateStepValid()),
            ValidationField(textFieldCity, isCityStepValid()),
            ValidationField(textFieldZipCode, isZipCodeStepValid()),
            ValidationField(phoneInformationView, isPhoneNumberStepValid()),
            ValidationField(textFieldEmail, isEmailStepValid())
        )

        // Takes the first failing entry in list order; the scroll view lets requestFocusJump bring
        // it into view.
        val invalidField = validationFields.find { !it.isValid }

        if (validationFields.all { it.isValid }) {
            advanceToNextStep()
        } else {
            invalidField?.view?.requestFocusJump(scrollView)
        }
    }

    private fun advanceToNextStep() {
        // NUMBER goes to NAME, which goes to EXPIRATION_DATE_AND_CODE. That step finishes through
        // onComplete, and ADDITIONAL_INFO loops back to the number step. autoCompleteForm runs
        // after every branch, including completion.
        when (currentStep) {
            CardSteps.NUMBER -> cardHolderNameStep()
            CardSteps.NAME -> cardExpDateAndCodeStep()
            CardSteps.EXPIRATION_DATE_AND_CODE -> {
                onComplete?.invoke()
            }
            CardSteps.ADDITIONAL_INFO -> {
                cardNumberStep()
            }
            else -> {}
        }
        autoCompleteForm()
    }

    val documentNumber: String?
        get() {
            // orTrue treats a missing requiredFields or a null document flag as required, so only
            // an explicit false returns null. Otherwise the text is returned even when empty.
            if (requiredFields?.document.orTrue().not()) {
                return null
            }
            return documentInfoView.text
        }

    val phoneInformation: Phone?
        get() {
            // Requires an explicit phone flag and a non-empty number. The country code is the
            // selected item's string form with a leading "+" removed, so "+57" becomes "57".
            if (requiredFields?.phone == true && phoneInformationView.text.length > 0) {
                return Phone(phoneInformationView.text, phoneInformationView.getSelectedItem().toString().removePrefix("+"))
            } else {
                return null
            }
        }

    val emailInformation: String?
        get() {
            // Needs an explicit email flag and a text field that has child views.
            if (requiredFields?.email == true && textFieldEmail.childCount != 0) return textFieldEmail.text
            return null
        }

    val securityCode: String?
        get() {
            // Returned trimmed, and only when the field is non-empty and the flag is not
            // explicitly false (the same orTrue rule that shows the field).
            if (requiredFields?.securityCode.orTrue() && cardDataStackView.textFieldVerificationCode.text.length > 0)
                return cardDataStackView.textFieldVerificationCode.text.trim().toString()
            else return null
        }

    val addressInformation: Address?
        get() {
            var addressModel: Address? = null
            if (requiredFields?.billingAddress == true) {
                val addressLine1 = textFieldAddress.text
                // The country spinner's item codes are country names (see setUpCountries), so the
                // first country whose name occurs in the selected code supplies the ISO-style
                // code, or "" when none matches. This local name shadows the countryCode property.
                val countryCode = countries?.firstOrNull { spinnerCountry.getSelectedItemByCode()?.code == it.name }?.code ?: ""
                val city = textFieldCity.text
                val zipCode = textFieldZipCode.text
                val state = textFieldState.text
                addressModel = Address(addressLine1, "", countryCode, city, state, zipCode)
            }
            return addressModel
        }

    /**
     * Matches the selected document description within the screen's country. lastOrNull picks the
     * last entry when descriptions repeat, and "" is returned when nothing matches.
     */
    val documentTypeCode: String
        get() = documents
            ?.lastOrNull { it.description == documentInfoView.getSelectedItemComplete()?.description && it.country == countryCode }
            ?.code ?: ""

    open fun previousStep() {
        // NUMBER goes back to ADDITIONAL_INFO, NAME to NUMBER, and EXPIRATION_DATE_AND_CODE to
        // NAME; ADDITIONAL_INFO has no previous step.
        when (currentStep) {
            CardSteps.NUMBER -> cardAdditionalInfoStep()
            CardSteps.NAME -> cardNumberStep()
            CardSteps.EXPIRATION_DATE_AND_CODE -> cardHolderNameStep()
            else -> {}
        }
        validateNextStepButton()
    }

    /**
     * Hides every input, including the extra fields that buildFormByRequiredFields shows, as well
     * as the previous button. The save-card checkbox is left as it was.
     */
    open fun cardAdditionalInfoStep() {
        if (!isFront) flipCard()
        currentStep = CardSteps.ADDITIONAL_INFO
        textFieldNumber.visibility = View.GONE
        textFieldName.visibility = View.GONE
        cardDataStackView.visibility = View.GONE
        voucherCopy.visibility = View.GONE
        spinnerInstallments.visibility = View.GONE
        documentInfoView.visibility = View.GONE
        previousStepButton.visibility = View.GONE
        phoneInformationView.visibility = View.GONE
        textFieldAddress.visibility = View.GONE
        spinnerCountry.visibility = View.GONE
        textFieldCity.visibility = View.GONE
        textFieldZipCode.visibility = View.GONE
        textFieldEmail.visibility = View.GONE
        textFieldState.visibility = View.GONE
        addSwitchCardType(false)
    }

    /**
     * Each step method flips to the front first and then sets the visibility of every field
     * itself, so steps can be entered in any order. Here the code field shows unless the brand is
     * UATP, the voucher copy shows only for vouchers, and the save-card box follows the SDK
     * config.
     */
    open fun cardExpDateAndCodeStep() {
        if (!isFront) flipCard()
        currentStep = CardSteps.EXPIRATION_DATE_AND_CODE
        textFieldNumber.visibility = View.GONE
        textFieldName.visibility = View.GONE
        documentInfoView.visibility = View.GONE
        phoneInformationView.visibility = View.GONE
        cardDataStackView.visibility = View.VISIBLE
        cardDataStackView.handleCvvFieldVisibility(!cardBrandUatp)
        voucherCopy.visibility = if (cardType == "VOUCHER") View.VISIBLE else View.GONE
        previousStepButton.visibility = View.VISIBLE
        saveCardCheckBox.visibility = if (Yuno.getInstance(context).config.saveCardEnabled) View.VISIBLE else View.GONE
        textFieldAddress.visibility = View.GONE
        spinnerCountry.visibility = View.GONE
        textFieldCity.visibility = View.GONE
        textFieldZipCode.visibility = View.GONE
        textFieldEmail.visibility = View.GONE
        textFieldState.visibility = View.GONE
        cardDataStackView.requestFocus()
        addSwitchCardType(false)
    }

    /**
     * Shows only the holder name with a previous button; the installments spinner and the
     * save-card box are hidden again.
     */
    open fun cardHolderNameStep() {
        if (!isFront) flipCard()
        currentStep = CardSteps.NAME
        textFieldNumber.visibility = View.GONE
        cardDataStackView.visibility = View.GONE
        voucherCopy.visibility = View.GONE
        spinnerInstallments.visibility = View.GONE
        saveCardCheckBox.visibility = View.GONE
        textFieldName.visibility = View.VISIBLE
        previousStepButton.visibility = View.VISIBLE
        phoneInformationView.visibility = View.GONE
        textFieldAddress.visibility = View.GONE
        spinnerCountry.visibility = View.GONE
        textFieldCity.visibility = View.GONE
        textFieldZipCode.visibility = View.GONE
        textFieldEmail.visibility = View.GONE
        textFieldState.visibility = View.GONE
        textFieldName.requestFocus()
        addSwitchCardType(false)
    }

    /**
     * The first step, so there is no previous button. The card-type switch is only re-evaluated
     * once a lookup has set cardCountryCode; while it is null, the switch keeps its visibility.
     */
    open fun cardNumberStep() {
        if (!isFront) flipCard()
        currentStep = CardSteps.NUMBER
        saveCardCheckBox.visibility = View.GONE
        textFieldName.visibility = View.GONE
        cardDataStackView.visibility = View.GONE
        voucherCopy.visibility = View.GONE
        spinnerInstallments.visibility = View.GONE
        documentInfoView.visibility = View.GONE
        textFieldNumber.visibility = View.VISIBLE
        textFieldNumber.requestFocus()
        previousStepButton.visibility = View.GONE
        phoneInformationView.visibility = View.GONE
        textFieldAddress.visibility = View.GONE
        spinnerCountry.visibility = View.GONE
        textFieldCity.visibility = View.GONE
        textFieldZipCode.visibility = View.GONE
        textFieldEmail.visibility = View.GONE
        textFieldState.visibility = View.GONE
        cardCountryCode?.let {
            addSwitchCardType(
                viewModel.onlyCreditCardType.not() &&
                it == "BR" &&
                cardType != "VOUCHER"
            )
        }
    }

    /**
     * Empty by default; the view model's installment updates reach it through subscribeViewModel.
     */
    open fun setInstallments(status: InstallmentStatus) {}

    /**
     * Receives every card lookup result. It stores the card fields, then restyles the preview, the
     * code pattern, the error text and the tooltip. Without brand info, the block at the end
     * restores the black card defaults.
     */
    open fun setUpCardBrand(status: CardScreenStatus) {
        this.cardValidated = status.cardValidated
        this.cardType = status.cardType
        this.cardIssuerCode = status.issuerCode
        this.cardIssuerName = status.issuerName
        this.cardIin = status.iin
        this.cardBrand = status.cardBrand
        this.cardCountryCode = status.countryCode
        val cardBrandInfo = status.cardBrandInfo

        // The number field gets a copy of the brand info with its sixth property switched off
        textFieldNumber.setUpView(
            cardBrandInfo?.copy(
                cardBrandInfo.component1(),
                cardBrandInfo.component2(),
                cardBrandInfo.component3(),
                cardBrandInfo.component4(),
                cardBrandInfo.component5(),
                false
            )
        )
        // The credit/debit switch appears only for BR cards that are not vouchers, on the number
        // step, when the view model does not limit the card to credit.
        addSwitchCardType(
            viewModel.onlyCreditCardType.not() &&
            cardCountryCode == "BR" &&
            cardType != "VOUCHER" &&
            currentStep == CardSteps.NUMBER
        )

        // Set when brand info was present, so the fallback below runs only for a lookup without
        // brand info.
        var cardBrandHandlerFlag = false

        // The five listed brands switch the preview to the white-background palette, and only
        // AMERICAN_EXPRESS shows the code on the front. Other brand names leave the palette and
        // the front code as they were.
        cardBrandInfo?.let { brand ->
            when (brand.name) {
                "MASTERCARD" -> {
                    updateCardTextColor(true)
                    cardCodeFront.visibility = if(brand.name == "AMERICAN_EXPRESS") View.VISIBLE else View.GONE
                } "UATP" -> {
                    updateCardTextColor(true)
                    cardCodeFront.visibility = if(brand.name == "AMERICAN_EXPRESS") View.VISIBLE else View.GONE
                } "DISCOVER" -> {
                    updateCardTextColor(true)
                    cardCodeFront.visibility = if(brand.name == "AMERICAN_EXPRESS") View.VISIBLE else View.GONE
                } "AMERICAN_EXPRESS" -> {
                    updateCardTextColor(true)
                    cardCodeFront.visibility = if(brand.name == "AMERICAN_EXPRESS") View.VISIBLE else View.GONE
                } "MAESTRO" -> {
                    updateCardTextColor(true)
                    cardCodeFront.visibility = if(brand.name == "AMERICAN_EXPRESS") View.VISIBLE else View.GONE
                }
            }
            // The tooltip, error text and pattern all come from the brand, with AMERICAN_EXPRESS
            // getting its own tooltip and error message.
            addTooltipCvv(brand.name == "AMERICAN_EXPRESS")
            cardDataStackView.textFieldVerificationCode.setErrorText(context.getString(if (brand.name == "AMERICAN_EXPRESS") R.string.card_amex_cvv_error else R.string.card_cvv_error))
            cardDataStackView.textFieldVerificationCode.setRegex(brand.verificationCodeRegex)

            changeCardBackground(brand.backgroundResId)

            // The default brand info shows no logo; any other brand shows its drawable.
            if (brand != DEFAULT_CARD_BRAND_INFO) {
                cardBrandFrontImage.visibility = View.VISIBLE
                cardBrandFrontImage.setImageResource(brand.drawableResId)
            } else {
                cardBrandFrontImage.visibility = View.GONE
            }

            cardBrandUatp = brand.name == "UATP"
            cardBrandHandlerFlag = true
        }

        // No brand info: the default code pattern, white text on black, the non-Amex tooltip and a
        // transparent logo are restored.
        if (cardBrandHandlerFlag.not()) {
            cardDataStackView.textFieldVerificationCode.setErrorText(context.getString(R.string.card_cvv_error))
            cardDataStackView.textFieldVerificationCode.setRegex("^[0-9]{4}|^[0-9]{3}\$")
            cardCodeFront.visibility = View.GONE
            updateCardTextColor(false)
            addTooltipCvv(false)
            cardBrandUatp = false
            changeCardBackground(R.drawable.credit_card_black_bg)
            cardBrandFrontImage.setImageResource(android.R.color.transparent)
        }

        cardDataStackView.setIsVoucherType(status.cardType == "VOUCHER")

        // Redrawn last because the brand can change the template in formatCreditCardNumber and the
        // colors in setCardNumberPreviewStyle.
        cardNumber.text = formatCreditCardNumber(textFieldNumber.text)
        validateNextStepButton()
    }

    /**
     * Runs on every attach; the detach handler in addListeners clears the view model and removes
     * the state observer. Each state update stores documents and countries, then rebuilds the
     * form.
     */
    private fun subscribeViewModel() {
        viewModel.onCardInfoStatusChange.subscribe(this::setUpCardBrand)
        viewModel.onInstallmentStatusChange.subscribe(this::setInstallments)
        viewModel.state.observe(this) { state ->
            documents = state.documentsData
            countries = state.countriesData
            buildFormByRequiredFields()
        }
    }

    /**
     * Only stores values. Nothing changes on screen until the next state update calls
     * buildFormByRequiredFields.
     */
    fun setUpView(
        requiredFields: FieldsRequired?,
        countryCode: String?,
        customerPayer: CustomerPayer?,
        formTitle: String,
        formIcon: String
    ) {
        this.requiredFields = requiredFields
        this.countryCode = countryCode
        this.customerPayer = customerPayer
        this.icon = formIcon
        this.title = formTitle
    }

    // The names the subclasses also give these values; each hands on to setUpView above.
    @JvmName("setUpViewOfCheckout")
    fun setUpView(requiredFields: FieldsRequired?, currencyCode: String?, customerPayer: CustomerPayer?, checkoutName: String?, checkoutIcon: String?) =
        setUpView(requiredFields = requiredFields, countryCode = currencyCode, customerPayer = customerPayer, formTitle = checkoutName.orEmpty(), formIcon = checkoutIcon.orEmpty())

    fun setUpView(
        requiredFields: FieldsRequired? = null, countryCode: String? = null, customerData: CustomerPayer? = null,
        schemeName: String? = null, schemeIcon: String? = null, customerPayer: CustomerPayer? = null,
    ) = setUpView(requiredFields = requiredFields, countryCode = countryCode, customerPayer = customerData ?: customerPayer, formTitle = schemeName.orEmpty(), formIcon = schemeIcon.orEmpty())

    @JvmName("setOnCompleteListener") fun setOnComplete(onComplete: (() -> Unit)?) { this.onComplete = onComplete }

    /**
     * Re-styles the labels and rebuilds the number preview from its plain text, so the new palette
     * also applies to text that is already shown.
     */
    private fun updateCardTextColor(isWhiteBackground: Boolean) {
        this.isWhiteBackground = isWhiteBackground
        val typeFace = if (isWhiteBackground) R.color.neutral_b else R.color.neutral_w
        val typeFaceBold = if (isWhiteBackground) R.color.neutral_b_60_alpha else R.color.neutral_w_30_alpha
        val boldTypefaceColor = if (isWhiteBackground) R.color.grey_5 else R.color.neutral_w

        cardHolderName.setTextColor(context.getColor(typeFace))
        cardNumber.text = setCardNumberPreviewStyle(cardNumber.text.toString())
        cardExpirationDate.setTextColor(context.getColor(typeFace))
        cardHolderName.setHintTextColor(context.getColor(typeFaceBold))
        cardExpirationDate.setHintTextColor(context.getColor(typeFaceBold))

        cardHolderTitle.setTextColor(context.getColor(boldTypefaceColor))
        cardExpirationTitle.setTextColor(context.getColor(boldTypefaceColor))
    }

    /**
     * Only chooses the button label: "continue" while the code field has focus on the expiry step,
     * or on that step for vouchers, and "next" otherwise. The click listener is re-set to nextStep
     * each time.
     */
    private fun validateNextStepButton() {
        val isCvvFocused = currentStep == CardSteps.EXPIRATION_DATE_AND_CODE && cardDataStackView.textFieldVerificationCode.hasFocus()
        val isInCvvStep = currentStep == CardSteps.EXPIRATION_DATE_AND_CODE && cardType == "VOUCHER"

        val title = if (isCvvFocused || isInCvvStep) R.string.continue_button_title else R.string.next_button_title
        nextStepButton.text = context.getString(title)
        nextStepButton.setOnClickListener { nextStep() }
    }

    /**
     * Returns true only when everything passes. Otherwise it moves to the step holding the first
     * failure and returns false. Address-type fields are checked first, whatever their visibility,
     * and send the user to the additional-info step. Expiry and code are skipped for vouchers.
     */
    fun validateForm(): Boolean {
        if (textFieldAddress.validateRegexHasNotError &&
            textFieldState.validateRegexHasNotError &&
            textFieldZipCode.validateRegexHasNotError &&
            textFieldCity.validateRegexHasNotError &&
            textFieldEmail.validateRegexHasNotError
        ) {
            if (textFieldNumber.validateRegexHasNotError.not()) {
                cardNumberStep()
            } else if (cardDataStackView.textFieldExpirationDate.validateRegexHasNotError.not() && cardType != "VOUCHER") {
                cardExpDateAndCodeStep()
            } else if (cardDataStackView.textFieldVerificationCode.validateRegexHasNotError.not() && cardType != "VOUCHER") {
                cardExpDateAndCodeStep()
            } else if (textFieldName.validateRegexHasNotError.not()) {
                cardHolderNameStep()
            } else {
                // A visible invalid document sends the user to the holder-name step, and a
                // visible invalid phone to the additional-info step.
                if (documentInfoView.visibility == View.VISIBLE && documentInfoView.validateRegexHasNotError.not()) {
                    cardHolderNameStep()
                } else if (phoneInformationView.visibility == View.VISIBLE && phoneInformationView.validateRegexHasNotError.not()) {
                    cardAdditionalInfoStep()
                } else {
                    return true
                }
            }
        } else {
            cardAdditionalInfoStep()
        }
        validateNextStepButton()
        return false
    }

    private fun addListeners() {
        // The name field gets a 50-character limit and a character class of digits, punctuation
        // and symbols. Document and phone are limited to 20.
        textFieldName.limitDigits(50)
        textFieldName.limitTypedDigits("[\\d.,;:?!()\\[\\]{}\"'`+\\-*/=≠><${'$'}€£¥&@#\\\\|~_^%¡¡¿‽†‡★”«»„”№¢¢₹₱–—·±•√π÷×§∆°©®™✓‹›']")
        documentInfoView.limitDigits(20)
        phoneInformationView.limitDigits(20)

        // The view model lookup runs only once the debounced value has at least six characters;
        // the label refresh runs on every emission.
        textFieldNumber.setOnDebounce { iin ->
            if (iin.length >= 6) {
                this.viewModel.getCardInformation(iin)
            }
            validateNextStepButton()
        }
        viewModel.setEditTextWatcher(textFieldNumber)
        // The view model subscription is tied to window attachment, so it starts when the view is
        // shown and is torn down when the view is removed.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                subscribeViewModel()
            }

            override fun onViewDetachedFromWindow(view: View) {
                viewModel.onCleared()
                viewModel.state.removeObservers(this@CardStepScreen)
            }
        })

        // Each field gets the shared scroll view so focus jumps can scroll it into view.
        textFieldNumber.setScrollView(scrollView)
        textFieldName.setScrollView(scrollView)
        textFieldEmail.setScrollView(scrollView)
        documentInfoView.setScrollView(scrollView)
        phoneInformationView.setScrollView(scrollView)
        textFieldState.setScrollView(scrollView)
        textFieldZipCode.setScrollView(scrollView)
        textFieldCity.setScrollView(scrollView)
        textFieldAddress.setScrollView(scrollView)
        cardDataStackView.setScrollView(scrollView)

        val tooltip = buildGeneralTooltip(context, context.getString(R.string.wallet_card_type_tooltip_message))
        val creditOption = context.getString(R.string.wallet_card_type_credit_option)
        val debitOption = context.getString(R.string.wallet_card_type_debit_option)

        // These texts are what cardTypeValue compares against.
        switchCardType.setCheckedAndUncheckedText(creditOption, debitOption)
        switchCardTypeTooltip.setOnClickListener {
            tooltip.showTooltip(it, ToolTipOrientation.DROPDOWN)
        }
    }

    private fun addSwitchCardType(isVisible: Boolean) {
        switchCardType.isVisible = isVisible
        switchCardTypeTooltip.isVisible = isVisible
    }

    /**
     * Called from init and on every brand update. Any earlier icon at index 1 is removed first, so
     * the field keeps a single info icon.
     */
    private fun addTooltipCvv(isAmex: Boolean = false) {
        if (cardDataStackView.textFieldVerificationCode.backgroundContainer.childCount > 1) {
            cardDataStackView.textFieldVerificationCode.backgroundContainer.removeViewAt(1)
        }

        val tooltip = createTooltipCvv(context, isAmex)
        tooltip.setOnBalloonClickListener { tooltip.bodyWindow.dismiss() }

        val imageView = AppCompatImageView(context)

        val layoutParams = LinearLayout.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_large),
            context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_large)
        )

        layoutParams.rightMargin = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_large)
        imageView.setImageResource(R.drawable.ic_thin_info)

        cardDataStackView.textFieldVerificationCode.backgroundContainer.addView(imageView, layoutParams)

        // The popup does not need to interact with the input method while the code field is being
        // edited.
        tooltip.bodyWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED

        imageView.setOnClickListener {
            tooltip.showAlignBottom(imageView)
        }
    }

    private fun buildFormByRequiredFields() {
        // With requiredFields null, the document field is set up and the security code stays,
        // because both use orTrue. Phone, email and address stay hidden because they need an
        // explicit true. This only ever shows those fields; it never hides them again.
        with(requiredFields) {
            if (this?.document.orTrue().not())
                documentInfoView.visibility = View.GONE
            else
                setUpDocumentFields()
            if (this?.securityCode.orTrue().not())
                cardDataStackView.handleCvvFieldVisibility(false)
            if (this?.phone == true) {
                initPhoneSpinner()
                phoneInformationView.visibility = View.VISIBLE
            }
            if (this?.email == true) {
                textFieldEmail.visibility = View.VISIBLE
            }
            if (this?.billingAddress == true) {
                setUpCountries()
                textFieldAddress.visibility = View.VISIBLE
                textFieldState.visibility = View.VISIBLE
                spinnerCountry.visibility = View.VISIBLE
                textFieldCity.visibility = View.VISIBLE
                textFieldZipCode.visibility = View.VISIBLE
            }
        }
        setUpImageView()
        setUpText()
        autoCompleteForm()
    }

    private fun setUpImageView() {
        // The icon loads only when set; the title is applied as stored, even when null.
        icon?.let { imageViewForm.loadImageFromUrl(it) }
        textViewFormTitle.text = title
    }

    private fun setUpDocumentFields() {
        // Only documents for the screen's country are offered. When countryCode is null, no
        // document has a null country, so the list ends up empty.
        documentInfoView.setOptions(documents?.filter { it.country == countryCode }?.map {
            ListItem(
                itemCode = it.code,
                itemName = it.description,
            )
        } ?: emptyList())

        documents?.let {
            documentInfoView.setOnSelectedItemListener(it, countryCode ?: "")
        }
    }

    private fun setUpCountries() {
        // Items are keyed by country name rather than code, which is what addressInformation
        // relies on. The screen's country is preselected when it is found.
        spinnerCountry.setOptionsByCode(countries?.map {
            ListItem(
                itemCode = it.name,
                itemName = "${it.icon} ${it.name}",
                isRemoteImage = true,
                regex = null
            )
        } ?: emptyList())
        countryCode?.let { countryCode ->
            countries?.firstOrNull { it.code ==  countryCode }?.let {
                spinnerCountry.setSelectedItemByCode(
                    ListItem(
                        itemCode = it.name,
                        itemName = "${it.icon} ${it.name}",
                        isRemoteImage = true,
                        regex = null
                    )
                )
            }
        }
    }

    private fun initPhoneSpinner() {
        // Each item's code is "+" plus the prefix name, so a prefix of "57" becomes "+57". Each
        // item carries that country's phone pattern.
        val phoneOptionsList = countries?.map {
            ListItem(
                itemCode = "+${it.prefixPhone.name}",
                itemName = "${it.name} (+${it.prefixPhone.name})",
                isRemoteImage = true,
                regex = it.prefixPhone.regexValidator,
                imageUrl = it.iconUrl
            )
        } ?: emptyList()

        phoneInformationView.setOptions(phoneOptionsList)
    }

    private fun autoCompleteForm() {
        // Skipped once the user has edited any additional field, or when there is no payer. Only
        // visible fields are filled, and missing payer values become "".
        if (hasToAutoComplete.not() || customerPayer == null) return
        if (textFieldEmail.visibility == View.VISIBLE) {
            textFieldEmail.text = customerPayer?.email ?: ""
        }
        // Needs an explicit document flag, unlike buildFormByRequiredFields, which shows the
        // document field when the flag is null.
        if (requiredFields?.document == true) selectDocumentType()
        if (phoneInformationView.visibility == View.VISIBLE) {
            // The payer's number is copied only when it has only digits. The country code is
            // selected even when the number is skipped.
            if ((customerPayer?.phone?.number ?: "").hasOnlyNumbers()) {
                phoneInformationView.text = customerPayer?.phone?.number ?: ""
            }
            customerPayer?.phone?.countryCode?.let { selectPhoneCode(it) }
        }
        if (textFieldAddress.visibility == View.VISIBLE) {
            textFieldAddress.text = customerPayer?.address?.addressLine1 ?: ""
        }
        if (textFieldState.visibility == View.VISIBLE) {
            textFieldState.text = customerPayer?.address?.state ?: ""
        }
        if (textFieldCity.visibility == View.VISIBLE) {
            textFieldCity.text = customerPayer?.address?.city ?: ""
        }
        if (textFieldZipCode.visibility == View.VISIBLE) {
            textFieldZipCode.text = customerPayer?.address?.zipCode ?: ""
        }
        hasToAutoComplete = true
    }

    private fun selectPhoneCode(countryCode: String) {
        phoneInformationView.setSelectedItem(countryCode)
    }

    private fun selectDocumentType() {
        // The type is selected only when a document matches both the payer's type code and the
        // screen's country. The number is written either way.
        val documentType = customerPayer?.document?.documentType
        val document = documents?.find { it.code == documentType && it.country == countryCode }
        document?.let {
            documentInfoView.setSelectedItemComplete(
                ListItem(
                    itemCode = document.code,
                    itemName = document.description
                )
            )
        }
        documentInfoView.text = customerPayer?.document?.documentNumber ?: ""
    }

    /**
     * Starts both fetches during construction; their results only reach the form through the state
     * observer after the view attaches.
     */
    private fun getInitialData() {
        viewModel.getCountriesData()
        viewModel.getDocumentsData()
    }
}
