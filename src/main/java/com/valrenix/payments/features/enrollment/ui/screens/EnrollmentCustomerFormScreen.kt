/*
 * Runs the customer-data enrollment form, which collects document and phone but no card, on top of
 * the shared customer form screen. setUpView stores the enrolled action form and callbacks,
 * configures the base screen, and then adjusts texts for the NuPay and Daviplata enrollment types.
 * On submit, the base validation and an optional CPF check must both pass. The completion callback
 * then receives only an EnrollmentCustomerPayer, with the card and wallet arguments always null.
 * Document filtering, CPF validation and the document-type lookup all read enrolledActionForm, so
 * their results depend on setUpView having run.
 */
package com.valrenix.payments.features.enrollment.ui.screens

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.valrenix.payments.data.model.UserDocumentModel
import com.valrenix.payments.features.base.ui.screens.CustomerFormScreen
import com.valrenix.payments.features.enrollment.ENROLLMENT_TYPE_DAVIPLATA
import com.valrenix.payments.features.enrollment.ENROLLMENT_TYPE_NUPAY_ENROLLED
import com.valrenix.payments.features.enrollment.models.EnrollmentCardInformation
import com.valrenix.payments.features.enrollment.models.EnrollmentCustomerPayer
import com.valrenix.payments.features.enrollment.viewModels.EnrolledActionForm
import com.valrenix.payments.features.payment.models.WalletInformation
import com.valrenix.payments.features.payment.ui.views.DocumentValidators
import com.valrenix.payments.network.services.payments.models.Document
import com.valrenix.payments.network.services.payments.models.Phone
import com.valrenix.payments.R

internal class EnrollmentCustomerFormScreen(val context: Context, lifecycleOwner: LifecycleOwner): CustomerFormScreen(context, lifecycleOwner) {

    /**
     * Stays null until setUpView runs. While it is null, isNubank is false, the CPF check passes,
     * and the document-type lookup cannot match a country.
     */
    private var enrolledActionForm: EnrolledActionForm? = null

    private var onCompleteForm: ((cardInformation: EnrollmentCardInformation?, customerInfo: EnrollmentCustomerPayer?, walletInformation: WalletInformation?) -> Unit)? =
        null

    private fun getCustomerPayerInformation(): EnrollmentCustomerPayer {
        val phoneInformation = getEnrollmentPhoneInformation()
        val documentInformation = getDocumentInformation()
        return EnrollmentCustomerPayer(
            document = documentInformation,
            phone = phoneInformation
        )
    }

    /**
     * A phone is sent only while its view is visible; the country part is the selected item's
     * toString.
     */
    private fun getEnrollmentPhoneInformation(): Phone? {
        return if (phoneInformationView.isVisible) {
            Phone(
                number = phoneInformationView.text,
                countryCode = phoneInformationView.selectedItem.toString(),
            )
        } else null
    }

    private fun isNubank(): Boolean {
        return enrolledActionForm?.type == ENROLLMENT_TYPE_NUPAY_ENROLLED
    }

    /**
     * Reuses the nupayInfo view to show the Daviplata note and makes it visible.
     */
    private fun settingDaviplataInfo() {
        nupayInfo.setText(context.getString(R.string.payment_daviplata_info))
        nupayInfo.setVisibility(View.VISIBLE)
    }

    private fun settingNupayInfo() {
        titlePaymentForm.setText(context.getString(R.string.enrollment_nupay_info_title))
        button.setText(context.getString(R.string.enrollment_nupay_enrollment_button))
    }

    /**
     * The CPF is checked only for country "BR" with validateCpf set to true, and any other form
     * passes. On failure, the document field is flagged with an error before false is returned.
     */
    private fun validateCpf(): Boolean {
        var result = true
        if (enrolledActionForm?.countryCode == "BR" && enrolledActionForm?.validateCpf == true) {
            result = DocumentValidators.isCpfValid(documentInfoView.getText())
            if (!result) {
                documentInfoView.onError(true)
            }
        }
        return result
    }

    /**
     * For NuPay enrollment, a CNPJ document of the same country is dropped by returning false. All
     * other cases defer to the base filter.
     */
    override fun filterDocuments(paymentMethodType: String, userDocumentModel: UserDocumentModel, countryCode: String): Boolean {
        val shouldKeepDocument = if (paymentMethodType == ENROLLMENT_TYPE_NUPAY_ENROLLED &&
            userDocumentModel.country == countryCode && userDocumentModel.code == "CNPJ"
        ) {
            false
        } else {
            super.filterDocuments(paymentMethodType, userDocumentModel, countryCode)
        }

        return shouldKeepDocument
    }

    fun setUpView(
        enrolledActionForm: EnrolledActionForm? = null,
        onClose: () -> Unit,
        onCompleteForm: (EnrollmentCardInformation?, EnrollmentCustomerPayer?, WalletInformation?) -> Unit
    ) {
        this.enrolledActionForm = enrolledActionForm
        setOnClose(onClose)
        this.onCompleteForm = onCompleteForm

        super.setUpView(
            requiredFields = enrolledActionForm?.requiredFields,
            paymentMethodType = enrolledActionForm?.type,
            countryCode = enrolledActionForm?.countryCode,
            customerInfo = enrolledActionForm?.customerData
        )

        // Runs after super.setUpView, so the scheme name and icon are applied to an already
        // configured screen.
        setUpViewComponents(schemeName = enrolledActionForm?.name.orEmpty(), schemeIcon = enrolledActionForm?.icon.orEmpty())

        // NuPay takes precedence, then Daviplata; any other type keeps the base texts.
        if (isNubank()) {
            settingNupayInfo()
        } else if(enrolledActionForm?.type == ENROLLMENT_TYPE_DAVIPLATA) {
            settingDaviplataInfo()
        }
    }

    override fun onCompleteFormClick() {
        if (validateForm()) {
            onCompleteForm?.let { onCompleteForm ->
                onCompleteForm(
                    null,
                    getCustomerPayerInformation(),
                    null
                )
            }
        }
    }

    override fun validateForm(): Boolean {
        // Because of the short-circuit, the CPF check and its error marking run only when the base
        // validation passes.
        return super.validateForm() && validateCpf()
    }

    override fun getDocumentInformation(): Document? {
        return if (documentInfoView.isVisible) {
            var documentType = ""
            // The type code comes from the first document whose description matches the selected
            // item and whose country matches the form's country. If documents is null or nothing
            // matches, the type stays empty while the id is still sent.
            documents?.let { documentsModel ->
                documentType = documentsModel.find { model ->
                    model.description == documentInfoView.getSelectedItemComplete()?.description &&
                            enrolledActionForm?.countryCode == model.country
                }?.code.orEmpty()
            }

            Document(documentNumber = documentInfoView.getText(), documentType = documentType)
        } else null
    }
}
