/*
 * Drives the security-code form for an already enrolled card: it inflates one layout, shows a card
 * preview styled by the card's brand, and reveals extra payer fields (document, phone, email,
 * billing address, installments) only when the card's required fields ask for them. setUpView
 * stores the card, its required fields, its installments and the two callbacks. Countries and
 * documents arrive later through the view model state, whose observer is active only while the
 * view is attached and re-runs the field toggling and prefill on each emission. On submit every
 * field is validated, the first failing one gets focus, and only a fully valid form reaches the
 * completion callback, with null for each hidden part.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import com.valrenix.components.extensions.createTooltipCvv
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.components.extensions.requestFocusJump
import com.valrenix.data.model.CountryModel
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.hasOnlyNumbers
import com.valrenix.payments.base.extensions.toInt
import com.valrenix.payments.base.extensions.ui.TextWatcherAdapter
import com.valrenix.payments.base.extensions.ui.appendSpace
import com.valrenix.payments.base.extensions.ui.getYunoTag
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.core.useCases.GetCardInformationUseCase
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCase
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.data.model.UserDocumentModel
import com.valrenix.payments.di.Injector
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.views.CARD_BRANDS
import com.valrenix.payments.features.base.ui.views.ListItem
import com.valrenix.payments.features.base.ui.views.SpinnerSearchFieldItemView
import com.valrenix.payments.features.base.ui.views.TextFieldItemView
import com.valrenix.payments.features.base.viewModels.CardScreenState
import com.valrenix.payments.features.base.viewModels.CardScreenViewModel
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionEnrolledCard
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.FieldsRequired
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.ui.views.DocumentInformationView
import com.valrenix.payments.features.payment.ui.views.PhoneInformationView
import com.valrenix.payments.network.services.cardIIn.models.InstallmentsModel
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.Document
import com.valrenix.payments.network.services.payments.models.Phone

/**
 * Delegating LifecycleOwner to the given owner lets the screen pass itself to the state observer,
 * so observation follows the host's lifecycle.
 */
