/*
 * A selectable card-payment row that inflates a form of card, cardholder, document, phone, address
 * and email fields and shows only those the payment method's required fields ask for. Each text
 * change calls updatePaymentInformation, which reads the visible fields into cardModel,
 * customerModel and installmentsModel and then fires informationHasChanged. Gaining focus in any
 * field calls setChecked(true), so typing anywhere selects this row. A CardScreenViewModel loads
 * countries, documents, card IIN data and installments; its results are handled only after the
 * view is attached, when subscribeViewModel registers observers, and those observers are removed
 * on detach. setUpView should run before the view model state arrives, because fieldsRequired
 * decides which fields setUpFields reveals.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.skydoves.balloon.Balloon
import com.valrenix.components.extensions.ToolTipOrientation
import com.valrenix.components.extensions.buildGeneralTooltip
import com.valrenix.components.extensions.cleanAndUpperCase
import com.valrenix.components.extensions.createTooltipCvv
import com.valrenix.components.extensions.requestFocusJump
import com.valrenix.components.extensions.showTooltip
import com.valrenix.data.model.CountryModel
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.hasOnlyNumbers
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.data.model.UserDocumentModel
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.screens.CardScreenStatus
import com.valrenix.payments.features.base.ui.screens.InstallmentStatus
import com.valrenix.payments.features.base.ui.views.CardNumberEditText
import com.valrenix.payments.features.base.ui.views.CustomYunoSwitch
import com.valrenix.payments.features.base.ui.views.ListItem
import com.valrenix.payments.features.base.ui.views.SpinnerSearchFieldItemView
import com.valrenix.payments.features.base.ui.views.TextFieldItemView
import com.valrenix.payments.features.base.viewModels.CardScreenViewModel
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.FieldsRequired
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.models.PaymentMethodModel
import com.valrenix.payments.network.services.cardIIn.models.InstallmentsModel
import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.Document
import com.valrenix.payments.network.services.payments.models.Phone
import drawables.toDrawable
import io.reactivex.disposables.CompositeDisposable

/**
 * The row takes a LifecycleOwner and delegates its own LifecycleOwner role to it, so it can pass
 * itself to LiveData.observe and removeObservers.
 */
