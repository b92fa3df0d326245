/*
 * Builds the card payment form: it inflates one layout, wires its input views and exposes the
 * entered values to subclasses and callers. The constructor starts the country and document fetch
 * through a lazily built CardScreenViewModel. The view-model subscription starts only when the
 * view is attached to a window and stops when it is detached. Each state emission stores the
 * documents and countries, then shows, hides and prefills fields according to the values given
 * earlier to setUpView. The card number is debounced into card-information lookups, and each
 * result retunes the CVV rules, the tooltip, the voucher notice and the credit/debit switch.
 * validateForm and the getter methods are read when the form is submitted.
 */
package com.valrenix.payments.features.base.ui.screens

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.facebook.shimmer.ShimmerFrameLayout
import com.skydoves.balloon.Balloon
import com.valrenix.components.extensions.ToolTipOrientation
import com.valrenix.components.extensions.buildGeneralTooltip
import com.valrenix.components.extensions.createTooltipCvv
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.components.extensions.requestFocusJump
import com.valrenix.components.extensions.showTooltip
import com.valrenix.data.model.CountryModel
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.hasOnlyNumbers
import com.valrenix.payments.base.extensions.ui.getYunoTag
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.core.useCases.GetCardInformationUseCase
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCase
import com.valrenix.payments.data.model.UserDocumentModel
import com.valrenix.payments.di.Injector
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.views.CardNumberEditText
import com.valrenix.payments.features.base.ui.views.CustomYunoSwitch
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

/**
 * Lifecycle calls go to the given owner, so the screen itself can be passed wherever a
 * LifecycleOwner is needed, as the state observer does. Subclasses supply setInstallments and may
 * override setUpEditText.
 */
abstract class CardFormScreen(val context: Context, lifecycleOwner: LifecycleOwner) : LifecycleOwner by lifecycleOwner {

    /**
     * Inflated with no parent, so the caller must attach this view. Every view field below is
     * looked up from it when the object is built.
     */
    val view: View = View.inflate(context, R.layout.screen_payment_card_form, null)
    @JvmName("viewOf") fun getView(): View = view
    private val imageViewForm: ImageView = view.findViewById(R.id.imageView_Card)
    private val textViewFormTitle: TextView = view.findViewById(R.id.textview_card_title)
    val textFieldNumber: CardNumberEditText = view.findViewById(R.id.textField_number)
    val cardDataStackView: CardDataStackView = view.findViewById(R.id.cardDataStackView)
    private val textVoucherType: TextView = view.findViewById(R.id.textView_voucher_copy)
    val textFieldName: TextFieldItemView = view.findViewById(R.id.textField_name)
    val documentInfoView: DocumentInformationView = view.findViewById(R.id.layout_document_info_card)
    val button: Button = view.findViewById(R.id.button_complete_form)
    val phoneInformationView: PhoneInformationView = view.findViewById(R.id.layout_phone_information)
    val saveCardCheckBox: AppCompatCheckBox = view.findViewById(R.id.checkBox_save_card)
    val spinnerInstallments: SpinnerSearchFieldItemView = view.findViewById(R.id.spinner_installments)
    val shimmerInstallments: ShimmerFrameLayout = view.findViewById(R.id.shimmer_installments)
    val textFieldAddress: TextFieldItemView = view.findViewById(R.id.textField_address)
    val spinnerCountry: SpinnerSearchFieldItemView = view.findViewById(R.id.spinner_country)
    val textFieldState: TextFieldItemView = view.findViewById(R.id.textField_state)
    val textFieldCity: TextFieldItemView = view.findViewById(R.id.textField_city)
    val textFieldZipCode: TextFieldItemView = view.findViewById(R.id.textField_zip_code)
    val textFieldEmail: TextFieldItemView = view.findViewById(R.id.textField_email)
    private val textViewSecurePayment: TextView = view.findViewById(R.id.textView_secure_payment)
    val switchCardType: CustomYunoSwitch = view.findViewById(R.id.switch_cardType)
    private val switchCardTypeTooltip: ImageView = view.findViewById(R.id.switch_tooltip)

