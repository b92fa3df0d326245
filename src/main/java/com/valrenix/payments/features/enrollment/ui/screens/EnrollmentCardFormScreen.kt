/*
 * Shows the card form used to enroll a card. The init block reports a view event and wires the
 * submit and close clicks, and setUpView supplies the callbacks and the form configuration. On a
 * valid submit, onCompleteFormClick reads the base form's fields, splits the expiry, reports a
 * submit event and hands a card record plus the payer document to the onCompleteForm callback.
 * Event reporting relies on two dependencies resolved lazily from the injector; when either is
 * absent, no event or no session data is sent.
 */
package com.valrenix.payments.features.enrollment.ui.screens

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.cleanAndUpperCase
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.EventsType
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.screens.CardFormScreen
import com.valrenix.payments.features.base.ui.screens.CardScreenStatus
import com.valrenix.payments.features.enrollment.models.EnrollmentCardInformation
import com.valrenix.payments.features.enrollment.models.EnrollmentCustomerPayer
import com.valrenix.payments.features.enrollment.viewModels.EnrolledActionForm
import com.valrenix.payments.features.payment.models.CustomerModel
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.payments.models.Document

internal class EnrollmentCardFormScreen(
  context: Context,
  lifecycleOwner: LifecycleOwner
) : CardFormScreen(context, lifecycleOwner) {

  /**
   * Null until setUpView runs, so a submit before then passes validation but delivers nothing.
   */
  private var onCompleteForm: ((EnrollmentCardInformation, EnrollmentCustomerPayer) -> Unit)? =
    null
  private var onClose: (() -> Unit)? = null
  /**
   * Stored by setUpView and also forwarded to the base form setup.
   */
  private var countryCode: String? = null

  // Resolved from the injector: cached instance, then creator (cached), then factory
  private val eventReporter: YunoEventReporter? by lazy {
    val injector = getInjector(context)
    val name = YunoEventReporter::class.java.name
    when {
      // An instance already cached under the class name wins, so repeated resolution returns the
      // same object.
      injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
      injector.creators.containsKey(name) -> {
        // The creator runs once, and storing its result in instances makes later lookups take the
        // cached branch.
        val instance = (injector.creators[name] as () -> Any).invoke()
        injector.instances[name] = instance
        instance as YunoEventReporter?
      }
      // Factory output is not cached in the injector, but lazy keeps it for the lifetime of this
      // screen.
      injector.factories.containsKey(name) ->
        (injector.factories[name] as () -> Any).invoke() as YunoEventReporter?
      else -> null
    }
  }

  // Resolved from the injector: cached instance, then creator (cached), then factory
  private val customerModel: CustomerModel? by lazy {
    val injector = getInjector(context)
    val name = CustomerModel::class.java.name
    when {
      // Same lookup order as eventReporter; a null result leaves the session and country code null
      // in every event.
      injector.instances.containsKey(name) -> injector.instances[name] as CustomerModel?
      injector.creators.containsKey(name) -> {
        val instance = (injector.creators[name] as () -> Any).invoke()
        injector.instances[name] = instance
        instance as CustomerModel?
      }
      injector.factories.containsKey(name) ->
        (injector.factories[name] as () -> Any).invoke() as CustomerModel?
      else -> null
    }
  }

  init {
    // Runs during construction, so both lazy dependencies are first resolved here and the injector
    // must already be populated.
    reportEvent(EventsType.enrollPaymentMethodForm_viewed, "one_step")
    button.setOnClickListener { onCompleteFormClick() }
    view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener { onClose?.invoke() }
    // Hidden so the base form's save-card option is not offered during enrollment.
    saveCardCheckBox.visibility = View.GONE
  }

  private fun onCompleteFormClick() {
    // Unless the base form validates, nothing happens, not even an event.
    if (validateForm()) {
      clearScreenFocus()
      // For "12/27" this gives ["12","27"], so month 12 and year 27; an empty field gives [""] and
      // both stay empty.
      val expirationDate =
        cardDataStackView.textFieldExpirationDate.text.split("/")

      var expirationMonth = ""
      var expirationYear = ""
      if (expirationDate.isNotEmpty()) {
        // Only the first two parts are read, so any segment after a second slash is ignored.
        expirationDate.forEachIndexed { index, date ->
          if (index == 0) expirationMonth = date
          if (index == 1) expirationYear = date
        }
      }

      reportEvent(EventsType.enrollPaymentMethodForm_submitted)
      onCompleteForm?.invoke(
        EnrollmentCardInformation(
          name = (
            textFieldName.text
          ).cleanAndUpperCase(),
          number = textFieldNumber.text.replace(" ", ""),
          expirationMonth = expirationMonth.ifEmpty { null }?.toInt(),
          expirationYear = expirationYear.ifEmpty { null }?.toInt(),
          securityCode = cardDataStackView.textFieldVerificationCode.text.trim(),
          toSave = true,
          type = if (switchCardType.visibility == View.VISIBLE) cardTypeValue else cardType,
        ),
        EnrollmentCustomerPayer(
          document = documentNumber?.let { Document(it, documentTypeCode) }
        )
      )
    }
  }

  private fun reportEvent(eventsType: EventsType, flow: String? = null) {
    // When no reporter was resolved, the call is skipped and the event is dropped silently.
    eventReporter?.reportEvent(
      event = EventDTO(
        customerSession = customerModel?.customerSession,
        eventType = eventsType.name,
        params = ParamsDTO(
          amount = flow
        ),
        metadata = EventMetaDataDTO(
          countryCode = customerModel?.countryCode
        )
      ),
      context
    )
  }

  override fun setUpEditText(status: CardScreenStatus) {
    super.setUpEditText(status)
    // Keeps the switch in step with the detected type, using an empty string when none is known.
    switchCardType.setCurrentType(status.cardType ?: "")
  }

  /**
   * Must be called before the user can submit, since it installs the callbacks that carry the form
   * result and the close action.
   */
  fun setUpView(
    countryCode: String?,
    onClose: (() -> Unit),
    onCompleteForm: ((EnrollmentCardInformation, EnrollmentCustomerPayer) -> Unit),
    enrolledActionForm: EnrolledActionForm?
  ) {
    this.onClose = onClose
    this.onCompleteForm = onCompleteForm
    button.text = context.getString(R.string.enrollment_form_card_button)
    this.countryCode = countryCode
    // Passes the required fields, payer data, name and icon from enrolledActionForm; a null form
    // passes nulls and empty strings.
    setUpView(
      fieldsRequired = enrolledActionForm?.requiredFields,
      countryCode = countryCode,
      customerPayerPayment = enrolledActionForm?.customerData,
      type = enrolledActionForm?.name.orEmpty(),
      image = enrolledActionForm?.icon.orEmpty()
    )
  }
}