class PaymentMethodDeployedCardItem @JvmOverloads constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    attrs: AttributeSet? = null
): LinearLayout(context, attrs), LifecycleOwner by lifecycleOwner{

    /**
     * Invoked as the last step of every updatePaymentInformation call, after all three models have
     * been rebuilt.
     */
    internal var informationHasChanged: (() -> Unit)? = null
    /**
     * Inflated with no parent and added to this LinearLayout in init. The field lookups below read
     * from it, so it must stay declared above them, because property initializers run in order.
     */
    private val view: View = View.inflate(context, R.layout.payment_method_deployed_card_item, null)

    /**
     * Assigned by setUpView and otherwise not read here.
     */
    internal var paymentModel: PaymentMethodModel? = null

    /**
     * Holds a single listener; setChecked notifies it for both selection and deselection.
     */
    private var listener: OnCheckedChangeListener? = null
    private val subscriptions = CompositeDisposable()
    private val root = view.findViewById<ConstraintLayout>(R.id.constraintLayout_root)
    private val imageIcon = view.findViewById<ImageView>(R.id.imageView_logo)
    private val paymentTitle = view.findViewById<TextView>(R.id.textView_name)
    private val textFieldNumber: CardNumberEditText = view.findViewById(R.id.textField_number)
    /**
     * Public so that callers can reach the expiry and verification-code fields directly.
     */
    val cardDataStackView: CardDataStackView = view.findViewById(R.id.cardDataStackView)
    private val textFieldName: TextFieldItemView = view.findViewById(R.id.textField_name)
    private val documentInfoView: DocumentInformationView = view.findViewById(R.id.layout_document_info_card)
    private val spinnerInstallments: SpinnerSearchFieldItemView = view.findViewById(R.id.spinner_installments)
    private val shimmerInstallments: ShimmerFrameLayout = view.findViewById(R.id.shimmer_installments)
    private val saveCardCheckBox: AppCompatCheckBox = view.findViewById(R.id.checkBox_save_card)
    private val textFieldAddress: TextFieldItemView = view.findViewById(R.id.textField_address)
    /**
     * Public like cardDataStackView; it is shown only when the phone field is required.
     */
    val phoneInformationView: PhoneInformationView = view.findViewById(R.id.layout_phone_information)
    private val spinnerCountry: SpinnerSearchFieldItemView = view.findViewById(R.id.spinner_country)
    private val textVoucherType : TextView = view.findViewById(R.id.textView_voucher_copy)
    private val textFieldState: TextFieldItemView = view.findViewById(R.id.textField_state)
    private val textFieldCity: TextFieldItemView = view.findViewById(R.id.textField_city)
    private val textFieldZipCode: TextFieldItemView = view.findViewById(R.id.textField_zip_code)
    private val textFieldEmail: TextFieldItemView = view.findViewById(R.id.textField_email)
    private val switchCardType: CustomYunoSwitch = view.findViewById(R.id.switch_cardType)
    private val switchCardTypeTooltip: ImageView = view.findViewById(R.id.switch_tooltip)


    // Resolved from the injector: a stored instance, a creator whose result is stored, or a factory
    private val checkoutModel: CheckoutModel = getInjector(context).let { injector ->
        val name = CheckoutModel::class.java.name
        if (injector.instances.containsKey(name)) {
            injector.instances[name] as CheckoutModel
        } else if (injector.creators.containsKey(name)) {
            // The creator runs only once; its result is stored in instances, so later lookups take
            // the first branch and get the same object.
            val instance = (injector.creators[name] as () -> Any?).invoke()
            injector.instances[name] = instance
            instance as CheckoutModel
        } else if (injector.factories.containsKey(name)) {
            (injector.factories[name] as () -> Any?).invoke() as CheckoutModel
        } else {
            // Construction fails here when no CheckoutModel is registered, so the row cannot exist
            // without one.
            throw Exception("Object not injected " + CheckoutModel::class.java.name)
        }
    }
    /**
     * Callers may set this before the view model state arrives so that setUpFields can prefill the
     * form from it. Note that the setChecked(false) in init and every edit replace it with a
     * CustomerPayer built from the form, and that object carries no name.
     */
    internal var customerModel: CustomerPayer? = null
    /**
     * Rebuilt by getInstallments on every update; it is null whenever the installments spinner is
     * hidden.
     */
    internal var installmentsModel: InstallmentsInformation? = null
    internal var cardModel: PaymentCardInformation? = null

    // Countries
    private var countries: List<CountryModel>? = null
    /**
     * Filled by initPhoneSpinner with "+" and the phone prefix of the checkout country; it stays
     * empty when no country matches.
     */
    private var currentCountryPhoneCode: String = ""

    // Voucher card detection
    private var cardIin: String? = null
    /**
     * These are copied from the latest CardScreenStatus in setUpEditText and sent with cardModel.
     * When cardType is "VOUCHER", an empty expiry date or verification code passes validation.
     */
    private var cardBrand: String? = null
    private var cardType: String? = null
    private var cardIssuerCode: String? = null
    private var cardIssuerName: String? = null
    private var cardIsValidated: Boolean = false

    //Documents
    private var documents: List<UserDocumentModel>? = null
    /**
     * The last card status received; turning the card-type switch on reuses its IIN, type and
     * issuer to fetch installments again.
     */
    private var currentStatus: CardScreenStatus? = null
    /**
     * Set from the payment method in setUpView. While it is null the document field still goes
     * through setup, because only an explicit false hides it, and the phone, email and address
     * fields stay hidden.
     */
    private var fieldsRequired: FieldsRequired? = null

    /**
     * Lazy, so the view model is created on first use, which is getInitialData in init.
     */
    private val viewModel by lazy {
        CardScreenViewModelProvider(
            context = context
        ).invoke()
    }

    /**
     * getInitialData starts the countries and documents requests before the listeners exist.
     * setChecked(false) then runs updatePaymentInformation once, so the models hold values before
     * any input.
     */
    init{
        getInitialData()
        orientation = VERTICAL
        addView(view)
        addListeners()
        setChecked(false)
        // Default verification-code pattern meaning three or four digits, for example "123" or
        // "1234". setUpEditText replaces it with the brand's own regex once the brand is known.
        cardDataStackView.textFieldVerificationCode.setRegex("^[0-9]{4}|^[0-9]{3}\$")
        addTooltipCvv()
        // The save checkbox appears only when the SDK config enables card saving.
        // updatePaymentInformation checks the same flag, so a hidden checkbox never sets the save
        // preference.
        this.saveCardCheckBox.visibility = if (Yuno.getInstance(context).config.saveCardEnabled) VISIBLE
        else GONE
    }

    /**
     * Wires every input the same way: a text change rebuilds the models, and gaining focus marks
     * this row as selected. The card-number debounce, view model hooks, attach handling and
     * card-type switch are set up here too.
     */
    private fun addListeners(){
        textFieldName.limitDigits(50)
        // Passes a regex character class of digits, punctuation and symbols to the name field's
        // typing limit, along with a 50-character length cap.
        textFieldName.limitTypedDigits("[\\d.,;:?!()\\[\\]{}\"'`+\\-*/=\u2260><\$\u20ac\u00a3\u00a5&@#\\\\|~_^%\u00a1\u00a1\u00bf\u203d\u2020\u2021\u2605\u201d\u00ab\u00bb\u201e\u201d\u2116\u00a2\u00a2\u20b9\u20b1\u2013\u2014\u00b7\u00b1\u2022\u221a\u03c0\u00f7\u00d7\u00a7\u2206\u00b0\u00a9\u00ae\u2122\u2713\u2039\u203a']")
        cardDataStackView.textFieldExpirationDate.setTextHasChanged { updatePaymentInformation() }
        cardDataStackView.textFieldExpirationDate.setFocusWatcher {
            if (it) this.setChecked(true)
        }
        textFieldNumber.setTextHasChanged { updatePaymentInformation() }
        textFieldNumber.setFocusWatcher {
            if (it) this.setChecked(true)
        }
        textFieldName.setTextHasChanged { updatePaymentInformation() }
        textFieldName.setFocusWatcher {
            if (it) this.setChecked(true)
        }
        textFieldAddress.setFocusWatcher {
            if (it) this.setChecked(true)
        }
        textFieldAddress.setTextHasChanged { updatePaymentInformation() }
        textFieldCity.setFocusWatcher {
            if (it) this.setChecked(true)
        }
        textFieldCity.setTextHasChanged { updatePaymentInformation() }
        textFieldState.setFocusWatcher {
            if (it) this.setChecked(true)
        }
        textFieldState.setTextHasChanged { updatePaymentInformation() }
        textFieldZipCode.setFocusWatcher {
            if (it) this.setChecked(true)
        }
        textFieldZipCode.setTextHasChanged { updatePaymentInformation() }
        textFieldEmail.setFocusWatcher {
            if (it) this.setChecked(true)
        }
        textFieldEmail.setTextHasChanged { updatePaymentInformation() }
        documentInfoView.setTextHasChanged { updatePaymentInformation() }
        phoneInformationView.setFocusWatcher {
            if (it) this.setChecked(true)
        }
        phoneInformationView.setTextHasChanged{ updatePaymentInformation() }
        documentInfoView.setFocusWatcher {
            if (it) this.setChecked(true)
        }
        // The documents list is assigned only in the state observer, so it is still null when init
        // runs; setUpDocumentFields registers the listener once the data arrives.
        if (documents != null){
            documentInfoView.setOnSelectedItemListener(documents!!, checkoutModel.countryCode)
        }
        cardDataStackView.textFieldVerificationCode.setTextHasChanged { updatePaymentInformation() }
        cardDataStackView.textFieldVerificationCode.setFocusWatcher {
            if (it) this.setChecked(true)
        }
        // Card info is looked up only once the debounced text is at least six characters long. For
        // example, "411111" triggers a lookup and "4111" does not; the result arrives through
        // onCardInfoStatusChange.
        textFieldNumber.setOnDebounce {
            if (it.length >= 6){
                viewModel.getCardInformation(it)
            }
        }
        viewModel.setEditTextWatcher(textFieldNumber)
        // Subscriptions follow the attach cycle: attaching subscribes, and detaching releases the
        // subscriptions, clears the view model and removes the state observer owned by this row.
        // Each re-attach subscribes again.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
                subscribeViewModel()
            }

            override fun onViewDetachedFromWindow(v: View) {
                subscriptions.clear()
                viewModel.onCleared()
                viewModel.state.removeObservers(this@PaymentMethodDeployedCardItem)
            }

        })
        // Tapping anywhere on the row selects it and moves focus to the card number.
        root.setOnClickListener {
            this.setChecked(true)
            textFieldNumber.requestFocus()
        }
        saveCardCheckBox.setOnClickListener {
            setChecked(true)
        }

        // Picking an installment option rebuilds installmentsModel through
        // updatePaymentInformation.
        spinnerInstallments.setOnItemByCodeSelected { _, _, _ ->
            updatePaymentInformation()
        }
        // Switching to credit fetches installments and card info again for the last status,
        // passing true as the final flag. The spinner is shown only when the switch is on and
        // options already exist; otherwise it is hidden, so getInstallments returns null.
        switchCardType.setOnCheckedChangeListener { isChecked, _ ->
            if (isChecked) {
                currentStatus?.let{
                    viewModel.getInstallmentsInformationAndCardInfo(
                        it.iin ?: "",
                        it.cardType ?: "",
                        it.issuerName ?: "",
                        it.issuerCode ?: "",
                        checkoutModel.checkoutSession,
                        true
                    )
                }
            }

            val shouldShowInstallments = isChecked && spinnerInstallments.getOptionsByCode().isNotEmpty()
            spinnerInstallments.visibility = if (shouldShowInstallments) VISIBLE else GONE
            updatePaymentInformation()
        }

        val tooltipMessage = context.getString(R.string.wallet_card_type_tooltip_message)
        // The tooltip is built once and reused on every tap of the info icon.
        val tooltip = buildGeneralTooltip(context, tooltipMessage)

        val yesOption = context.getString(R.string.wallet_card_type_credit_option)
        val noOption = context.getString(R.string.wallet_card_type_debit_option)

        // The checked text is the credit option and the unchecked text is debit; getCardTypeValue
        // compares against the credit string to pick "CREDIT" or "DEBIT".
        switchCardType.setCheckedAndUncheckedText(yesOption,noOption)
        switchCardTypeTooltip.setOnClickListener {
            tooltip.showTooltip(it, toolTipOrientation = ToolTipOrientation.DROPDOWN)
        }
    }

    /**
     * Shows or hides the switch and its info icon together.
     */
    private fun addSwitchCardType(isVisible: Boolean){
        switchCardType.visibility = if (isVisible) VISIBLE else GONE
        switchCardTypeTooltip.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Called again on every brand change. It removes any view at index 1 of the verification-code
     * container first, so the info icon is replaced rather than stacked.
     */
    private fun addTooltipCvv(isAmex: Boolean = false){
        if (cardDataStackView.textFieldVerificationCode.backgroundContainer.childCount > 1) {
            cardDataStackView.textFieldVerificationCode.backgroundContainer.removeViewAt(1)
        }

        val tooltip = createTooltipCvv(context, isAmex)

        tooltip.setOnBalloonClickListener { _: View -> tooltip.dismiss() }
        val imageView = AppCompatImageView(context, null)
        // The icon is a square of the xlarge spacing, with a right margin of the large spacing.
        val layoutParams = LinearLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge), context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge))
        layoutParams.rightMargin = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_large)
        imageView.setImageResource(R.drawable.ic_thin_info)
        cardDataStackView.textFieldVerificationCode.backgroundContainer.addView(imageView,layoutParams)

        tooltip.bodyWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED

        imageView.setOnClickListener {
            tooltip.showAlignBottom(imageView)
        }
    }

    /**
     * Fills only the fields that are already visible, so setUpFields must reveal fields before it
     * calls this. The phone number is filled only if it holds just digits: "5551234" is copied,
     * while "+55 11 5551" is skipped.
     */
    private fun autoCompleteForm(customerModel: CustomerPayer) {
        customerModel.name?.let { textFieldName.setText(it) }
        if (textFieldEmail.isVisible) textFieldEmail.setText(customerModel.email ?: "")
        if (documentInfoView.isVisible) selectDocumentType()
        if (phoneInformationView.isVisible){
            if ((customerModel.phone?.number ?: "").hasOnlyNumbers())
                phoneInformationView.setText(customerModel.phone?.number ?: "")
            customerModel.phone?.countryCode?.let {
                this.selectPhoneCode(it)
            }
        }
        if (textFieldAddress.isVisible) textFieldAddress.setText(
            customerModel.address?.addressLine1 ?: ""
        )
        if (textFieldState.isVisible) textFieldState.setText(customerModel.address?.state ?: "")
        if (textFieldCity.isVisible) textFieldCity.setText(customerModel.address?.city ?: "")
        if (textFieldZipCode.isVisible) textFieldZipCode.setText(customerModel.address?.zipCode ?: "")
    }

    /**
     * Runs when the row is deselected, so no field in an unselected row keeps focus.
     */
    private fun clearAllFocus(){
        cardDataStackView.textFieldExpirationDate.clearTextFocus()
        textFieldNumber.clearTextFocus()
        textFieldName.clearTextFocus()
        documentInfoView.clearTextFocus()
        cardDataStackView.textFieldVerificationCode.clearTextFocus()
        textFieldAddress.clearTextFocus()
        textFieldCity.clearTextFocus()
        textFieldState.clearTextFocus()
        textFieldZipCode.clearTextFocus()
        textFieldEmail.clearTextFocus()
        phoneInformationView.clearTextFocus()
    }

    /**
     * Each installment becomes a ListItem whose code is the installment count, whose description
     * is the placeholder string and whose id is the plan code. For example, counts 1, 3 and 6
     * under plan "P1" give three options with "1" selected. When the result is null the old
     * options remain but the spinner is hidden.
     */
    private fun createAndUpdateSpinnerItems(
        installmentResults: InstallmentsModel?,
    ){
        val spinnerInstallmentsItems = installmentResults?.installment?.map{
            ListItem(it.installment, context.getString(R.string.installments_placeholder), id = installmentResults.code)
        }
        spinnerInstallmentsItems?.let { list ->
            val mappedOptions = list.map {
                ListItem(
                    code = it.code,
                    description = it.description,
                    id = it.id
                )
            }
            this.spinnerInstallments.setOptionsByCode(mappedOptions)
            this.spinnerInstallments.setSelectedItemByCode(mappedOptions.firstOrNull())
        }
        this.spinnerInstallments.visibility = if (spinnerInstallmentsItems?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    /**
     * Returns null for a hidden field, so hidden inputs never reach CustomerPayer.
     */
    private fun getDocumentNumber(): String?{
        return if (this.documentInfoView.isVisible) this.documentInfoView.getText() else null
    }

    private fun getEmailInformation(): String?{
        return if (this.textFieldEmail.isVisible) this.textFieldEmail.getText() else null
    }

    /**
     * Both results come back through viewModel.state, which is observed only after attach.
     */
    private fun getInitialData(){
        viewModel.getCountriesData()
        viewModel.getDocumentsData()
    }

    /**
     * Parses the selected code as the installment count and uses the item id as the plan. For
     * example, code "3" with id "P1" gives value 3 and plan "P1". It returns null while the
     * spinner is hidden.
     */
    private fun getInstallments(): InstallmentsInformation?{
        var installmentsModel: InstallmentsInformation? = null
        if (this.spinnerInstallments.isVisible){
            val installmentLabel = this.spinnerInstallments.getSelectedItemByCode()?.code ?: ""
            val installments = installmentLabel.toInt()
            val plan = this.spinnerInstallments.getSelectedItemByCode()?.id ?: ""
            val cardsInstallmentsModel = InstallmentsInformation(
                value = installments,
                plan = plan
            )
            installmentsModel = cardsInstallmentsModel
        }
        return installmentsModel
    }

    /**
     * Compares the switch's visible text with the localized credit label; any other text maps to
     * "DEBIT".
     */
    private fun getCardTypeValue() : String {
        return if(this.switchCardType.getCheckedText() == context.getString(R.string.wallet_card_type_credit_option)) "CREDIT" else "DEBIT"
    }

    /**
     * Matches on description rather than code, and the last match in documents wins. It returns ""
     * when nothing matches or documents is null.
     */
    private fun getDocumentTypeCode(): String{
        var code = ""
        documents?.forEach {
            if (it.description == this.documentInfoView.selectedItemComplete?.description){
                code = it.code
            }
        }
        return code
    }

    /**
     * The "+" is stripped from the selected prefix, so "+55" is sent as "55".
     */
    private fun getPhoneInformation() : Phone?{
        var phone: Phone? = null
        if (this.phoneInformationView.isVisible)
            phone = Phone(
                this.phoneInformationView.getText(),
                this.phoneInformationView.getSelectedItem().toString().removePrefix("+")
            )
        return phone
    }

    private fun getSecurityCode(): String?{
        return if (this.cardDataStackView.textFieldVerificationCode.isVisible) this.cardDataStackView.textFieldVerificationCode.getText() else null
    }

    /**
     * Builds phone-code options from countries, using "+prefix" as the code and "name (+prefix)"
     * as the label. While mapping, it records the checkout country's prefix and then preselects
     * it.
     */
    private fun initPhoneSpinner(){
        this.phoneInformationView.setOptions(
            this.countries?.map {
                if (this.checkoutModel.countryCode == it.code)
                    this.currentCountryPhoneCode = "+" + it.prefixPhone.name
                ListItem("+" + it.prefixPhone.name,
                    "${it.name} (+${it.prefixPhone.name})",
                    regexValidator = it.prefixPhone.regexValidator,
                    isPhoneCode = true,
                    iconImage = it.iconUrl)
            } ?: listOf()
        )
        if (currentCountryPhoneCode.isNotEmpty()){
            // The recorded code is passed without its "+".
            this.selectPhoneCode(this.currentCountryPhoneCode.removePrefix("+"))
        }
    }

    /**
     * For vouchers an empty code is accepted; a filled code must pass the regex, and its error is
     * cleared when it does.
     */
    private fun isCardCodeValidOnlyVoucher(): Boolean {
        if (cardDataStackView.textFieldVerificationCode.getText().isEmpty())
            return true
        val isValid = cardDataStackView.textFieldVerificationCode.validateRegexHasNotError
        if (isValid) cardDataStackView.textFieldVerificationCode.cleanError()
        return isValid

    }

    /**
     * Pairs each card-data container with its validity. It returns true only if both pass, plus
     * the first failing container; expiry is checked before the verification code.
     */
    private fun isCardDataValid(): Pair<Boolean, View?> {
        val cardFields = listOf(
            Pair(
                cardDataStackView.firstEditTextContainer,
                if (cardType == "VOUCHER") {
                    isExpirationDateValidOnlyVoucher()
                } else {
                    cardDataStackView.textFieldExpirationDate.validateRegexHasNotError
                }
            ),
            Pair(
                cardDataStackView.secondEditTextContainer,
                if (cardType == "VOUCHER") {
                    isCardCodeValidOnlyVoucher()
                } else {
                    cardDataStackView.textFieldVerificationCode.validateRegexHasNotError
                }
            ),
        )
        // Null when both card-data fields are valid.
        val errorContainer = cardFields.find { !it.second }?.first

        return Pair(cardFields.all { it.second }, errorContainer)
    }

    /**
     * Same rule as for the voucher verification code: empty passes, and a filled value must match
     * the regex.
     */
    private fun isExpirationDateValidOnlyVoucher(): Boolean {
        if (cardDataStackView.textFieldExpirationDate.getText().isEmpty())
            return true
        val isValid = cardDataStackView.textFieldExpirationDate.validateRegexHasNotError
        if (isValid) cardDataStackView.textFieldExpirationDate.cleanError()
        return isValid
    }

    /**
     * The document type is selected only when both the customer's type code and the checkout
     * country match. The number is set either way, and is "" when there is none.
     */
    private fun selectDocumentType(){
        val userDocument = documents?.find { userDocument -> userDocument.code == customerModel?.document?.documentType
                && userDocument.country == checkoutModel.countryCode }
        userDocument?.let {
            this.documentInfoView.selectedItemComplete = ListItem(it.code, it.description)
        }
        this.documentInfoView.setText(this.customerModel?.document?.documentNumber ?: "")
    }

    private fun selectPhoneCode(phoneCode: String){
        this.phoneInformationView.setSelectedItem(phoneCode)
    }

    /**
     * The items are set before the loading flag is applied, so when loading ends the spinner keeps
     * the visibility chosen from the new items.
     */
    internal fun setInstallments(status: InstallmentStatus){
        this.createAndUpdateSpinnerItems(status.installments)
        shimmerInstallmentsVisibility(status.isLoading)
    }

    /**
     * Country labels are "icon name" with an empty description. getAddressInformation maps a
     * selected label back to a country by checking that it contains both the icon and the name.
     */
    private fun setUpCountries(countryCode: String? = null){
        this.spinnerCountry.setOptionsByCode(countries?.map {
            ListItem("${it.icon} ${it.name}", "", false, regexValidator = null)
        } ?: listOf())
        if (countryCode != null){
            countries?.find { country -> country.code == countryCode }?.let {
                this.spinnerCountry.setSelectedItemByCode(ListItem("${it.icon} ${it.name}", "", false, regexValidator = null))
            }
        }
    }

    /**
     * Offers only the document types whose country equals the checkout country.
     */
    private fun setUpDocumentFields(){
        this.documentInfoView.setOptions(documents?.filter { it.country == checkoutModel.countryCode }?.map { ListItem(it.code, it.description) } ?: listOf())
        if (documents != null)
            this.documentInfoView.setOnSelectedItemListener(documents!!, checkoutModel.countryCode)
    }

    /**
     * Applies a card-info result to the form. Brand "UATP" hides the verification code, and
     * "AMERICAN_EXPRESS" gets the Amex tooltip. With no brand the field stays visible and keeps
     * its previous regex. The status fields are copied for updatePaymentInformation to use.
     */
    internal fun setUpEditText(currentStatus: CardScreenStatus){
        textFieldNumber.setUpView(currentStatus.cardBrandInfo)
        currentStatus.cardBrandInfo?.let{
            cardDataStackView.textFieldVerificationCode.visibility = if (it.name != "UATP") VISIBLE else GONE
            cardDataStackView.textFieldVerificationCode.setRegex(it.verificationCodeRegex)
            addTooltipCvv(isAmex = it.name == "AMERICAN_EXPRESS")
        } ?: run {
            cardDataStackView.textFieldVerificationCode.visibility = VISIBLE
        }
        this.currentStatus = currentStatus
        switchCardType.setCurrentType(currentStatus.cardType ?: "")

        cardIsValidated = currentStatus.cardValidated
        cardType = currentStatus.cardType
        cardIssuerCode = currentStatus.issuerCode
        cardIssuerName = currentStatus.issuerName
        cardType = currentStatus.cardType
        cardIin = currentStatus.iin
        cardBrand = currentStatus.cardBrand

        // Installments are requested only when the payment method requires them; the result
        // arrives through onInstallmentStatusChange.
        if (fieldsRequired?.installments == true){
            viewModel.getInstallmentsInformationAndCardInfo(
                currentStatus.iin?: "",
                currentStatus.cardType ?: "",
                currentStatus.issuerName ?: "",
                currentStatus.issuerCode ?: "",
                this.checkoutModel.checkoutSession
            )
        }

        val onlyCreditCardType = viewModel.onlyCreditCardType
        val currentCountry = currentStatus.countryCode
        val cardType = currentStatus.cardType
        // The credit/debit switch shows only when credit is not forced, the country is "BR" and
        // the card is not a voucher. For example, a BR debit card shows it, while any card in
        // another country hides it.
        addSwitchCardType(!(onlyCreditCardType || currentCountry != "BR" || cardType == "VOUCHER"))
        cardDataStackView.setIsVoucherType(currentStatus.cardType == "VOUCHER")

        this.textVoucherType.visibility = if (currentStatus.cardType == "VOUCHER") View.VISIBLE else View.GONE
    }

    /**
     * Runs on every state emission. The document field is hidden only on an explicit false, while
     * phone, email and address appear only on an explicit true. This method never hides them again
     * once shown. The prefill runs last, so the revealed fields can be filled.
     */
    private fun setUpFields(){
        if (fieldsRequired?.document == false) {
            this.documentInfoView.visibility = View.GONE
        } else {
            this.setUpDocumentFields()
        }
        if (fieldsRequired?.phone == true){
            this.initPhoneSpinner()
            this.phoneInformationView.visibility = View.VISIBLE
        }
        if (fieldsRequired?.email == true){
            this.textFieldEmail.visibility = View.VISIBLE
        }
        if (fieldsRequired?.billingAddress == true){
            this.setUpCountries(checkoutModel.countryCode)
            this.textFieldAddress.visibility = View.VISIBLE
            this.textFieldState.visibility = View.VISIBLE
            this.spinnerCountry.visibility = View.VISIBLE
            this.textFieldCity.visibility = View.VISIBLE
            this.textFieldZipCode.visibility = View.VISIBLE
        }
        if (fieldsRequired?.securityCode == false){
           cardDataStackView.handleCvvFieldVisibility(false)
        }

        customerModel?.let { autoCompleteForm(it) }
    }

    /**
     * While loading, the spinner is hidden and the shimmer is shown; when loading ends, the
     * shimmer is hidden.
     */
    private fun shimmerInstallmentsVisibility(onLoading: Boolean){
        if (onLoading){
            if (this.spinnerInstallments.isVisible) this.spinnerInstallments.visibility = View.GONE
            this.shimmerInstallments.startShimmer()
            this.shimmerInstallments.visibility = View.VISIBLE
        }else{
            this.shimmerInstallments.stopShimmer()
            this.shimmerInstallments.visibility = View.GONE
        }
    }

    /**
     * The card and installment results go to setUpEditText and setInstallments. Each state
     * emission replaces the documents and countries and runs setUpFields again.
     */
    private fun subscribeViewModel(){
        subscriptions.add(viewModel.onCardInfoStatusChange.subscribe(::setUpEditText))

        subscriptions.add(viewModel.onInstallmentStatusChange.subscribe(::setInstallments))

        viewModel.state.observe(this) {
            this.documents = it.documentsData
            this.countries = it.countriesData
            this.setUpFields()
        }

    }

    /**
     * Rebuilds all models from the current inputs. "07/27" gives month 7 and year 27, and "07"
     * alone gives a null year. Spaces are stripped from the number, so "4111 1111" becomes
     * "41111111". The card type comes from the switch when it is visible and from the detected
     * type otherwise.
     */
    private fun updatePaymentInformation(){
        val expirationDate = cardDataStackView.textFieldExpirationDate.getText().split("/")
        val month = expirationDate.getOrElse(0) { "" }
        val year = expirationDate.getOrElse(1){ "" }
        val nameOnCard = textFieldName.getText().cleanAndUpperCase()
        val numberCard = textFieldNumber.getText().replace(" ", "")
        val expMonth = if (month.isNotEmpty()) month.toInt() else null
        val expYear = if (year.isNotEmpty()) year.toInt() else null
        val securityCode = this.getSecurityCode()
        val isSavePreference = Yuno.getInstance(context).config.saveCardEnabled && saveCardCheckBox.isChecked
        cardModel = PaymentCardInformation(nameOnCard, numberCard, cardIin, if (switchCardType.isVisible) getCardTypeValue() else cardType, expMonth, expYear, securityCode, isSavePreference, cardBrand, cardIssuerName, cardIssuerCode)
        val documentNumber = this.getDocumentNumber()
        // A document is sent only when its field is visible; its type code is found by matching
        // descriptions.
        val document = if (documentNumber != null) Document(documentNumber, this.getDocumentTypeCode()) else null
        val email = this.getEmailInformation()
        val address = this.getAddressInformation()
        // The device fingerprint is requested again on every update.
        val fraudDetection = viewModel.getFraudDeviceFingerPrint(checkoutModel, context)
        val phone = this.getPhoneInformation()
        customerModel = CustomerPayer(
            address = address,
            document = document,
            email = email,
            deviceFingerPrint = fraudDetection,
            phone = phone
        )
        installmentsModel = this.getInstallments()
        informationHasChanged?.invoke()
    }

    /**
     * Builds an address only while the address field is visible. The country code is recovered
     * from the selected "icon name" label, and is "" when no country matches. The second address
     * line is always "".
     */
    private fun getAddressInformation(): Address? {
        var address: Address? = null
        if (textFieldAddress.isVisible){
            val line = textFieldAddress.getText()
            val countryLabel = this.spinnerCountry.getSelectedItemByCode()?.code
            val country = countries?.find { countryLabel?.contains(it.icon, false) == true && countryLabel.contains(it.name, false) }?.code ?: ""
            val city = this.textFieldCity.getText()
            val zipCode = this.textFieldZipCode.getText()
            val state = this.textFieldState.getText()
            address = Address(
                line,
                "",
                country,
                city,
                state,
                zipCode
            )
        }
        return address
    }

    /**
     * Deselecting clears focus first. The listener is notified before the models are rebuilt, and
     * then the background and radio icon show the new state.
     */
    fun setChecked(checked: Boolean) {
        if (!checked) clearAllFocus()
        listener?.onCheck(this, checked)
        updatePaymentInformation()
        when {
            checked -> {
                root.setBackgroundResource(R.drawable.bg_gray_rounded_neutralb)
                paymentTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    R.drawable.ic_radio_button_checked.toDrawable(context),
                    null
                )
            }
            else -> {
                root.setBackgroundResource(R.drawable.bg_gray_rounded)
                paymentTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    R.drawable.ic_radio_button_unchecked.toDrawable(context),
                    null
                )
            }
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    /**
     * Stores the required fields that setUpFields reads, sets the title, and loads the logo into
     * the icon with Glide.
     */
    fun setUpView(paymentMethodModel: PaymentMethodModel) {
        paymentModel = paymentMethodModel
        paymentTitle.text = paymentMethodModel.name
        fieldsRequired = paymentMethodModel.requiredFields
        Glide.with(context)
            .load(paymentMethodModel.urlImage)
            .into(imageIcon)
    }

    /**
     * Collects the validity of the card number, the first failing card-data container and every
     * other field. The first failing field gets requestFocusJump, and the result is true only if
     * all pass.
     */
    fun validateForm(): Boolean {

        val (isOkCardData, errorField) = isCardDataValid()

        val fields = listOfNotNull<Pair<View?, Boolean>>(
            Pair(textFieldNumber, textFieldNumber.validateRegexHasNotError),
            if (!isOkCardData) {
                Pair(errorField, isOkCardData)
            } else {
                null
            },
            Pair(textFieldName, textFieldName.validateRegexHasNotError),
            Pair(documentInfoView, documentInfoView.validateRegexHasNotError),
            Pair(textFieldAddress, textFieldAddress.validateRegexHasNotError),
            Pair(textFieldState, textFieldState.validateRegexHasNotError),
            Pair(textFieldCity, textFieldCity.validateRegexHasNotError),
            Pair(textFieldZipCode, textFieldZipCode.validateRegexHasNotError),
            Pair(phoneInformationView, phoneInformationView.validateRegexHasNotError),
            Pair(textFieldEmail, textFieldEmail.validateRegexHasNotError),
        )
        fields.find { field -> !field.second }?.first?.requestFocusJump()
        return fields.all { f -> f.second }
    }
}
