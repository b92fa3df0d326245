/*
 * Builds and runs a payer data form inside an inflated layout. It resolves a view model, a
 * checkout model and an event reporter from the context's injector, then asks the view model for
 * countries, documents and link resources. It rebuilds the form each time the observed state
 * arrives. The host calls setUpView to store the required fields, payment type, country, prefill
 * payer and issuers, and calls setUpViewComponents for the header and button. Those stored values
 * are read only when state is observed, which starts once the view is attached to a window. Each
 * section's visibility follows the required-field flags, the getters turn only visible inputs into
 * a CustomerPayer, and subclasses decide what the complete button does and may change document
 * filtering and validation.
 */
package com.valrenix.payments.features.base.ui.screens

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.facebook.shimmer.ShimmerFrameLayout
import com.valrenix.components.extensions.ToolTipOrientation
import com.valrenix.components.extensions.buildGeneralTooltip
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.components.extensions.orFalse
import com.valrenix.components.extensions.requestFocusJump
import com.valrenix.components.extensions.showTooltip
import com.valrenix.data.model.CountryModel
import com.valrenix.data.model.LinkResourcesBO
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.cleanAndUpperCase
import com.valrenix.payments.base.extensions.hasOnlyNumbers
import com.valrenix.payments.base.extensions.ui.appendSpace
import com.valrenix.payments.base.extensions.ui.clickableText
import com.valrenix.payments.base.extensions.ui.getTermsAndConditions
import com.valrenix.payments.base.extensions.ui.setTextSecureYuno
import com.valrenix.payments.base.extensions.ui.startWebViewActivity
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.data.model.UserDocumentModel
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.views.BannerInfoNu
import com.valrenix.payments.features.base.ui.views.CustomYunoSwitch
import com.valrenix.payments.features.base.ui.views.ListItem
import com.valrenix.payments.features.base.ui.views.SpinnerSearchFieldItemView
import com.valrenix.payments.features.base.ui.views.TextFieldItemView
import com.valrenix.payments.features.base.viewModels.CustomerFormScreenViewModel
import com.valrenix.payments.features.enrollment.ENROLLMENT_TYPE_DAVIPLATA
import com.valrenix.payments.features.enrollment.ENROLLMENT_TYPE_NUPAY_ENROLLED
import com.valrenix.payments.features.payment.PAYMENT_TYPE_ADDI
import com.valrenix.payments.features.payment.PAYMENT_TYPE_BANK_TRANSFER_AR
import com.valrenix.payments.features.payment.PAYMENT_TYPE_BOLETO
import com.valrenix.payments.features.payment.PAYMENT_TYPE_DAVIPLATA
import com.valrenix.payments.features.payment.PAYMENT_TYPE_NEQUI
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PIX_PARCELADO
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.FieldsRequired
import com.valrenix.payments.features.payment.models.PseBankModel
import com.valrenix.payments.features.payment.ui.views.DocumentInformationView
import com.valrenix.payments.features.payment.ui.views.PhoneInformationView
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.Document
import com.valrenix.payments.network.services.payments.models.Phone

/**
 * Implements LifecycleOwner by passing through the host owner's lifecycle, so observers registered
 * with this screen follow the host. Property initializers and the init block run in textual order,
 * and this base init runs before any subclass initializer.
 */