class PaymentCardCvvScreen(private val context: Context, lifecycleOwner: LifecycleOwner) :
    LifecycleOwner by lifecycleOwner {
    /**
     * Both callbacks stay null until setUpView runs; a close or a valid submit before then only
     * reports its event and calls nothing.
     */
    private var onClose: (() -> Unit)? = null

    private var onCompleteForm: ((PaymentCardInformation?, CustomerPayer?, InstallmentsInformation?, context: Context) -> Unit)? = null

    /**
     * Optional: when no reporter is registered the lookup yields null and reportEvent sends
     * nothing.
     */
    private val eventReporter: YunoEventReporter? by lazy {
        getInjector(context).injectOrNull<YunoEventReporter>()
    }

    /**
     * Built on first use from five injected dependencies; the first access is getInitialData in
     * init, so a missing registration throws while the screen is being constructed.
     */
    private val viewModel: CardScreenViewModel by lazy {
        val getCardInformationUseCase = getInjector(context).inject<GetCardInformationUseCase>()
        val getInstallmentsInformationUseCase = getInjector(context).inject<GetInstallmentsInformationUseCase>()
        val getCountryDataUseCase = getInjector(context).inject<GetCountryDataUseCase>()
        val paramsRepositoryFraud = getInjector(context).inject<ParamsRepositoryFraud>()
        val sdkSettingsRepository = getInjector(context).inject<SdkSettingsRepository>()
        CardScreenViewModel(
            getCardInformationUseCase,
            getInstallmentsInformationUseCase,
            paramsRepositoryFraud,
            getCountryDataUseCase,
            sdkSettingsRepository
        )
    }

    /**
     * Assigned in init from the injector; reportEvent reads it, so it must be set before that
     * runs.
     */
    private lateinit var checkoutModel: CheckoutModel

    /**
     * These are filled at two different times: requiredFields, card and installments by setUpView,
     * countries and documents by each state emission; validateFields reads both groups.
     */
    private var fieldsRequired: FieldsRequired? = null
    private var countries: List<CountryModel>? = null
    private var installments: InstallmentsModel? = null
    private var documents: List<UserDocumentModel>? = null
    private var actionCardCvvForm: PaymentActionEnrolledCard? = null

    /**
     * Selects the document type by its code alone; the description is left empty.
     */
    internal fun selectDocumentType(documentType: String) = documentInfoView.setSelectedItemComplete(
        ListItem(code = documentType, description = "")
    )

    /**
     * Holds the "+"-prefixed phone prefix of the checkout country once initPhoneSpinner has found
     * it; it is never cleared, so a later run keeps the old value when no country matches.
     */
    private var currentCountryPhoneCode = ""
    /**
     * Inflated without a parent. It must be declared before the findViewById properties below
     * because Kotlin runs property initializers in order, and the init block, placed after all of
     * them, sees every view already looked up.
     */
    val view: View = View.inflate(context, R.layout.screen_payment_card_cvv, null)
    private val scrollView = view.findViewById<NestedScrollView>(R.id.nestedScrollView_form)
    private val imageViewCardNumber = view.findViewById<ImageView>(R.id.imageView_card_number)
    private val textViewSecurePayment = view.findViewById<TextView>(R.id.textView_secure_payment)
    private val textViewPreviewCardCode = view.findViewById<TextView>(R.id.textView_card_code)
    private val textViewCardNumber = view.findViewById<TextView>(R.id.textView_card_number)
    private val button = view.findViewById<Button>(R.id.button_complete_form)
    private val textFieldVerificationCode: TextFieldItemView =
        view.findViewById<TextFieldItemView>(R.id.textField_verification_code)
    private val backCard: ConstraintLayout =
        view.findViewById<ConstraintLayout>(R.id.constraintLayout_back_card_preview)
    private val textViewTitle = view.findViewById<TextView>(R.id.textview_card_title)
    private val imageViewForm = view.findViewById<ImageView>(R.id.imageView_Card)
    private val documentInfoView = view.findViewById<DocumentInformationView>(
        R.id.layout_document_info_card
    )

    private val frontCard =
        view.findViewById<ConstraintLayout>(R.id.constraintLayout_front_card_preview_amex)
    private val textViewPreviewCardCodeAmex = view.findViewById<TextView>(
        R.id.textView_card_code_amex
    )
    private val spinnerInstallments: SpinnerSearchFieldItemView =
        view.findViewById<SpinnerSearchFieldItemView>(
            R.id.spinner_installments_cvv
        )
    private val phoneInformationView: PhoneInformationView =
        view.findViewById<PhoneInformationView>(R.id.layout_phone_information)
    private val textFieldAddress: TextFieldItemView =
        view.findViewById<TextFieldItemView>(R.id.textField_address)
    private val spinnerCountry: SpinnerSearchFieldItemView =
        view.findViewById<SpinnerSearchFieldItemView>(R.id.spinner_country)
    private val textFieldState: TextFieldItemView =
        view.findViewById<TextFieldItemView>(R.id.textField_state)
    private val textFieldCity: TextFieldItemView = view.findViewById<TextFieldItemView>(
        R.id.textField_city
    )
    private val textFieldZipCode: TextFieldItemView = view.findViewById<TextFieldItemView>(
        R.id.textField_zip_code
    )
    private val textFieldEmail: TextFieldItemView = view.findViewById<TextFieldItemView>(
        R.id.textField_email
    )

    private val cardHolderName = view.findViewById<TextView>(R.id.textView_card_holder)
    private val textViewCardNumberAmex = view.findViewById<TextView>(
        R.id.textView_card_number_preview
    )
    private val cardBrandFrontImage: ImageView = view.findViewById<ImageView>(
        R.id.imageView_card_brand
    )

    init {
        val injector = getInjector(context)
        // Set first because reportEvent, called a few steps later, reads checkoutModel and a
        // lateinit read before assignment would throw.
        checkoutModel = injector.inject<CheckoutModel>()

        // Observation is tied to window attachment: each attach subscribes again, and each detach
        // calls onCleared and drops this screen's observers, so re-attaching does not stack
        // duplicate observers.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                subscribeViewModel()
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewModel.onCleared()
                viewModel.state.removeObservers(this@PaymentCardCvvScreen)
            }
        })
        // Starts the countries and documents loads at once; their results reach the fields only
        // through the state observer registered on attach.
        getInitialData()
        reportEvent("securityCodeForm_viewed")
        setTextWatchers()

        textViewSecurePayment.text = getYunoTag(context)

        imageViewCardNumber.setImageResource(R.drawable.ic_credit_card)

        view.findViewById<ImageView>(R.id.imageView_back).setOnClickListener {
            handleCloseClick()
        }
        button.setOnClickListener {
            handleSubmitClick()
        }
        documentInfoView.limitDigits(20)
        phoneInformationView.limitDigits(20)
    }

    private fun handleCloseClick() {
        // The close is reported with "close_button" as its type before the callback runs.
        reportEvent("securityCodeForm_closed", "close_button")
        onClose?.let { it() }
    }

    private fun handleSubmitClick() {
        // Validation and submission both happen in getInformation; the label focus change follows
        // whether or not the form passed.
        getInformation()
        textViewSecurePayment.isFocusable = true
        textViewSecurePayment.isFocusableInTouchMode = true
    }

    /**
     * Gives every input the shared scroll view; setUpView calls this once per setup.
     */
    private fun addListeners() {
        textFieldVerificationCode.setScrollView(scrollView)
        documentInfoView.setScrollView(scrollView)
        textFieldAddress.setScrollView(scrollView)
        textFieldState.setScrollView(scrollView)
        textFieldCity.setScrollView(scrollView)
        textFieldZipCode.setScrollView(scrollView)
        textFieldEmail.setScrollView(scrollView)
        phoneInformationView.setScrollView(scrollView)
    }

    /**
     * Rebuilds the info icon beside the CVV input. The child at index 1 is removed when present,
     * so calling setUpView again leaves one icon instead of two; the amex flag picks the tooltip
     * variant.
     */
    private fun addTooltipCvv(isAmex: Boolean = false) {
        if (textFieldVerificationCode.backgroundContainer.childCount > 1) {
            textFieldVerificationCode.backgroundContainer.removeViewAt(1)
        }

        val balloon = createTooltipCvv(context, isAmex)

        balloon.setOnBalloonClickListener { _: View ->
            if (balloon.isShowing) {
                balloon.dismiss()
            }
        }

        // The icon is a square of yuno_spacing_xlarge per side with a yuno_spacing_large right
        // margin, appended to the CVV field's container.
        val infoIcon = AppCompatImageView(context, null)
        val infoIconLayout = LinearLayout.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge),
            context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge)
        )
        infoIconLayout.rightMargin =
            context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_large)

        infoIcon.setImageResource(R.drawable.ic_thin_info)
        textFieldVerificationCode.backgroundContainer.addView(infoIcon, infoIconLayout)

        balloon.bodyWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED

        infoIcon.setOnClickListener {
            balloon.showAlignBottom(infoIcon)
        }
    }

    /**
     * Prefills only the sections validateFields made visible, so a hidden field is never written;
     * missing card data becomes an empty string, and a document type is selected only when the
     * card has one.
     */
    private fun completeForm(card: PaymentActionEnrolledCard?) {
        if (documentInfoView.visibility == View.VISIBLE) {
            val documentNumber = card?.customerData?.document?.documentNumber
            documentInfoView.setText(documentNumber ?: "")

            card?.customerData?.document?.documentType?.let {
                selectDocumentType(it)
            }
        }

        if (spinnerCountry.visibility == View.VISIBLE) {
            // The card's country code decides which country is preselected.
            setUpCountries(card?.countryCode)
        }

        if (textFieldAddress.visibility == View.VISIBLE) {
            setUpAddressInformation(card)
        }

        if (textFieldEmail.visibility == View.VISIBLE) {
            textFieldEmail.setText(card?.customerData?.email ?: "")
        }
    }

    /**
     * Each installment of the plan becomes a spinner item whose id is the plan's code and whose
     * code is the installment value, all with the same placeholder text, and the first item is
     * selected. Example: a plan coded "P1" with installments "1" and "3" yields items (P1, 1) and
     * (P1, 3), with (P1, 1) selected.
     */
    private fun createAndUpdateSpinnerItems(installmentsData: InstallmentsModel?) {
        val options = installmentsData?.installment?.map {
            ListItem(
                id = installmentsData.code,
                code = it.installment,
                description = context.getString(R.string.installments_placeholder)
            )
        }

        options?.map {
            ListItem(
                id = it.id,
                code = it.code,
                description = it.description
            )
        }?.also {
            spinnerInstallments.setOptionsByCode(it)
            spinnerInstallments.setSelectedItemByCode(it.firstOrNull())
        }

        // A null model or an empty list hides the spinner, which also makes getInformation send
        // null installments.
        spinnerInstallments.visibility = if (options?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    private fun getAddressInformation(): Address? {
        // Returns null while the address section is hidden; addressLine2 is always sent empty.
        if (textFieldAddress.visibility != View.VISIBLE) return null

        return Address(
            addressLine1 = textFieldAddress.text,
            addressLine2 = "",
            country = countries?.find {
                // Spinner codes are country names (see setUpCountries), so the selection is
                // matched to a country by its exact name and that country's code is sent. Example:
                // selection "Chile" finds the country named "Chile" and sends its code; with no
                // match or no countries loaded, country is an empty string.
                spinnerCountry.selectedItemByCode?.code == it.name
            }?.code ?: "",
            city = textFieldCity.text,
            state = textFieldState.text,
            zipCode = textFieldZipCode.text
        )
    }

    private fun getDocumentInformation(): Document? {
        return if (documentInfoView.visibility == View.VISIBLE) {
            Document(
                documentNumber = documentInfoView.text,
                documentType = getDocumentTypeCode()
            )
        } else {
            null
        }
    }

    /**
     * Picks the document whose description equals the selected item's and whose country equals the
     * card's country; when several match the last one wins, and with no match or no documents
     * loaded the result is an empty string, not null.
     */
    private fun getDocumentTypeCode(): String? {
        if (documentInfoView.visibility != View.VISIBLE) {
            return null
        }

        var docType = ""

        documents?.forEach {
            if (it.description == documentInfoView.getSelectedItemComplete()?.description && it.country == actionCardCvvForm?.countryCode) {
                docType = it.code
            }
        }

        return docType
    }

    private fun getEmailInformation(): String? {
        return if (textFieldEmail.visibility == View.VISIBLE) { textFieldEmail.text } else { null }
    }

    private fun getInformation() {
        // Nothing is sent unless validateForm passes. The callback gets card information only when
        // the CVV field is shown, a payer only when at least one of document, phone, email or
        // address is shown (each hidden part inside it is null), and installments only when the
        // spinner is shown.
        if (validateForm()) {
            reportEvent("securityCodeForm_submitted")
            onCompleteForm?.let {
                it(
                    if (textFieldVerificationCode.visibility == View.VISIBLE) PaymentCardInformation(
                        verificationCode = textFieldVerificationCode.text
                    )
                    else null,
                    if (documentInfoView.visibility == View.VISIBLE ||
                        phoneInformationView.visibility == View.VISIBLE ||
                        textFieldEmail.visibility == View.VISIBLE ||
                        textFieldAddress.visibility == View.VISIBLE
                    )
                        CustomerPayer(
                            document = getDocumentInformation(),
                            phone = getPhoneInformation(),
                            email = getEmailInformation(),
                            address = getAddressInformation()
                        )
                    else null,
                    if (spinnerInstallments.visibility == View.VISIBLE)
                        getInstallments()
                    else null,
                    context
                )
            }
        }
    }

    private fun getInitialData() {
        // Only requests the data; results come back through the state handled in
        // subscribeViewModel.
        viewModel.getCountriesData()
        viewModel.getDocumentsData()
    }

    /**
     * Reads the selected spinner item; with no selection an empty code goes to toInt and an empty
     * id is sent.
     */
    private fun getInstallments(): InstallmentsInformation = InstallmentsInformation(
        installment = (spinnerInstallments.selectedItemByCode?.code ?: "").toInt(),
        installmentsId = spinnerInstallments.selectedItemByCode?.id ?: ""
    )

    /**
     * The country code is the selected item's string form with a leading "+" removed, so "+57"
     * would become "57"; null while the phone section is hidden.
     */
    private fun getPhoneInformation(): Phone? {
        return if (phoneInformationView.visibility == View.VISIBLE) {
            Phone(
                number = phoneInformationView.getText(),
                countryCode = phoneInformationView.selectedItem.toString().removePrefix("+")
            )
        } else {
            null
        }
    }

    /**
     * Each country becomes a phone item coded "+" plus its prefix name and labelled "Name
     * (+prefix)", and the checkout country's prefix is remembered while mapping. Example: a
     * checkout country with prefix name 52 stores "+52", then "52" goes to selectPhoneCode. Before
     * countries load the list is empty and a code is selected only if one was stored earlier.
     */
    private fun initPhoneSpinner() {
        val items = countries?.map {
            if (checkoutModel.countryCode == it.code) currentCountryPhoneCode =
                "+${it.prefixPhone.name}"
            ListItem(
                "+${it.prefixPhone.name}",
                "${it.name} (+${it.prefixPhone.name})",
                true,
                regexValidator = it.prefixPhone.regexValidator,
                imageResource = it.iconUrl
            )
        } ?: emptyList()
        phoneInformationView.setOptions(items)
        if (currentCountryPhoneCode.isNotEmpty()) selectPhoneCode(
            currentCountryPhoneCode.removePrefix(
                "+"
            )
        )
        phoneInformationView.setScrollView(scrollView)
        phoneInformationView.limitDigits(20)
    }

    /**
     * Every event carries origin "one_step" and position "step_one" and is sent with the checkout
     * model; type stays null unless given, as for the close button.
     */
    private fun reportEvent(eventName: String, type: String? = null) {
        eventReporter?.reportEventWithCheckoutModel(
            EventDTO(
                event = eventName,
                paramsDTO = ParamsDTO(eventOrigin = "one_step", position = "step_one", type = type),
            ),
            context,
            checkoutModel
        )
    }

    private fun selectPhoneCode(phoneCode: String) {
        phoneInformationView.setSelectedItem(phoneCode)
    }

    /**
     * Mirrors each CVV edit onto the preview being shown: the amex code label when frontCard is
     * visible, otherwise the back card's label. setUpCardBrand decides which card is visible.
     */
    private fun setTextWatchers() {
        textFieldVerificationCode.setWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                val textView =
                    if (frontCard.visibility != View.VISIBLE) textViewPreviewCardCode else textViewPreviewCardCodeAmex
                textView.text = s.toString()
            }
        })
    }

    /**
     * Absent address parts are written as empty strings, replacing whatever the fields held.
     */
    private fun setUpAddressInformation(card: PaymentActionEnrolledCard?) {
        textFieldAddress.setText(card?.customerData?.address?.addressLine1 ?: "")
        textFieldCity.setText(card?.customerData?.address?.city ?: "")
        textFieldZipCode.setText(card?.customerData?.address?.zipCode ?: "")
        textFieldState.setText(card?.customerData?.address?.state ?: "")
    }

    /**
     * Walks all known brands and applies the one whose name equals brand. American Express shows
     * the front preview with holder name, digits and logo and hides the back; any other match
     * shows the back and hides the front; both set the brand's CVV regex and error text. An
     * unknown brand changes nothing, and a null brand falls back to a black back card with a
     * default regex.
     */
    private fun setUpCardBrand(brand: String?, name: String?, lastFourDigits: String? = null) {
        brand?.let {
            CARD_BRANDS.map {
                // The amex test comes first because the else branch also matches on name and would
                // otherwise take the amex brand.
                if (it.name == "AMERICAN_EXPRESS" && it.name == brand) {
                    frontCard.visibility = View.VISIBLE
                    frontCard.background =
                        context.getDrawable(it.backgroundResId)
                    imageViewCardNumber.visibility = View.VISIBLE
                    cardHolderName.text = name
                    // The label is the cvv-digits string with the last four digits added through
                    // appendSpace, empty when the card has none.
                    textViewCardNumberAmex.text = SpannableStringBuilder()
                        .append(context.getText(R.string.payment_card_cvv_digits))
                        .appendSpace(lastFourDigits ?: "")
                    imageViewCardNumber.setImageResource(it.drawableResId)
                    backCard.visibility = View.GONE
                    textFieldVerificationCode.setErrorText(context.getString(R.string.card_amex_cvv_error))
                    textFieldVerificationCode.setRegex(it.verificationCodeRegex)
                    cardBrandFrontImage.visibility = View.VISIBLE
                    cardBrandFrontImage.setImageResource(it.drawableResId)
                } else if (it.name == brand) {
                    backCard.visibility = View.VISIBLE
                    frontCard.visibility = View.GONE
                    backCard.background =
                        context.getDrawable(it.backgroundResId)
                    imageViewCardNumber.visibility = View.VISIBLE
                    imageViewCardNumber.setImageResource(it.drawableResId)
                    textFieldVerificationCode.setErrorText(context.getString(R.string.card_cvv_error))
                    textFieldVerificationCode.setRegex(it.verificationCodeRegex)
                }
            }
        } ?: run {
            backCard.visibility = View.VISIBLE
            frontCard.visibility = View.GONE
            backCard.background = context.getDrawable(R.drawable.credit_card_black_bg)
            textFieldVerificationCode.setRegex("^[0-9]{4}|^[0-9]{3}$")
        }
    }

    /**
     * Items use the country name as code and "icon name" as label. The card's country code is
     * looked up and, when found, an identical item is built and selected; an unknown or null code
     * leaves the selection alone.
     */
    private fun setUpCountries(countryAlpha: String? = null) {
        val items = countries?.map {
            ListItem(
                it.name,
                "${it.icon} ${it.name}",
                true,
                regexValidator = null
            )
        } ?: emptyList()
        spinnerCountry.setOptionsByCode(items)
        countryAlpha?.let {
            countries?.find { country -> country.code == it }?.let { country ->
                spinnerCountry.setSelectedItemByCode(
                    ListItem(
                        country.name,
                        "${country.icon} ${country.name}",
                        true,
                        regexValidator = null
                    )
                )
            }
        }
    }

    /**
     * Offers only the document types of the card's country; the selection listener receives the
     * full documents list and that country code, or an empty string. Before documents load,
     * options are empty and no listener is set.
     */
    private fun setUpDocumentFields(card: PaymentActionEnrolledCard?) {
        documentInfoView.setOptions(
            documents?.filter { it.country == card?.countryCode }
                ?.map {
                    ListItem(
                        code = it.code,
                        description = it.description
                    )
                } ?: emptyList()
        )
        documents?.let { documentList ->
            documentInfoView.setOnSelectedItemListener(
                documentList,
                card?.countryCode ?: ""
            )
        }
    }

    private fun setUpPhoneInformation(card: PaymentActionEnrolledCard?) {
        // The stored number is shown only when hasOnlyNumbers accepts it; its country code is
        // selected regardless of that check.
        if ((card?.customerData?.phone?.number ?: "").hasOnlyNumbers()) {
            phoneInformationView.setText(card?.customerData?.phone?.number ?: "")
        }
        card?.customerData?.phone?.countryCode?.let { selectPhoneCode(it) }
    }

    /**
     * Each emission replaces documents and countries and then re-runs validateFields, so toggling
     * and prefill repeat with the latest data.
     */
    private fun subscribeViewModel() = viewModel.state.observe(this) { state: CardScreenState ->
        documents = state.documentsData
        countries = state.countriesData
        validateFields()
    }

    /**
     * Document, phone, email and address sections are only switched to visible here; the CVV field
     * is hidden when securityCode is false. While fieldsRequired is null, only a card-supplied
     * installments plan can show anything, and installments also show when the card carries a plan
     * without requiring one. completeForm then prefills whatever is visible.
     */
    private fun validateFields() {
        if (fieldsRequired?.document == true) {
            documentInfoView.visibility = View.VISIBLE
            textViewTitle.setText(R.string.enrolled_card)
            setUpDocumentFields(actionCardCvvForm)
        }
        if (fieldsRequired?.securityCode == false) {
            textFieldVerificationCode.visibility = View.GONE
            textViewTitle.setText(R.string.enrolled_card)
        }
        if (fieldsRequired?.installments == true || installments != null) {
            textViewTitle.setText(R.string.enrolled_card)
            createAndUpdateSpinnerItems(installments)
        }
        if (fieldsRequired?.phone == true) {
            textViewTitle.setText(R.string.enrolled_card)
            initPhoneSpinner()
            phoneInformationView.visibility = View.VISIBLE

            setUpPhoneInformation(actionCardCvvForm)
        }
        if (fieldsRequired?.email == true) {
            textFieldEmail.visibility = View.VISIBLE
        }
        if (fieldsRequired?.billingAddress == true) {
            textFieldAddress.visibility = View.VISIBLE
            textFieldState.visibility = View.VISIBLE
            spinnerCountry.visibility = View.VISIBLE
            textFieldCity.visibility = View.VISIBLE
            textFieldZipCode.visibility = View.VISIBLE
        }

        completeForm(actionCardCvvForm)
    }

    /**
     * Pairs each of the eight fields with its validateRegexHasNotError flag, whatever its
     * visibility. The first pair whose flag is false gets focus through requestFocusJump inside
     * the scroll view, and the result is true only when every flag is true. Example: CVV true,
     * document false, address false focuses the document and fails the form.
     */
    private fun validateForm(): Boolean =
        listOf(
            textFieldVerificationCode to textFieldVerificationCode.validateRegexHasNotError,
            documentInfoView to documentInfoView.validateRegexHasNotError,
            textFieldAddress to textFieldAddress.validateRegexHasNotError,
            textFieldState to textFieldState.validateRegexHasNotError,
            textFieldCity to textFieldCity.validateRegexHasNotError,
            textFieldZipCode to textFieldZipCode.validateRegexHasNotError,
            phoneInformationView to phoneInformationView.validateRegexHasNotError,
            textFieldEmail to textFieldEmail.validateRegexHasNotError
        ).let { regexes ->
            regexes.find { (_, hasError) -> hasError == false }?.first?.let {
                it.requestFocusJump(
                    scrollView
                )
            }

            regexes.fold(initial = true) { acc, (_, hasError) -> acc && hasError == true }
        }

    /**
     * Everything validateFields reads (required fields, card, installments) is stored here, so the
     * extra fields appear once both this call and a state emission have happened, in either order.
     */
    fun setUpView(
        actionCardCvvForm: PaymentActionEnrolledCard,
        onClose: () -> Unit,
        onCompleteForm: (customerCard: PaymentCardInformation?, payer: CustomerPayer?, installments: InstallmentsInformation?, context: Context) -> Unit
    ) {
        this.onClose = onClose
        this.onCompleteForm = onCompleteForm
        textViewCardNumber.text = StringBuilder().apply {
            // With last digits "4242" the preview shows "****4242".
            append("****")
            append(actionCardCvvForm.lastFourthDigits)
        }

        setUpCardBrand(
            actionCardCvvForm.brand,
            actionCardCvvForm.name,
            actionCardCvvForm.lastFourthDigits
        )
        fieldsRequired = actionCardCvvForm.requiredFields
        this.actionCardCvvForm = actionCardCvvForm
        installments = actionCardCvvForm.installments

        addTooltipCvv(actionCardCvvForm.brand == "AMERICAN_EXPRESS")
        addListeners()
        // A missing icon passes an empty string to loadImageFromUrl.
        imageViewForm.loadImageFromUrl(actionCardCvvForm.icon ?: "")
    }
}