    private val scrollView: NestedScrollView = view.findViewById(R.id.scrollView)

    /**
     * Set from each card-information status in setUpEditText.
     */
    private var cardIsValidated: Boolean = false
    /**
     * Read by buildFormByRequiredFields on every state emission. A null value leaves the document
     * section shown and every optional section unchanged.
     */
    var requiredFields: FieldsRequired? = null
    private var customerPayer: CustomerPayer? = null
    private var countryCode: String? = null
    private var documents: List<UserDocumentModel>? = null
    private var countries: List<CountryModel>? = null
    private var icon: String? = null
    private var title: String? = null
    var cardBrand: String? = null
    var cardIin: String? = null
    var issuerCode: String? = null
    var issuerName: String? = null
    var cardType: String? = null

    /**
     * Built on first use, which happens inside init through getInitialData, so every dependency
     * must already be registered with the context's injector when the screen is constructed.
     */
    val viewModel: CardScreenViewModel by lazy {
        val getCardInformationUseCase = context.getInjector().resolve<GetCardInformationUseCase>()
        val getInstallmentsInformationUseCase = context.getInjector().resolve<GetInstallmentsInformationUseCase>()
        val getCountryDataUseCase = context.getInjector().resolve<GetCountryDataUseCase>()
        val paramsRepositoryFraud = context.getInjector().resolve<ParamsRepositoryFraud>()
        val sdkSettingsRepository = context.getInjector().resolve<SdkSettingsRepository>()
        CardScreenViewModel(
            getCardInformationUseCase,
            getInstallmentsInformationUseCase,
            paramsRepositoryFraud,
            getCountryDataUseCase,
            sdkSettingsRepository
        )
    }