abstract class CustomerFormScreen(private val context: Context, private val lifecycleOwner: LifecycleOwner) : LifecycleOwner,
    CompoundButton.OnCheckedChangeListener {
    /**
     * The root is inflated without a parent; the host attaches it, and attaching is what starts
     * observing state.
     */
    val view: View = View.inflate(context, R.layout.screen_payment_user_form, null)
    @JvmName("viewOf") fun getView(): View = view
    /**
     * Invoked by the close icon after the close event is reported; nothing happens on close while
     * it is null.
     */
    internal var onClose: (() -> Unit)? = null

    // Resolved from the injector: a cached instance, a creator (cached after the first call) or a factory.
    private val viewModel: CustomerFormScreenViewModel by lazy {
        val injector = context.getInjector()
        val name = GetCountryDataUseCase::class.java.name
        val getCountryDataUseCase = when {
            injector.instances.containsKey(name) -> injector.instances[name] as GetCountryDataUseCase
            injector.creators.containsKey(name) -> {
                val created = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = created
                created as GetCountryDataUseCase
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?).invoke() as GetCountryDataUseCase
            else -> throw Exception("Object not injected ${GetCountryDataUseCase::class.java.name}")
        }
        CustomerFormScreenViewModel(getCountryDataUseCase)
    }
    /**
     * Same injector lookup as the view model, but when nothing is registered under the class name
     * this yields null instead of throwing. A creator's result is stored in instances, so later
     * lookups reuse it.
     */
    internal val checkoutModel: CheckoutModel? by lazy {
        val injector = context.getInjector()
        val name = CheckoutModel::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel?
            injector.creators.containsKey(name) -> {
                val created = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = created
                created as CheckoutModel?
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?).invoke() as CheckoutModel?
            else -> null
        }
    }
    /**
     * Resolved like checkoutModel; when it is null, reportEvent sends nothing.
     */
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = context.getInjector()
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                val created = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = created
                created as YunoEventReporter?
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?).invoke() as YunoEventReporter?
            else -> null
        }
    }

    /**
     * Payment type stored by setUpView; buildFormByRequiredFields falls back to "" while it is
     * null, and setUpViewComponents then hides the terms checkbox.
     */
    private var type: String? = null
    private var countryCode: String? = null
    /**
     * Replaced on every observed state. It drives the document options, the selected-document
     * lookup and the document type sent by getDocumentInformation.
     */
    internal var documents: List<UserDocumentModel>? = null
    /**
     * Also replaced from observed state. It feeds the country and phone spinners and maps the
     * chosen country back to its code.
     */
    private var countries: List<CountryModel>? = null
    /**
     * Null means buildFormByRequiredFields leaves every section's visibility untouched.
     */
    private var requiredFields: FieldsRequired? = null
    /**
     * When set, the form is prefilled after the sections are shown or hidden.
     */
    private var customerPayer: CustomerPayer? = null
    /**
     * Issuers passed to setUpView. banksList holds the list actually shown, so a selected name can
     * be mapped back to an id.
     */
    private var issuers: List<PseBankModel>? = null
    private var banksList: List<PseBankModel>? = null
    /**
     * Copied unchanged into the payer built by getPayerInformation.
     */
    internal var thirdPartySessionId: String? = null

    /**
     * Views are bound here, above init, so they already exist when init wires listeners and
     * limits.
     */
    internal val textFieldName = view.findViewById<TextFieldItemView>(R.id.textField_name)
    internal val editTextLastName = view.findViewById<TextFieldItemView>(R.id.textField_last_name)
    internal val editTextEmail = view.findViewById<TextFieldItemView>(R.id.textField_email)
    internal val phoneInformationView = view.findViewById<PhoneInformationView>(R.id.layout_phone_information)
    internal val documentInfoView: DocumentInformationView = view.findViewById(R.id.layout_document_info_card)
    internal val fieldAddress = view.findViewById<TextFieldItemView>(R.id.textField_address)
    internal val spinnerCountries = view.findViewById<SpinnerSearchFieldItemView>(R.id.spinner_country)
    internal val fieldCity = view.findViewById<TextFieldItemView>(R.id.textField_city)
    internal val fieldState = view.findViewById<TextFieldItemView>(R.id.textField_state)
    internal val fieldZipCode = view.findViewById<TextFieldItemView>(R.id.textField_zip_code)
    internal val textTermsAndConditions = view.findViewById<TextView>(R.id.textView_terms_cond)
    internal val imageViewPaymentMethod = view.findViewById<ImageView>(R.id.imageView_payment_method)
    private val textViewSecurePayment = view.findViewById<TextView>(R.id.textView_secure_payment)
    private val scrollView = view.findViewById<NestedScrollView>(R.id.nestedScrollView_form)
    internal val button = view.findViewById<Button>(R.id.button_complete_form)
    private val spinnerBanks = view.findViewById<SpinnerSearchFieldItemView>(R.id.spinner_bank)
    internal val paymentMethodType = view.findViewById<TextView>(R.id.textView_payment_type)
    internal val containerCardType = view.findViewById<ConstraintLayout>(R.id.linearLayout_card_type)
    internal val titlePaymentForm = view.findViewById<TextView>(R.id.textView_title)
    internal val nupayInfo = view.findViewById<TextView>(R.id.textView_nupay_info)
    internal val switchCardType: CustomYunoSwitch = view.findViewById(R.id.switch_cardType)
    internal val textviewCardType: TextView = view.findViewById(R.id.textView_title_card_type)
    internal val switchCardTypeTooltip: ImageView = view.findViewById(R.id.switch_tooltip)
    internal val containerSwitchBenefit = view.findViewById<ConstraintLayout>(R.id.linearLayout_benefit_type)
    internal val switchBenefit: CustomYunoSwitch = view.findViewById(R.id.switch_benefit_type)
    internal val switchBenefitTooltip: ImageView = view.findViewById(R.id.switch_tooltip_benefit_type)
    val spinnerInstallments: SpinnerSearchFieldItemView = view.findViewById(R.id.spinner_installments)
    val shimmerInstallments: ShimmerFrameLayout = view.findViewById(R.id.shimmer_installments)
    val koinTermsCheckBox: AppCompatCheckBox = view.findViewById(R.id.checkBox_koin_terms)
    private val koinTermsTextView: TextView = view.findViewById(R.id.textView_koin_terms)
    private val koinTermsTextViewError: TextView = view.findViewById(R.id.textView_koin_terms_error)
    val approvedKoinTextView: TextView = view.findViewById(R.id.textView_approved_koin)
    private val bannerInfoNu: BannerInfoNu = view.findViewById(R.id.layout_banner_nu)

    /**
     * Set by initPhoneSpinner when a country's code equals the checkout model's country code; for
     * example, a prefixPhone name of "57" gives "+57". It is never cleared, so an earlier match
     * stays when a later list has none.
     */
    private var currentCountryPhoneCode = ""

    override val lifecycle: Lifecycle get() {
        return lifecycleOwner.lifecycle
    }

    /**
     * The first data request resolves the view model lazily, so a missing GetCountryDataUseCase
     * registration throws from the constructor. Data is requested before listeners are added, but
     * results are read only once the view is attached and observation begins.
     */
    init {
        this.getInitialData()
        reportEvent("paymentMethodForm_viewed")
        this.addListeners()
        setUpText()
        // Android's built-in email pattern is handed to the email field as its validation regex.
        val pattern = Patterns.EMAIL_ADDRESS.pattern()
        editTextEmail.setRegex(pattern)
    }

    /**
     * Registers listeners.
     */
    private fun addListeners() {
        // Observation is tied to window attachment: every attach subscribes, and every detach
        // removes all observers registered with this screen. Re-attaching therefore does not stack
        // observers, and a detached form receives no state.
        this.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) { subscribeViewModel() }
            override fun onViewDetachedFromWindow(v: View?) { viewModel.state.removeObservers(this@CustomerFormScreen) }
        })

        // Length limits for the inputs: 50 for the two name fields and 20 for the phone and
        // document inputs.
        textFieldName.limitDigits(50)
        editTextLastName.limitDigits(50)
        phoneInformationView.limitDigits(20)
        documentInfoView.limitDigits(20)

        // Both name fields get the same character class, which includes digits and many
        // punctuation and symbol characters. Changing it for one field without the other makes the
        // two name inputs treat typed characters differently.
        textFieldName.limitTypedDigits("[\\d.,;:?!()\\[\\]{}\"'`+\\-*/=\u2260><\$\u20ac\u00a3\u00a5&@#\\\\|~_^%\u00a1\u00a1\u00bf\u203d\u2020\u2021\u2605\u201d\u00ab\u00bb\u201e\u201d\u2116\u00a2\u00a2\u20b9\u20b1\u2013\u2014\u00b7\u00b1\u2022\u221a\u03c0\u00f7\u00d7\u00a7\u2206\u00b0\u00a9\u00ae\u2122\u2713\u2039\u203a']")
        editTextLastName.limitTypedDigits("[\\d.,;:?!()\\[\\]{}\"'`+\\-*/=\u2260><\$\u20ac\u00a3\u00a5&@#\\\\|~_^%\u00a1\u00a1\u00bf\u203d\u2020\u2021\u2605\u201d\u00ab\u00bb\u201e\u201d\u2116\u00a2\u00a2\u20b9\u20b1\u2013\u2014\u00b7\u00b1\u2022\u221a\u03c0\u00f7\u00d7\u00a7\u2206\u00b0\u00a9\u00ae\u2122\u2713\u2039\u203a']")

        // The close icon and onBackPressedEvent report the same event name and element name.
        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener { 
            reportEvent("paymentMethodForm_closed", "close_button")
            onClose?.invoke()
        }

        // What completing the form means is left to the subclass; this class runs no validation
        // before calling it.
        button.setOnClickListener {
            onCompleteFormClick()
        }

        // Each input gets the shared scroll view, the same one validateForm scrolls when focusing
        // the first failing input.
        textFieldName.setScrollView(scrollView)
        editTextLastName.setScrollView(scrollView)
        editTextEmail.setScrollView(scrollView)
        documentInfoView.setScrollView(scrollView)
        phoneInformationView.setScrollView(scrollView)
        fieldAddress.setScrollView(scrollView)
        fieldState.setScrollView(scrollView)
        fieldCity.setScrollView(scrollView)
        fieldZipCode.setScrollView(scrollView)
    }

    /**
     * Called on every tap of the complete button, with no checks done beforehand by this class.
     */
    abstract fun onCompleteFormClick()

    /**
     * Subscribes to observers [viewModel] changes.
     *
     * Must be called when the view is added to the window.
     */
    private fun subscribeViewModel() {
        // Each emission reapplies link resources when present, replaces documents and countries,
        // then rebuilds the whole form. Values from setUpView must be stored before the view is
        // attached, or they take effect only on a later emission.
        viewModel.state.observe(this) { viewState ->
            viewState.linkResources?.apply { this@CustomerFormScreen.setupTermsAndConditions(this) }
            documents = viewState.documentsData
            this.countries = viewState.countriesData

            buildFormByRequiredFields()
        }
    }

    /**
     * Handles three cases. With hasNoFieldsRequired, the name, email, phone and document sections
     * are shown while address, banks, switches and banner keep their current visibility. Otherwise
     * each section follows its own flag. With null requirements nothing is shown or hidden.
     * Prefill runs last in every case.
     */
    private fun buildFormByRequiredFields() {
        if (requiredFields?.hasNoFieldsRequired == true) {
            showFirstNameField(true)
            showLastNameField(true)
            showEmailField(true)
            showPhoneFields(true, type ?: "")
            showDocumentFields(true, countryCode ?: "", type ?: "")
        } else if (requiredFields != null) {
            showFirstNameField(requiredFields?.firstName.orFalse())
            showLastNameField(requiredFields?.lastName.orFalse())
            showEmailField(requiredFields?.email.orFalse())
            showPhoneFields(requiredFields?.phone.orFalse(), type ?: "")
            showDocumentFields(requiredFields?.document.orFalse(), countryCode ?: "", type ?: "")
            showAddressFields(requiredFields?.billingAddress.orFalse(), countryCode)
            setUpBanksSpinner(requiredFields?.issuers.orFalse(), issuers)
            addSwitchCardType(requiredFields?.walletCardType.orFalse(), type ?: "")
            addSwitchBenefitType(requiredFields?.benefitType.orFalse())
            showBannerInfo(requiredFields?.bannerInfo.orFalse(), type ?: "")
        }
        // Must come after the show calls, because completeForm skips document and phone values for
        // sections that are still hidden.
        customerPayer?.let { completeForm(it) }
    }

    /**
     * Only stores the values; nothing is rendered until the next state emission reaches
     * buildFormByRequiredFields. issuers defaults to null, which leaves the bank spinner
     * untouched.
     */
    fun setUpView(requiredFields: FieldsRequired?, type: String?, countryCode: String?, customerPayer: CustomerPayer?, issuers: List<PseBankModel>? = null) {
        this.requiredFields = requiredFields
        this.type = type
        this.countryCode = countryCode
        this.issuers = issuers
        this.customerPayer = customerPayer
    }

    // The names a subclass also gives these values, and the setter form of onClose.
    fun setUpView(requiredFields: FieldsRequired?, paymentMethodType: String?, countryCode: String?, customerInfo: CustomerPayer?) =
        setUpView(requiredFields, paymentMethodType, countryCode, customerInfo, null)
    @JvmName("setOnCloseListener") internal fun setOnClose(onClose: (() -> Unit)?) { this.onClose = onClose }

    internal fun setUpBanksSpinner(showPseEnrollmentFormInfo: Boolean, banksResponse: List<PseBankModel>?) {
        val finalBanksResponse = banksResponse
        if (showPseEnrollmentFormInfo && finalBanksResponse != null) {
            banksList = finalBanksResponse
            val listItems = finalBanksResponse.map { banksModel ->
                val name = banksModel.name
                ListItem(name, null, false, banksModel.id)
            }
            spinnerBanks.setOptionsByCode(listItems)
            spinnerBanks.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on every emission that carries link resources, replacing the text. LinkMovementMethod
     * lets clickable spans receive taps, and the lambda passed to getTermsAndConditions reports
     * the terms-clicked event.
     */
    private fun setupTermsAndConditions(linkResourcesBO: LinkResourcesBO) {
        textTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
        textTermsAndConditions.text = "".getTermsAndConditions(context, linkResourcesBO) {
            reportEvent("paymentMethodForm_termsClicked")
        }
    }

    /**
     * The terms checkbox text is built once here; the movement method is what lets its clickable
     * parts respond to taps.
     */
    private fun setUpText() {
        textViewSecurePayment.text = "".setTextSecureYuno(context)
        koinTermsTextView.movementMethod = LinkMovementMethod.getInstance()
        koinTermsTextView.text = createSpannableKoinTermsText()
    }

    /**
     * Appends five string resources in order, each wrapped in a text appearance span. Each span
     * runs from the builder length before the append to the length after, so it covers exactly its
     * own part. Parts one, three and five use the regular style. Parts two and four use the bold
     * style, are appended through clickableText, and both open the same web page through
     * startWebViewActivity.
     */
    private fun createSpannableKoinTermsText(): SpannableStringBuilder {
        val envYunoTermsPart1 = context.getString(R.string.koin_terms_part_1)
        val envYunoTermsPart2 = context.getString(R.string.koin_terms_part_2)
        val envYunoTermsPart3 = context.getString(R.string.koin_terms_part_3)
        val envYunoTermsPart4 = context.getString(R.string.koin_terms_part_4)
        val envYunoTermsPart5 = context.getString(R.string.koin_terms_part_5)

        val spannableKoinTermsText = SpannableStringBuilder()

        //region First part
        val spanXmlPart1 = TextAppearanceSpan(context, R.style.TextBody_NeutralB)

        // Recording the start before appending is what confines the span. SPAN_INCLUSIVE_EXCLUSIVE
        // also extends it over text later inserted at its start, but not at its end.
        val startSpanPart1 = spannableKoinTermsText.length
        spannableKoinTermsText.append(envYunoTermsPart1)

        spannableKoinTermsText.setSpan(
            spanXmlPart1,
            startSpanPart1,
            spannableKoinTermsText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //endregion

        //region Second part and clickable span
        val spanXmlPart2 = TextAppearanceSpan(context, R.style.TextBody_NeutralB_Bold)

        // Whatever clickableText appends, including the text added by appendSpace inside the
        // lambda, falls between this start and the new length and so gets the bold style.
        val startSpanPart2 = spannableKoinTermsText.length
        spannableKoinTermsText.clickableText(
            onClickAction = { // Koin privacy policy
                context.startWebViewActivity("https://www.solbetix.com.br/politica-de-privacidade/", "")
            },
            builderAction = { // Part 2
                appendSpace(envYunoTermsPart2)
            }
        )

        spannableKoinTermsText.setSpan(
            spanXmlPart2,
            startSpanPart2,
            spannableKoinTermsText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //endregion

        //region Third part
        val spanXmlPart3 = TextAppearanceSpan(context, R.style.TextBody_NeutralB)

        val startSpanPart3 = spannableKoinTermsText.length

        // appendSpace is used for parts three to five, so any separator it adds lies inside each
        // part's own span.
        spannableKoinTermsText.appendSpace(envYunoTermsPart3)

        spannableKoinTermsText.setSpan(
            spanXmlPart3,
            startSpanPart3,
            spannableKoinTermsText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //endregion

        //region Fourth part and clickable span
        val spanXmlPart4 = TextAppearanceSpan(context, R.style.TextBody_NeutralB_Bold)

        val startSpanPart4 = spannableKoinTermsText.length

        // Opens the same target page as the second part; only the appended text differs.
        spannableKoinTermsText.clickableText(
            onClickAction = { // Koin privacy policy
                context.startWebViewActivity("https://www.solbetix.com.br/politica-de-privacidade/", "")
            },
            builderAction = { //  Part 4
                appendSpace(envYunoTermsPart4)
            }
        )
        spannableKoinTermsText.setSpan(
            spanXmlPart4,
            startSpanPart4,
            spannableKoinTermsText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //endregion

        //region Fifth part
        val spanXmlPart5 = TextAppearanceSpan(context, R.style.TextBody_NeutralB)
        val startSpanPart5 = spannableKoinTermsText.length
        spannableKoinTermsText.appendSpace(envYunoTermsPart5)

        spannableKoinTermsText.setSpan(
            spanXmlPart5,
            startSpanPart5,
            spannableKoinTermsText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //endregion
        return spannableKoinTermsText
    }

    /**
     * Verifies if the view is valid.
     *
     * @return true if the view is valid, false otherwise.
     */
    internal open fun validateForm(): Boolean {
        // Every check runs while the list is built, before any result is read, so each check's
        // side effects (such as the terms error text) happen for all inputs, not just up to the
        // first failure. Focus then jumps to the first failing entry in list order; for example, a
        // bad name and a bad email focus the name. Returns true only when every entry passes.
        return listOf(
            textFieldName to textFieldName.validateRegexHasNotError,
            editTextLastName to editTextLastName.validateRegexHasNotError,
            documentInfoView to documentInfoView.validateRegexHasNotError,
            fieldAddress to fieldAddress.validateRegexHasNotError,
            fieldState to fieldState.validateRegexHasNotError,
            fieldCity to fieldCity.validateRegexHasNotError,
            fieldZipCode to fieldZipCode.validateRegexHasNotError,
            spinnerBanks to spinnerBanks.validateRegexHasNotError,
            phoneInformationView to phoneInformationView.validateRegexHasNotError,
            editTextEmail to editTextEmail.validateRegexHasNotError,
            koinTermsCheckBox to isKoinTermsCheckboxValid()
        ).also { inputs ->
            inputs.firstOrNull { !it.second }?.first?.requestFocusJump(scrollView)
        }.all { it.second }
    }

    /**
     * A hidden checkbox always passes. When visible, the error text shows while unchecked and
     * hides once checked, so calling this also updates the error.
     */
    fun isKoinTermsCheckboxValid(): Boolean {
        return if (koinTermsCheckBox.visibility == View.VISIBLE) {
            koinTermsTextViewError.visibility = if (koinTermsCheckBox.isChecked) View.GONE else View.VISIBLE
            koinTermsCheckBox.isChecked
        } else true
    }

    /**
     * A null document list gives no options and no selection listener. Otherwise the options are
     * the documents kept by filterDocuments, shown by code and description.
     */
    private fun setUpDocumentType(countryCode: String, paymentMethodType: String) {
        documentInfoView.setOptions(
            documents?.filter {
                filterDocuments(paymentMethodType, it, countryCode)
            }
            ?.map { ListItem(it.code, it.description) } ?: listOf()
        )
        documents?.let { documentInfoView.setOnSelectedItemListener(it, countryCode) }
    }

    /**
     * Open so subclasses can change which documents are offered. Every branch requires the
     * document's country to equal countryCode. ADDI also keeps only the code from
     * getDocTypeCodeByCountry, so "CO" keeps only "CC". Both Daviplata types drop the "PAS" and
     * "NIT" codes.
     */
    internal open fun filterDocuments(paymentMethodType: String, userDocumentModel: UserDocumentModel, countryCode: String) =
        if (paymentMethodType == PAYMENT_TYPE_ADDI)
            userDocumentModel.country == countryCode && userDocumentModel.code == getDocTypeCodeByCountry(countryCode)
        else if (paymentMethodType == PAYMENT_TYPE_DAVIPLATA || paymentMethodType == ENROLLMENT_TYPE_DAVIPLATA)
            userDocumentModel.country == countryCode && userDocumentModel.code != "PAS" && userDocumentModel.code != "NIT"
        else
            userDocumentModel.country == countryCode

    /**
     * Every country becomes a selectable item labelled with its icon and name. When codeSelected
     * matches a country's code, that country's item is preselected; a null code or no match sets
     * no selection here.
     */
    private fun setUpCountries(codeSelected: String? = null) {
        spinnerCountries.setOptionsByCode(countries?.map {
            ListItem(it.name, "${it.icon} ${it.name}", true, null, null)
        } ?: listOf())

        codeSelected?.let {
            countries?.find { it.code == codeSelected }?.let {
                spinnerCountries.setSelectedItemByCode(ListItem(it.name, "${it.icon} ${it.name}", true, null, null))
            }
        }
    }

    /**
     * Builds one item per country, using "+" and the prefix as the code and attaching the prefix's
     * regex validator. As a side effect it records the checkout country's prefix in
     * currentCountryPhoneCode, which showPhoneFields reads right after.
     */
    private fun initPhoneSpinner() {
        val listItems = countries?.map {
            if (checkoutModel?.countryCode == it.code) {
                currentCountryPhoneCode = "+${it.prefixPhone.name}"
            }

            ListItem("+" + it.prefixPhone.name, "${it.name} (+${it.prefixPhone.name})", true, null, it.prefixPhone.regexValidator, null, it.iconUrl)
        } ?: listOf()

        phoneInformationView.setOptions(listItems)
    }

    /**
     * Only "CO" and "BR" have an entry; any other country gets an empty code.
     */
    private fun getDocTypeCodeByCountry(countryCode: String): String {
        return when (countryCode) {
            "CO" -> "CC"
            "BR" -> "CPF"
            else -> ""
        }
    }

    /**
     * Matches on both code and the stored countryCode, so a payer document type from another
     * country selects nothing.
     */
    private fun selectDocumentType(documentType: String) {
        val selectedDocument = documents?.firstOrNull { it.code == documentType && it.country == countryCode }
        selectedDocument?.let {
            documentInfoView.setSelectedItemComplete(
                ListItem(it.code, it.description)
            )
        }
    }

    private fun selectPhoneCode(code: String) = phoneInformationView.setSelectedItem(code)

    /**
     * Starts three requests whose results arrive through the observed state; nothing here waits
     * for them.
     */
    private fun getInitialData() {
        viewModel.getCountriesData()
        viewModel.getDocumentsData()
        viewModel.getLinkResources()
    }

    /**
     * Returns null when the document section is hidden. The type is found by matching the selected
     * item's description and the checkout model's country; with no match it is sent as an empty
     * string. Open so subclasses can build the document differently.
     */
    open fun getDocumentInformation(): Document? {
        return when {
            documentInfoView.isVisible -> {
                Document(
                    documentNumber = documentInfoView.getText(),
                    documentType = documents?.find { it.description == documentInfoView.getSelectedItemComplete()?.description && checkoutModel?.countryCode == it.country }?.code ?: ""
                )
            }
            else -> null
        }
    }

    /**
     * Options are rebuilt only when the section is shown; hiding it keeps the previous options and
     * sets the view to GONE.
     */
    internal fun showDocumentFields(documentInfo: Boolean, countryCode: String, paymentMethodType: String = "") {
        if (documentInfo) {
            setUpDocumentType(countryCode, paymentMethodType)
        }
        documentInfoView.visibility = if (documentInfo) View.VISIBLE else View.GONE
    }

    /**
     * initPhoneSpinner must run first, because the last branch reads the prefix it records.
     * PAYMENT_TYPE_NEQUI, PAYMENT_TYPE_BANK_TRANSFER_AR and PAYMENT_TYPE_BOLETO get fixed codes
     * whatever the checkout country. Other types use the checkout country's prefix when one was
     * found; otherwise nothing is preselected.
     */
    internal fun showPhoneFields(phoneInfo: Boolean, paymentMethodType: String) {
        if (phoneInfo) {
            initPhoneSpinner()
            when {
                paymentMethodType == PAYMENT_TYPE_NEQUI -> {
                    selectPhoneCode("+57")
                }

                paymentMethodType == PAYMENT_TYPE_BANK_TRANSFER_AR -> {
                    selectPhoneCode("+54")
                }

                paymentMethodType == PAYMENT_TYPE_BOLETO -> {
                    selectPhoneCode("+55")
                }

                // The stored value loses its plus sign here, so "+57" is passed as "57".
                currentCountryPhoneCode.isNotEmpty() -> {
                    selectPhoneCode(currentCountryPhoneCode.removePrefix("+"))
                }
            }
        }
        phoneInformationView.isVisible = phoneInfo
    }

    internal fun showEmailField(emailInfo: Boolean) {
        editTextEmail.isVisible = emailInfo
    }

    internal fun showLastNameField(lastNameInfo: Boolean) {
        editTextLastName.isVisible = lastNameInfo
    }

    internal fun showFirstNameField(firstNameInfo: Boolean) {
        textFieldName.isVisible = firstNameInfo
    }

    /**
     * Called only when requirements are set and not flagged as all-optional. The banner type is
     * set even when the banner is hidden.
     */
    private fun showBannerInfo(showBannerInfo: Boolean, paymentMethodType: String) {
        bannerInfoNu.isVisible = showBannerInfo
        bannerInfoNu.setUpBannerByType(paymentMethodType)
    }

    /**
     * Names, email and address are filled whatever their visibility, with null values becoming
     * empty text. Document and phone values are written only into visible sections. A phone number
     * is copied only when hasOnlyNumbers accepts it, while its country code is selected either
     * way.
     */
    private fun completeForm(customerPayer: CustomerPayer) {
        textFieldName.setText(customerPayer.name.orEmpty())
        editTextLastName.setText(customerPayer.lastName.orEmpty())
        editTextEmail.setText(customerPayer.email.orEmpty())

        if (documentInfoView.isVisible) {
            documentInfoView.setText(customerPayer.document?.documentNumber.orEmpty())
            customerPayer.document?.documentType?.let { it ->
                selectDocumentType(it)
            }
        }
        if (phoneInformationView.isVisible) {
            if (customerPayer.phone?.number.orEmpty().hasOnlyNumbers()) {
                phoneInformationView.setText(customerPayer.phone?.number.orEmpty())
            }
            customerPayer.phone?.countryCode?.let { it ->
                selectPhoneCode(it)
            }
        }

        fieldAddress.setText(customerPayer.address?.addressLine1.orEmpty())
        fieldState.setText(customerPayer.address?.state.orEmpty())
        fieldCity.setText(customerPayer.address?.city.orEmpty())
        fieldZipCode.setText(customerPayer.address?.zipCode.orEmpty())
    }

    /**
     * The country spinner is filled only when the section is shown, and all five address views
     * share one visibility flag.
     */
    internal fun showAddressFields(addressInfo: Boolean, countryCode: String? = null) {
        if (addressInfo) {
            setUpCountries(countryCode)
        }
        fieldAddress.isVisible = addressInfo
        spinnerCountries.isVisible = addressInfo
        fieldCity.isVisible = addressInfo
        fieldState.isVisible = addressInfo
        fieldZipCode.isVisible = addressInfo
    }

    /**
     * Only the first name goes through cleanAndUpperCase; the last name is sent as typed. Email,
     * document, phone and address are null when their sections are hidden.
     */
    internal fun getPayerInformation(): CustomerPayer {
        return CustomerPayer(
            name = textFieldName.getText().cleanAndUpperCase(),
            lastName = editTextLastName.getText(),
            email = getEmailInformation(),
            document = getDocumentInformation(),
            phone = getPhoneInformation(),
            address = getAddressInformation(),
            thirdPartySessionId = thirdPartySessionId
        )
    }

    /**
     * addressLine2 is always empty. The country is the first one whose name equals the
     * selected item's code, the name being what setUpCountries passes first to ListItem. No match
     * gives an empty string.
     */
    private fun getAddressInformation(): Address? {
        return when {
            fieldAddress.isVisible -> {
                Address(
                    addressLine1 = fieldAddress.getText(),
                    addressLine2 = "",
                    country = countries?.find { spinnerCountries.getSelectedItemByCode()?.code == it.name }?.code
                        ?: "",
                    city = fieldCity.getText(),
                    state = fieldState.getText(),
                    zipCode = fieldZipCode.getText()
                )
            }
            else -> null
        }
    }

    /**
     * Null when the phone section is hidden; otherwise it holds the typed number and the string
     * form of the selected item.
     */
    internal fun getPhoneInformation(): Phone? {
        return when {
            phoneInformationView.isVisible -> Phone(
                number = phoneInformationView.getText(),
                countryCode = phoneInformationView.getSelectedItem().toString()
            )
            else -> null
        }
    }

    /**
     * A hidden email field yields null, not an empty string.
     */
    internal fun getEmailInformation(): String? {
        return when {
            editTextEmail.isVisible -> editTextEmail.getText()
            else -> null
        }
    }

    /**
     * Visibility follows the flag, but the labels and tooltip listener are set either way. Each
     * call builds a new tooltip and replaces the previous click listener.
     */
    internal fun addSwitchBenefitType(showSwitchBenefit: Boolean) {
        containerSwitchBenefit.isVisible = showSwitchBenefit
        val tooltipBenefit = buildGeneralTooltip(context, context.getString(R.string.wallet_card_type_tooltip_message))
        val labelPrivate = context.getString(R.string.benefit_type_private_option)
        val labelJunaeb = context.getString(R.string.benefit_type_junaeb_option)
        switchBenefit.setCheckedAndUncheckedText(checkedText = labelPrivate, uncheckedText = labelJunaeb)
        switchBenefitTooltip.setOnClickListener { tooltipBenefit.showTooltip(it, ToolTipOrientation.DROPDOWN) }
    }

    /**
     * The title changes only for ENROLLMENT_TYPE_NUPAY_ENROLLED when the switch is shown, and it
     * is never reset here. Labels and tooltip are set whatever the flag, replacing earlier
     * listeners.
     */
    internal fun addSwitchCardType(showSwitchCardType: Boolean, paymentMethodType: String) {
        textviewCardType.isVisible = showSwitchCardType
        if ( paymentMethodType == ENROLLMENT_TYPE_NUPAY_ENROLLED && showSwitchCardType ) {
            titlePaymentForm.text = context.getString(R.string.payment_nupay_info_title)
        }
        containerCardType.isVisible = showSwitchCardType
        val tooltip = buildGeneralTooltip(context, context.getString(R.string.wallet_card_type_tooltip_message))
        val labelCredit = context.getString(R.string.wallet_card_type_credit_option)
        val labelDebit = context.getString(R.string.wallet_card_type_debit_option)
        switchCardType.setCheckedAndUncheckedText(checkedText = labelCredit, uncheckedText = labelDebit)
        switchCardTypeTooltip.setOnClickListener { tooltip.showTooltip(it, ToolTipOrientation.DROPDOWN) }
    }

    /**
     * Maps the selected item's code back to a bank id through banksList. Returns null when no list
     * was shown, nothing is selected, or no name matches.
     */
    // The property forms the subclasses read for the getters of this screen.
    internal val banksSelected: String? @JvmName("banksSelectedValue") get() = getBanksSelected()
    internal val emailInformation: String? @JvmName("emailInformationValue") get() = getEmailInformation()
    internal val phoneInformation: Phone? @JvmName("phoneInformationValue") get() = getPhoneInformation()
    val documentInformation: Document? @JvmName("documentInformationValue") get() = getDocumentInformation()

    internal fun getBanksSelected() : String? {
        return banksList?.find { it.name == spinnerBanks.getSelectedItemByCode()?.code }?.id
    }
    /**
     * For the host's back handling; it reports the same close event as the close icon but does not
     * invoke onClose.
     */
    fun onBackPressedEvent() {
        reportEvent("paymentMethodForm_closed", "close_button")
    }

    /**
     * Does nothing when no reporter was injected. Every event carries the fixed flow and screen
     * names plus the lazily resolved checkout model.
     */
    internal fun reportEvent(eventName: String, elementName: String? = null) {
        eventReporter?.reportEventWithCheckoutModel(
            event = EventDTO(
                eventName = eventName,
                params = ParamsDTO(
                    element_name = elementName,
                    flow_type = "one_step",
                    screen_name = "step_one"
                )
            ),
            context = context,
            checkoutModel = checkoutModel
        )
    }

    /**
     * Enables the complete button only while the compound button it listens to is checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        button.isEnabled = isChecked
    }

    /**
     * Reads the type stored by setUpView, so calling this before setUpView hides koinTermsCheckBox
     * and its text, and isKoinTermsCheckboxValid then always passes. The button label is a
     * formatted resource string containing the type name.
     */
    @JvmName("setUpViewComponentsOfScheme")
    internal fun setUpViewComponents(schemeName: String?, schemeIcon: String?) = setUpViewComponents(schemeName.orEmpty(), schemeIcon.orEmpty())

    internal fun setUpViewComponents(paymentMethodTypeName: String, paymentMethodIcon: String) {
        button.text = context.getString(R.string.payment_from_button, paymentMethodTypeName)
        paymentMethodType.text = paymentMethodTypeName
        imageViewPaymentMethod.loadImageFromUrl(paymentMethodIcon)
        koinTermsCheckBox.isVisible = type == PAYMENT_TYPE_PIX_PARCELADO
        koinTermsTextView.isVisible = type == PAYMENT_TYPE_PIX_PARCELADO
    }
}