// Looks the dependency up as a cached instance, then a creator (cached after use), then a factory.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Injector.inject(): T {
    // Entries are keyed by the fully qualified class name of T, so a registration under another
    // class name, such as a supertype, is not found.
    val name = T::class.java.name
    return when {
        // Because T is reified, the cast is checked at runtime and a stored value of the wrong
        // type throws ClassCastException.
        instances.containsKey(name) -> instances[name] as T
        creators.containsKey(name) -> {
            // The creator runs once; storing its result in instances makes every later lookup
            // return that same object.
            val instance = (creators[name] as () -> Any?).invoke()
            instances[name] = instance
            instance as T
        }
        // Factories are not cached, so each lookup builds a new object.
        factories.containsKey(name) -> (factories[name] as () -> Any?).invoke() as T
        else -> throw Exception("Object not injected " + T::class.java.name)
    }
}

// Same lookup as inject, but yields null when nothing is registered for the type.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Injector.injectOrNull(): T? {
    val name = T::class.java.name
    return when {
        // The nullable cast lets a stored null come back as null instead of failing.
        instances.containsKey(name) -> instances[name] as T?
        creators.containsKey(name) -> {
            // Same caching as inject: the first created object is reused afterwards.
            val instance = (creators[name] as () -> Any?).invoke()
            instances[name] = instance
            instance as T?
        }
        factories.containsKey(name) -> (factories[name] as () -> Any?).invoke() as T?
        else -> null
    }
}