    /**
     * This runs after every view field above is assigned, so the listeners and the CVV regex can
     * reach the views. The default CVV regex accepts the same 3- or 4-digit codes that
     * setUpEditText restores when no brand is detected.
     */
    init {
        getInitialData()
        addListeners()
        cardDataStackView.textFieldVerificationCode.setRegex("^[0-9]{4}|^[0-9]{3}$")
        saveCardCheckBox.visibility = if (Yuno.getInstance(context).config.saveCardEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        addTooltipCvv()
    }

    /**
     * Looks up a dependency: a stored instance first, then a creator whose result is stored, then a factory.
     */
    private inline fun <reified T> Injector.resolve(): T {
        // Lookup keys are the fully qualified class name. A creator runs once and its result is
        // cached in instances. A factory runs on every call, so two resolves of a factory type
        // return two objects. For example, a type registered as a creator runs its lambda on the
        // first resolve only. Later resolves hit the instances branch.
        val name = T::class.java.name
        return when {
            instances.containsKey(name) -> instances[name] as T
            creators.containsKey(name) -> {
                val instance = (creators[name] as () -> Any?).invoke()
                instances[name] = instance
                instance as T
            }
            factories.containsKey(name) -> (factories[name] as () -> Any?).invoke() as T
            else -> throw Exception("Object not injected ${T::class.java.name}")
        }
    }

    /**
     * Called once from init. The subscribeViewModel step is deferred to the attach listener
     * because it needs the view in a window.
     */
    private fun addListeners() {
        textFieldName.limitDigits(50)
        // The argument is a regex character class of digits, punctuation and symbol characters,
        // handed to limitTypedDigits for the cardholder-name field.
        textFieldName.limitTypedDigits("[\\d.,;:?!()\\[\\]{}\"'`+\\-*/=\u2260><\$\u20ac\u00a3\u00a5&@#\\\\|~_^%\u00a1\u00a1\u00bf\u203d\u2020\u2021\u2605\u201d\u00ab\u00bb\u201e\u201d\u2116\u00a2\u00a2\u20b9\u20b1\u2013\u2014\u00b7\u00b1\u2022\u221a\u03c0\u00f7\u00d7\u00a7\u2206\u00b0\u00a9\u00ae\u2122\u2713\u2039\u203a']")
        documentInfoView.limitDigits(20)
        phoneInformationView.limitDigits(20)

        // Lookups start only at six characters. For example, "4111" sends nothing, while "411111"
        // calls getCardInformation. The result comes back through onCardInfoStatusChange to
        // setUpEditText.
        textFieldNumber.setOnDebounce {
            if (it.length >= 6) {
                viewModel.getCardInformation(it)
            }
        }

        viewModel.setEditTextWatcher(textFieldNumber)

        // Each attach subscribes again and each detach clears the view model and drops its state
        // observers. The lazy view model object is kept across cycles, so a re-attached screen
        // keeps working with the same instance.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                subscribeViewModel()
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewModel.onCleared()
                viewModel.state.removeObservers(this@CardFormScreen)
            }
        })

        // scroll view behavior
        textFieldNumber.setScrollView(scrollView)
        // Each input gets the shared scroll view, which is the same one validateForm hands to
        // requestFocusJump.
        textFieldName.setScrollView(scrollView)
        textFieldEmail.setScrollView(scrollView)
        documentInfoView.setScrollView(scrollView)
        phoneInformationView.setScrollView(scrollView)
        textFieldState.setScrollView(scrollView)
        textFieldZipCode.setScrollView(scrollView)
        textFieldCity.setScrollView(scrollView)
        textFieldAddress.setScrollView(scrollView)
        cardDataStackView.setScrollView(scrollView)

        val tooltipShowCard = buildGeneralTooltip(context, context.getString(R.string.wallet_card_type_tooltip_message))

        // The two labels set here are the ones getCardTypeValue compares against, so changing
        // either string resource changes how the selection maps to CREDIT or DEBIT.
        switchCardType.setCheckedAndUncheckedText(
            context.getString(R.string.wallet_card_type_credit_option),
            context.getString(R.string.wallet_card_type_debit_option)
        )

        switchCardTypeTooltip.setOnClickListener {
            tooltipShowCard.showTooltip(it, ToolTipOrientation.DROPDOWN)
        }
    }

    /**
     * Called from init with the default of false, and again from setUpEditText for every detected
     * brand. Child index 0 of the CVV container is taken to be the input, and anything at index 1
     * is an icon added by an earlier call. It is removed first, so repeated calls keep a single
     * info icon.
     */
    private fun addTooltipCvv(isAmex: Boolean = false) {
        if (cardDataStackView.textFieldVerificationCode.backgroundContainer.childCount > 1) {
            cardDataStackView.textFieldVerificationCode.backgroundContainer.removeViewAt(1)
        }
        val tooltipCVV = createTooltipCvv(context, isAmex)
        tooltipCVV.setOnBalloonClickListener { _: View ->
            if (tooltipCVV.isShowing) {
                tooltipCVV.dismiss()
            }
        }
        val tooltipView = AppCompatImageView(context, null)
        // The icon is sized xlarge square with a large right margin, all taken from dimension
        // resources.
        val params = LinearLayout.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge),
            context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge)
        )
        params.rightMargin = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_large)
        tooltipView.setImageResource(R.drawable.ic_thin_info)
        cardDataStackView.textFieldVerificationCode.backgroundContainer.addView(tooltipView, params)
        tooltipCVV.bodyWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        tooltipView.setOnClickListener {
            tooltipCVV.showAlignBottom(tooltipView)
        }
    }

    /**
     * Only fields that are already visible are filled. That is why buildFormByRequiredFields calls
     * this after it has set the visibilities. Null address or email parts become empty strings, so
     * an old value in a visible field is overwritten.
     */
    private fun autoCompleteForm(customerPayer: CustomerPayer) {
        with(customerPayer) {
            if (textFieldEmail.visibility == View.VISIBLE) {
                textFieldEmail.setText(email.orEmpty())
            }
            if (documentInfoView.visibility == View.VISIBLE) {
                selectDocumentType()
            }
            if (phoneInformationView.visibility == View.VISIBLE) {
                // The phone number is copied only when hasOnlyNumbers accepts it. The prefix is
                // selected whenever the payer has a country code, whether or not the number was
                // copied.
                if (phone?.number.orEmpty().hasOnlyNumbers()) {
                    phoneInformationView.setText(phone?.number.orEmpty())
                }
                phone?.countryCode?.let { selectPhoneCode(it) }
            }
            if (textFieldAddress.visibility == View.VISIBLE) {
                textFieldAddress.setText(address?.addressLine1 ?: "")
            }
            if (textFieldState.visibility == View.VISIBLE) {
                textFieldState.setText(address?.state ?: "")
            }
            if (textFieldCity.visibility == View.VISIBLE) {
                textFieldCity.setText(address?.city ?: "")
            }
            if (textFieldZipCode.visibility == View.VISIBLE) {
                textFieldZipCode.setText(address?.zipCode ?: "")
            }
        }
    }

    /**
     * Runs on every state emission, so the same options are set again each time new data arrives.
     * Fields are only ever made visible here, never hidden again, except the document view and the
     * CVV, which are handled on explicit false.
     */
    private fun buildFormByRequiredFields() {
        if (requiredFields?.document == false) {
            documentInfoView.visibility = View.GONE
        } else {
            setUpDocumentFields()
        }

        // A null requiredFields or a null flag leaves the CVV field as it is. Only an explicit
        // false hides it.
        if (requiredFields?.securityCode == false) {
            cardDataStackView.handleCvvFieldVisibility(false)
        }

        if (requiredFields?.phone == true) {
            initPhoneSpinner()
            phoneInformationView.visibility = View.VISIBLE
        }

        if (requiredFields?.email == true) {
            textFieldEmail.visibility = View.VISIBLE
        }

        if (requiredFields?.billingAddress == true) {
            setUpCountries()
            textFieldAddress.visibility = View.VISIBLE
            textFieldState.visibility = View.VISIBLE
            spinnerCountry.visibility = View.VISIBLE
            textFieldCity.visibility = View.VISIBLE
            textFieldZipCode.visibility = View.VISIBLE
        }

        setUpImageView()
        setUpText()
        customerPayer?.let {
            autoCompleteForm(it)
        }
    }

    /**
     * Both requests complete through viewModel.state. Nothing here waits for them.
     */
    private fun getInitialData() {
        viewModel.getCountriesData()
        viewModel.getDocumentsData()
    }

    /**
     * The item code is "+" followed by the prefix name. For example, a prefix of 57 gives code
     * "+57" and the label "Name (+57)". getPhoneInformation later strips the "+" again. With no
     * countries yet, the option list is empty.
     */
    private fun initPhoneSpinner() {
        phoneInformationView.setOptions(
            when (val countries = countries) {
                null -> emptyList()
                else -> countries.map {
                    ListItem(
                        "+" + it.prefixPhone.name,
                        "${it.name} (+${it.prefixPhone.name})",
                        true,
                        regexValidation = it.prefixPhone.regexValidator,
                        alt = it.iconUrl
                    )
                }
            }
        )
    }

    /**
     * An empty code counts as valid, so the CVV is optional for vouchers. A non-empty code must
     * pass the regex, and a passing code also clears any error shown earlier.
     */
    private fun isCardCodeValidOnlyVoucher(): Boolean {
        val isValid = cardDataStackView.textFieldVerificationCode.text.isNotEmpty().takeIf { it }
            ?.let { cardDataStackView.textFieldVerificationCode.validateRegexHasNotError }
            ?.also {
                if (it) {
                    cardDataStackView.textFieldVerificationCode.cleanError()
                }
            } ?: true
        return isValid
    }

    /**
     * Vouchers use the lenient checks, while other card types must pass both regexes. The second
     * value is the container of the first failing field, or null when both pass. validateForm uses
     * it as the focus target.
     */
    private fun isCardDataValid(): Pair<Boolean, View?> {
        val stack = listOf(
            cardDataStackView.firstEditTextContainer to if(cardType == VOUCHER) isExpirationDateValidOnlyVoucher() else cardDataStackView.textFieldExpirationDate.validateRegexHasNotError,
            cardDataStackView.secondEditTextContainer to if(cardType == VOUCHER) isCardCodeValidOnlyVoucher() else cardDataStackView.textFieldVerificationCode.validateRegexHasNotError
        )
        val view = stack.firstOrNull { !it.second }?.first
        return stack.all { it.second } to view
    }

    /**
     * Same rule as the voucher CVV check: empty passes, otherwise the regex decides and a pass
     * clears the error.
     */
    private fun isExpirationDateValidOnlyVoucher(): Boolean {
        val isValid = cardDataStackView.textFieldExpirationDate.text.isNotEmpty().takeIf { it }
            ?.let { cardDataStackView.textFieldExpirationDate.validateRegexHasNotError }
            ?.also {
                if (it) {
                    cardDataStackView.textFieldExpirationDate.cleanError()
                }
            } ?: true
        return isValid
    }

    /**
     * A document type is selected only when both its code and its country match the payer and the
     * screen's country. The document number is filled even when no type matched.
     */
    private fun selectDocumentType() {
        documents?.firstOrNull {
            it.code == customerPayer?.document?.documentType && it.country == countryCode
        }?.let {
            val item = ListItem(it.code, it.description)
            documentInfoView.setSelectedItemComplete(item)
        }
        documentInfoView.setText(customerPayer?.document?.documentNumber ?: "")
    }

    private fun selectPhoneCode(countryCode: String) {
        phoneInformationView.setSelectedItem(countryCode)
    }

    /**
     * The country name is used as the item code. getAddressInformation relies on this when it maps
     * the selection back to a country code.
     */
    private fun setUpCountries() {
        spinnerCountry.setOptionsByCode(
            countries?.map { country ->
                ListItem(
                    country.name,
                    country.name.toString(),
                    true,
                    regexValidation = null,
                    alt = country.iconUrl
                )
            }.orEmpty()
        )
        // The preselection matches by country code but builds the item from the name, so it lines
        // up with the options set just above.
        if (countryCode != null) {
            val item = countries
                ?.firstOrNull { it.code == countryCode }
                ?.let { country ->
                    ListItem(
                        country.name,
                        country.name.toString(),
                        true,
                        regexValidation = null,
                        alt = country.iconUrl
                    )
                }
            if (item != null) {
                spinnerCountry.setSelectedItemByCode(item)
            }
        }
    }

    /**
     * Options are limited to documents whose country equals countryCode. When countryCode is null,
     * only documents with a null country match the filter.
     */
    private fun setUpDocumentFields() {
        documentInfoView.setOptions(
            documents?.filter { it.country == countryCode }?.map {
                ListItem(it.code, it.description)
            }.orEmpty()
        )
        documents?.also {
            documentInfoView.setOnSelectedItemListener(it, countryCode.orEmpty())
        }
    }

    private fun setUpImageView() {
        icon?.let { url ->
            imageViewForm.loadImageFromUrl(url)
        }
        textViewFormTitle.text = title
    }

    private fun setUpText() {
        with(context) {
            textViewSecurePayment.text = this.getYunoTag()
        }
    }

    /**
     * Shows or hides the credit/debit switch together with its tooltip.
     */
    private fun showSwitchCardType(shouldShow: Boolean) {
        switchCardType.isVisible = shouldShow
        switchCardTypeTooltip.isVisible = shouldShow
    }

    /**
     * onCardInfoStatusChange is passed through distinct() before reaching setUpEditText. The
     * installment stream is forwarded as it is. Both are subscribed again on every attach.
     */
    private fun subscribeViewModel() {
        // cardInformation
        viewModel.onCardInfoStatusChange.distinct().subscribe { this.setUpEditText(it) }

        // installments
        viewModel.onInstallmentStatusChange.subscribe { this.setInstallments(it) }

        // observe data fetching
        viewModel.state.observe(
            this@CardFormScreen,
            Observer { state ->
                documents = state.documentsData
                // Both lists are stored before the rebuild because the document, phone and country
                // setup steps read these fields.
                countries = state.countriesData
                buildFormByRequiredFields()
            }
        )
    }

    /**
     * Copies the brand, IIN, issuer and type into public fields for the subclass to read. It then
     * retunes the CVV field.
     */
    open fun setUpEditText(status: CardScreenStatus) {
        textFieldNumber.setUpView(status.cardBrandInfo)
        cardType = status.cardType
        cardIin = status.iin
        cardBrand = status.cardBrand
        issuerCode = status.issuerCode
        issuerName = status.issuerName

        // With no brand detected, the CVV goes back to the default 3- or 4-digit regex and error,
        // and the tooltip icon is not rebuilt. A detected brand supplies its own regex, and only
        // the exact name "AMERICAN_EXPRESS" picks the Amex error text and tooltip.
        when (val cardBrandInfo = status.cardBrandInfo) {
            null -> {
                cardDataStackView.textFieldVerificationCode.setErrorText(context.getString(R.string.card_cvv_error))
                cardDataStackView.textFieldVerificationCode.setRegex("^[0-9]{4}|^[0-9]{3}$")
            }
            else -> {
                cardDataStackView.textFieldVerificationCode.setErrorText(
                    when {
                        cardBrandInfo.name == "AMERICAN_EXPRESS" -> context.getString(R.string.card_amex_cvv_error)
                        else -> context.getString(R.string.card_cvv_error)
                    }
                )
                cardDataStackView.textFieldVerificationCode.setRegex(cardBrandInfo.verificationCodeRegex)
                addTooltipCvv(isAmex = cardBrandInfo.name == "AMERICAN_EXPRESS")
            }
        }

        cardIsValidated = status.cardValidated
        textVoucherType.isVisible = status.cardType == VOUCHER
        // The CVV field is hidden when the brand name is exactly "UATP" or when the required
        // fields mark the security code as not required. Otherwise a null brand keeps it visible.
        cardDataStackView.handleCvvFieldVisibility(requiredFields?.securityCode != false && !status.cardBrandInfo?.name.equals("UATP", ignoreCase = false))
        cardDataStackView.setIsVoucherType(status.cardType == VOUCHER)
        // The credit/debit switch appears only for Brazilian cards that are not vouchers, and only
        // when the view model does not limit the screen to credit cards.
        showSwitchCardType(!viewModel.onlyCreditCardType && status.countryCode == "BR" && status.cardType != VOUCHER)
        if (cardDataStackView.textFieldExpirationDate.text.isNotEmpty()) {
            val (isFormValid, firstInvalidView) = isCardDataValid()
        }
    }

    open fun setInstallments(status: InstallmentStatus) = Unit

    /**
     * This only stores values. They take effect on the next state emission, so it must be called
     * before the view is attached for the first build to use them.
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
    fun setUpView(
        requiredFields: FieldsRequired? = null, fieldsRequired: FieldsRequired? = null, countryCode: String? = null,
        customerData: CustomerPayer? = null, customerPayerPayment: CustomerPayer? = null, viewTitle: String? = null,
        type: String? = null, endIconUrl: String? = null, image: String? = null,
    ) = setUpView(
        requiredFields = requiredFields ?: fieldsRequired, countryCode = countryCode, customerPayer = customerData ?: customerPayerPayment,
        formTitle = viewTitle ?: type.orEmpty(), formIcon = endIconUrl ?: image.orEmpty(),
    )

    fun validateForm(): Boolean {
        // Every validator in the list below runs while the list is built, before the first failure
        // is searched for.
        val (isFormValid, firstInvalidView) = isCardDataValid()
        val stack = mutableListOf(
            textFieldNumber to textFieldNumber.validateRegexHasNotError,
            firstInvalidView to isFormValid,
            textFieldName to textFieldName.validateRegexHasNotError,
            documentInfoView to documentInfoView.validateRegexHasNotError,
            textFieldAddress to textFieldAddress.validateRegexHasNotError,
            textFieldState to textFieldState.validateRegexHasNotError,
            textFieldCity to textFieldCity.validateRegexHasNotError,
            textFieldZipCode to textFieldZipCode.validateRegexHasNotError,
            phoneInformationView to phoneInformationView.validateRegexHasNotError,
            textFieldEmail to textFieldEmail.validateRegexHasNotError
        )

        // Focus jumps to the first failing entry in list order: number, expiry/CVV container,
        // name, document, address fields, phone, then email.
        val firstInvalid = stack.firstOrNull { !it.second }
        firstInvalid?.first?.also { it.requestFocusJump(scrollView) }

        return stack.all { it.second }
    }

    /**
     * Returns null when the CVV field is hidden or empty. The text is trimmed after the emptiness
     * check, so input made only of spaces returns an empty string instead of null.
     */
    val securityCode: String? get() {
        val code =
            if (cardDataStackView.textFieldVerificationCode.visibility == View.VISIBLE &&
                cardDataStackView.textFieldVerificationCode.text.isNotEmpty()
            ) cardDataStackView.textFieldVerificationCode.text.trim() else null
        return code
    }

    /**
     * The selected item's text has its leading "+" removed. For example, "+57" becomes countryCode
     * "57".
     */
    val phoneInformation: Phone? get() {
        return if (phoneInformationView.visibility == View.VISIBLE) {
            Phone(
                number = phoneInformationView.text,
                countryCode = phoneInformationView.selectedItem.toString().removePrefix("+")
            )
        } else {
            null
        }
    }

    val emailInformation: String? get() {
        return if (textFieldEmail.visibility == View.VISIBLE) {
            textFieldEmail.text
        } else {
            null
        }
    }

    /**
     * Matches on the selected description and the screen's country. When several documents match,
     * the last one in the list wins, and when none matches the result is an empty string.
     */
    val documentTypeCode: String get() {
        var code = ""
        documents?.forEach { item ->
            if (item.description == documentInfoView.selectedItemComplete?.description && item.country == countryCode) {
                code = item.code
            }
        }
        return code
    }

    val documentNumber: String? get() {
        return if (documentInfoView.visibility == View.VISIBLE) {
            documentInfoView.text
        } else {
            null
        }
    }

    /**
     * Any checked text other than the credit label, including a switch that was never shown, gives
     * "DEBIT".
     */
    val cardTypeValue: String get() {
        return if (switchCardType.checkedText ==
            context.getString(R.string.wallet_card_type_credit_option)
        ) {
            "CREDIT"
        } else {
            "DEBIT"
        }
    }

    /**
     * The spinner's selected code is a country name, as built in setUpCountries. The first country
     * whose name equals that code supplies countryId, which stays empty when nothing
     * matches. The district is always sent empty.
     */
    val addressInformation: Address? get() {
        return if (textFieldAddress.visibility == View.VISIBLE) {
            val address = textFieldAddress.text
            val countryId = countries?.firstOrNull {
                spinnerCountry.getSelectedItemByCode()?.code == it.name
            }?.code.orEmpty()
            val city = textFieldCity.text
            val zipCode = textFieldZipCode.text
            val state = textFieldState.text
            val district = ""
            Address(
                address,
                district,
                countryId,
                city,
                state,
                zipCode
            )
        } else {
            null
        }
    }

    /**
     * Makes the secure-payment label focusable and gives it focus, so focus leaves whichever input
     * had it.
     */
    fun clearScreenFocus() {
        with(textViewSecurePayment) {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    companion object {
        /**
         * Compared with the cardType carried by each card-information status.
         */
        private const val VOUCHER = "VOUCHER"
    }
}
