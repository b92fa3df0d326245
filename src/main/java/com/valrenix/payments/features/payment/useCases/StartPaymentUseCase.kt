/*
 * Starts a payment by creating a one-time token right away, or by first loading the session's
 * payment method and deciding from it whether a token can be made yet. One BehaviorSubject created
 * in invoke is passed down every step, and each step pushes its result into it. Subscribers
 * receive ObjectNotifier<*> whose data is either a PaymentMethodModel or a OneTimeToken, so they
 * must check its type. Every subscription goes into the inherited disposables.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.core.useCases.YunoEventsLogsConfig
import com.valrenix.payments.features.payment.models.BrowserInfo
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.OneTimeToken
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.models.PaymentMethodModel
import com.valrenix.payments.features.payment.models.ThreeDSecureSetup
import com.valrenix.payments.features.payment.models.TicketInfo
import com.valrenix.payments.features.payment.models.WalletInformation
import com.valrenix.payments.features.payment.models.toBO
import com.valrenix.payments.features.payment.ui.views.PaymentSelected
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class StartPaymentUseCase(
	private val createTokenUseCase: CreateOneTimeTokenUseCase,
	private val getPaymentInformationUseCase: GetPaymentInformationUseCase
) : BaseUseCase() {

	operator fun invoke(
		sessionCheckout: String,
		paymentSelected: PaymentSelected,
		payer: CustomerPayer? = null,
		card: PaymentCardInformation? = null,
		token: String? = null,
		savePayerInfo: String? = null,
		installments: InstallmentsInformation? = null,
		additionalData: WalletInformation? = null,
		ticketInfo: TicketInfo? = null,
		threeDSecureSetup: ThreeDSecureSetup? = null,
		countryCode: String? = null,
		language: String? = null,
		browserInfo: BrowserInfo? = null
	): Observable<ObjectNotifier<*>> {
		// BehaviorSubject replays the latest notifier, so a result that arrives before the caller
		// subscribes is not lost; the subject is never completed.
		val subject = BehaviorSubject.create<ObjectNotifier<*>>()
		disposables.add(getPaymentStep(
			sessionCheckout, paymentSelected, payer, card, subject, token, savePayerInfo, installments,
			additionalData, ticketInfo, threeDSecureSetup, countryCode, language, browserInfo))
		return subject
	}

	private fun getPaymentStep(
		checkoutSession: String,
		paymentSelected: PaymentSelected,
		payer: CustomerPayer? = null,
		information: PaymentCardInformation? = null,
		subject: BehaviorSubject<ObjectNotifier<*>>,
		cardToken: String? = null,
		cvv: String? = null,
		installments: InstallmentsInformation? = null,
		wallet: WalletInformation? = null,
		ticketInfo: TicketInfo? = null,
		threeDSecure : ThreeDSecureSetup? = null,
		checkoutModel: String? = null,
		language: String? = null,
		browserInfo: BrowserInfo? = null
	): Disposable {
		// Any caller-supplied payer, card information, card token or wallet means tokenizing can
		// start now; otherwise the payment method is fetched first. Example: only cvv given takes
		// the else branch.
		return when {
			payer != null || information != null || cardToken != null || wallet != null -> {
				// No eventsLogsSetup is passed on this path, so the emitted OneTimeToken carries a
				// null events config.
				createOneTimeToken(
					checkoutSession, paymentSelected, payer, information, subject, cardToken, cvv,
					installments, wallet, ticketInfo, threeDSecure, checkoutModel, language, browserInfo = browserInfo
				)
			}
			else -> {
				// wallet, ticketInfo and threeDSecure are not forwarded here, so they play no part
				// when tokenizing after the lookup.
				getTransactionInformation(
					checkoutSession, paymentSelected, subject, cvv, installments, checkoutModel, language, browserInfo)
			}
		}
	}

	private fun getTransactionInformation(
		checkoutSession: String,
		paymentSelected: PaymentSelected,
		subject: BehaviorSubject<ObjectNotifier<*>>,
		cvv: String?,
		installments: InstallmentsInformation?,
		checkoutModel: String?,
		language: String?,
		browserInfo: BrowserInfo? = null
	): Disposable {
		// The lookup is keyed by the selected method type and vaulted token; each emitted notifier
		// goes to validatePaymentInformation, which may add another subscription to disposables.
		return getPaymentInformationUseCase(
			checkoutSession,
			paymentSelected.paymentMethodType,
			paymentSelected.vaultedToken
		).subscribe(
			{
				validatePaymentInformation(checkoutSession, paymentSelected, it, subject, cvv, installments, checkoutModel, language, browserInfo)
			}, {
				subject.onNext(ObjectNotifier<Any>(error = Throwable("get_payment_method_by_checkout_session")))
			}
		)
	}

	private fun validatePaymentInformation(checkoutSession: String,
																				 paymentSelected: PaymentSelected,
																				 it: ObjectNotifier<PaymentMethodModel>,
																				 subject: BehaviorSubject<ObjectNotifier<*>>,
																				 cvv: String?,
																				 installments: InstallmentsInformation?,
																				 checkoutModel: String?,
																				 language: String?,
																				 browserInfo: BrowserInfo? = null) {
		if (it.data != null) {
			// Tokenize when a non-empty CVV is given or the method has no form; e.g. cvv "123"
			// with formEnable true tokenizes, cvv null with formEnable true emits the model, and
			// formEnable false tokenizes whatever the cvv.
			if (!cvv.isNullOrEmpty() || !it.data.formEnable) {
				// The payer comes from the fetched method's customerData, and its eventsLogsConfig
				// is carried through so the resulting token keeps it.
				disposables.add(
					createOneTimeToken(
						checkoutSession, paymentSelected, it.data.customerData, subject = subject, cvv = cvv,
						installments = installments, checkoutModel = checkoutModel, language = language,
						eventsLogsSetup = it.data.eventsLogsConfig, browserInfo = browserInfo
					)
				)
			} else {
				// The fetched PaymentMethodModel is emitted instead of a token, leaving the caller
				// to collect the missing input.
				subject.onNext(ObjectNotifier(data = it.data))
			}
		} else if (it.error != null) {
			// The original error is replaced by a fixed-message Throwable; a notifier with neither
			// data nor error emits nothing.
			subject.onNext(ObjectNotifier<Any>(error = Throwable("get_payment_method_by_checkout_session")))
		}
	}

	private fun createOneTimeToken(
		checkoutSession: String,
		paymentSelected: PaymentSelected,
		payer: CustomerPayer? = null,
		information: PaymentCardInformation? = null,
		subject: BehaviorSubject<ObjectNotifier<*>>,
		cardToken: String? = null,
		cvv: String? = null,
		installments: InstallmentsInformation? = null,
		wallet: WalletInformation? = null,
		ticketInfo: TicketInfo? = null,
		threeDSecure: ThreeDSecureSetup? = null,
		checkoutModel: String? = null,
		language: String? = null,
		eventsLogsSetup: YunoEventsLogsConfig? = null,
		browserInfo: BrowserInfo? = null
	): Disposable {
		// A null vaulted token is sent as an empty string; each result is rebuilt into a
		// OneTimeToken from the token, events config and toBO-mapped data, or left with null data
		// and the original error.
		return createTokenUseCase(
			checkoutSession, paymentSelected.vaultedToken ?: "", paymentSelected.paymentMethodType,
			cardToken, payer, information, cvv, installments, wallet, ticketInfo, threeDSecure,
			checkoutModel, language, browserInfo = browserInfo
		).subscribe(
			{ notifier ->
				onOneTimeTokenCreated(
					ObjectNotifier(
						data = if (notifier.data != null) OneTimeToken(
							notifier.data.token,
							eventsLogsSetup,
							notifier.data.toBO()
						) else null,
						error = notifier.error
					), subject, eventsLogsSetup
				)
			},
			{
				subject.onNext(ObjectNotifier<Any>(error = Throwable("create_one_time_token")))
			})
	}

	private fun onOneTimeTokenCreated(
		it: ObjectNotifier<OneTimeToken>,
		subject: BehaviorSubject<ObjectNotifier<*>>,
		eventsLogsSetup: YunoEventsLogsConfig? = null
	) {
		// The copy reapplies eventsLogsSetup; an item with neither data nor error emits nothing,
		// and failures become the fixed create_one_time_token message.
		if (it.data != null) {
			subject.onNext(
				ObjectNotifier(
					data = it.data.copy(eventsLogsConfig = eventsLogsSetup),
					error = null
				)
			)
		} else if (it.error != null) {
			subject.onNext(
				ObjectNotifier(
					data = null,
					error = Throwable("create_one_time_token")
				)
			)
		}
	}
}
