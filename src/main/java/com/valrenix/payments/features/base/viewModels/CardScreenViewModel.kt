/*
 * Backs a card entry screen. It formats the typed card number into groups of four, looks up issuer
 * data for the number's IIN, maps that data to a known card brand, and requests installment
 * options. Card and installment results are pushed into two BehaviorSubjects that the UI observes
 * on the main thread, while LiveData holds country and document data. setEditTextWatcher must be
 * called before typing starts, and a card lookup should finish before installments are requested,
 * because the installment check reads the card type that the lookup stored.
 */
package com.valrenix.payments.features.base.viewModels

import android.content.Context
import android.text.Editable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valrenix.components.extensions.cyberSourceFraud
import com.valrenix.components.extensions.mapListProviderFraud
import com.valrenix.components.extensions.orFalse
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.payments.base.extensions.ui.TextWatcherAdapter
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.core.useCases.GetCardInformationUseCase
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCase
import com.valrenix.payments.features.base.ui.screens.CardBrandInfo
import com.valrenix.payments.features.base.ui.screens.CardScreenStatus
import com.valrenix.payments.features.base.ui.screens.InstallmentStatus
import com.valrenix.payments.features.base.ui.views.CARD_BRANDS
import com.valrenix.payments.features.base.ui.views.CardNumberEditText
import com.valrenix.payments.features.base.ui.views.DEFAULT_CARD_BRAND_INFO
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.network.services.cardIIn.models.IINInformationModel
import com.valrenix.payments.network.services.cardIIn.models.InstallmentsModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlin.math.floor

class CardScreenViewModel(
    private val getCardInformationUseCase: GetCardInformationUseCase,
    private val getInstallmentsInformationUseCase: GetInstallmentsInformationUseCase,
    private val paramsRepositoryFraud: ParamsRepositoryFraud,
    private val getSDKConfiguration: GetCountryDataUseCase,
    private val paramsSdkSettingsRepository: SdkSettingsRepository
) : ViewModel(), DefaultLifecycleObserver {

    // The names the other builders of this view model give the country data and settings.
    constructor(
        getCardInformationUseCase: GetCardInformationUseCase, getInstallmentsInformationUseCase: GetInstallmentsInformationUseCase,
        getCountryDataUseCase: GetCountryDataUseCase, paramsRepositoryFraud: ParamsRepositoryFraud,
        sdkSettingsRepository: SdkSettingsRepository? = null, repositoryLiveSettings: SdkSettingsRepository? = null,
    ) : this(
        getCardInformationUseCase, getInstallmentsInformationUseCase, paramsRepositoryFraud, getCountryDataUseCase,
        (sdkSettingsRepository ?: repositoryLiveSettings)!!,
    )

    /**
     * Stays null until setEditTextWatcher runs, so any formatting done before then has no field to
     * write to.
     */
    private var textFieldNumber: CardNumberEditText? = null

    private val _state: MutableLiveData<CardScreenState> =
        MutableLiveData(CardScreenState(countriesData = null, documentsData = null))
    val state: LiveData<CardScreenState> = _state

    val onlyCreditCardType =
        paramsSdkSettingsRepository.value?.sdkSettings?.onlyCreditCardType.orFalse()

    /**
     * A BehaviorSubject replays its latest value, so an observer that subscribes late still
     * receives the current card or installment status at once.
     */
    private val cardScreenStatus = BehaviorSubject.createDefault(CardScreenStatus())
    private val installmentStatus: BehaviorSubject<InstallmentStatus> = BehaviorSubject.createDefault(
        InstallmentStatus(installments = null, isLoading = false)
    )
    private val disposables = CompositeDisposable()

    private val cardNumberTextWatcher by lazy {
        object : TextWatcherAdapter() {
            /**
             * Holds the last formatted text. setText fires afterTextChanged again, and comparing
             * against this value stops that second call from formatting and setting the text in an
             * endless loop.
             */
            private var current = ""

            override fun afterTextChanged(text: Editable) {
                if (text.toString() != current) {
                    // Spaces are stripped and the digits regrouped in fours, so "41111111" becomes
                    // "4111 1111".
                    val card = text.toString().replace(" ", "")
                    current = card.chunked(4).joinToString(" ")

                    textFieldNumber?.setText(current)
                    // With fewer than six digits no IIN can be formed, so any earlier card and
                    // installment status is reset.
                    if (card.length < 6)
                        clearEditText()
                }
            }
        }
    }

    val onCardInfoStatusChange = cardScreenStatus.observeOn(AndroidSchedulers.mainThread())
    val onInstallmentStatusChange =
        installmentStatus.observeOn(AndroidSchedulers.mainThread())

    /**
     * Errors go to an empty handler, so a failed lookup emits nothing. A successful result is
     * handled by onCardInformationNotified.
     */
    private fun getCardInformationService(iin: String) {
        getCardInformationUseCase(iin)
            .subscribe(
                { onCardInformationNotified(it, iin) },
                { }
            )
            .let { disposables.add(it) }
    }

    /**
     * Copies the brand unchanged, except that each allowed digit count becomes the length of the
     * formatted text, spaces included.
     */
    private fun getCardModel(cardBrandInfo: CardBrandInfo): CardBrandInfo {
        return CardBrandInfo(
            name = cardBrandInfo.name,
            regex = cardBrandInfo.regex,
            cardNumberLength = cardBrandInfo.cardNumberLength.map {
                getCardNumberLength(
                    it
                )
            },
            drawableResId = cardBrandInfo.drawableResId,
            verificationCodeRegex = cardBrandInfo.verificationCodeRegex,
            backgroundResId = cardBrandInfo.backgroundResId
        )
    }

    // Length of the formatted card number, counting a space after every four digits.
    private fun getCardNumberLength(number: Int): Int {
        // For 16 digits, 16 / 4 - 1 + 16 = 19, so there are three spaces. For 15 digits, 3 + 15 =
        // 18.
        return if (number % 4 == 0)
            number / 4 - 1 + number
        else
            floor((number / 4).toDouble()).toInt() + number
    }

    internal fun getInstallmentsInformationAndCardInfo(
        iin: String, type: String,
        issuerName: String, issuerCode: String,
        checkoutSession: String, isFocus: Boolean = false
    ) {

        // The request runs only when at least six digits are present and a card type is known that
        // does not contain "DEBIT" (case-sensitive), or when isFocus forces it.
        val cardType = cardScreenStatus.value?.cardType
        if (!((iin.length >= 6 && cardType != null && !cardType.contains(
                "DEBIT",
                false
            )) || isFocus)
        ) {
            return
        }

        // At most the first six characters are sent as the IIN. doOnSubscribe emits the loading
        // state before the request starts, so the UI can show progress.
        getInstallmentsInformationUseCase(
            iin.take(6),
            checkoutSession, type, issuerName, issuerCode
        ).doOnSubscribe {
            installmentStatus.onNext(
                InstallmentStatus(
                    installments = null,
                    isLoading = true
                )
            )
        }.subscribe(
            { onInstallmentsInformationNotified(it) },
            { }
        ).let { disposables.add(it) }
    }

    // The names the screens also give these values; a card type change forces the request as
    // isFocus does.
    internal fun getInstallmentsInformationAndCardInfo(
        iin: String, cardType: String, checkoutSession: String, issuerName: String? = null, issuerCode: String? = null,
        cardIssuerName: String? = null, cardIssuerCode: String? = null, cardTypeChanged: Boolean = false, changeCardType: Boolean = false,
    ) = getInstallmentsInformationAndCardInfo(
        iin, cardType, (issuerName ?: cardIssuerName).orEmpty(), (issuerCode ?: cardIssuerCode).orEmpty(), checkoutSession,
        cardTypeChanged || changeCardType,
    )

    /**
     * With isUserInfo set, brands are matched by their regex against the IIN. Otherwise they are
     * matched by name against the returned brand. The loops do not stop early, so the last
     * matching entry in CARD_BRANDS wins.
     */
    private fun mapCardBrand(
        iinInformationModel: IINInformationModel,
        isUserInfo: Boolean = false,
    ) {
        var cardBrand: CardBrandInfo? = null

        if (isUserInfo) {
            for (board in CARD_BRANDS) {
                if (board.regex.toRegex().containsMatchIn(iinInformationModel.iin.orEmpty())) {
                    cardBrand = getCardModel(board)
                }
            }
        } else {
            for (board in CARD_BRANDS) {
                if (board.name == iinInformationModel.brand) {
                    cardBrand = getCardModel(board)
                }
            }
        }

        // If no brand matched, the default brand info is used, so the emitted status always
        // carries a brand.
        cardBrand = cardBrand ?: DEFAULT_CARD_BRAND_INFO
        val cardType = iinInformationModel.type.orEmpty()
        val bank = iinInformationModel.issuerName.orEmpty()
        val bankId = iinInformationModel.issuerCode.orEmpty()

        cardScreenStatus.onNext(
            CardScreenStatus(
                cardBrandInfo = cardBrand,
                cardValidated = true,
                cardType = cardType,
                cardBrand = iinInformationModel.brand,
                issuerName = bank,
                issuerCode = bankId,
                countryCode = iinInformationModel.countryCode,
                iin = iinInformationModel.iin
            )
        )

    }

    private fun onCardInformationNotified(dataWrapper: ObjectNotifier<*>, iin: String) {
        dataWrapper.data?.let {
            // When onlyCreditCardType is set, every type except "VOUCHER" is reported as "CREDIT".
            // That lets installments be requested even for debit cards. The IIN from the result is
            // replaced with the one that was typed.
            val iinInformation = (it as IINInformationModel).copy(
                type = if (onlyCreditCardType && it.type != "VOUCHER") "CREDIT" else it.type,
                iin = iin
            )
            mapCardBrand(iinInformation)
        } ?: run {
            // When the lookup returns an error, a model holding only the IIN is matched by regex,
            // so a brand can still be shown. If the result has neither data nor error, nothing is
            // emitted.
            dataWrapper.error?.let {
                mapCardBrand(IINInformationModel(iin = iin), true)
            }
        }
    }

    private fun onInstallmentsInformationNotified(dataWrapper: ObjectNotifier<*>) {
        // Data that is not an InstallmentsModel becomes a null model through the safe cast. Both
        // paths end the loading state.
        dataWrapper.data?.let {
            installmentStatus.onNext(
                InstallmentStatus(
                    installments = it as? InstallmentsModel,
                    isLoading = false
                )
            )
        } ?: run {
            installmentStatus.onNext(
                InstallmentStatus(
                    installments = null,
                    isLoading = false
                )
            )
        }
    }

    /**
     * Emits a status with isCardInfo false and no installments. It is called by the watcher when
     * fewer than six digits remain.
     */
    internal fun clearEditText() {
        cardScreenStatus.onNext(CardScreenStatus(cardValidated = false))
        installmentStatus.onNext(
            InstallmentStatus(
                installments = null,
                isLoading = false
            )
        )
    }

    fun getCardInformation(iin: String) {
        getCardInformationService(iin)
    }

    fun getCountriesData() {
        // copy keeps the existing documentData. A new state is built only if the LiveData value is
        // null.
        _state.value = _state.value?.copy(
            countriesData = getSDKConfiguration.getCountriesData()
        ) ?: CardScreenState(
            countriesData = getSDKConfiguration.getCountriesData(),
            documentsData = null
        )
    }

    fun getDocumentsData() {
        // Mirrors getCountriesData, keeping countriesData and replacing only documentData.
        _state.value = _state.value?.copy(
            documentsData = getSDKConfiguration.getDocumentsData()
        ) ?: CardScreenState(
            countriesData = null,
            documentsData = getSDKConfiguration.getDocumentsData()
        )
    }

    internal fun getFraudDeviceFingerPrint(
        checkoutModel: CheckoutModel?,
        context: Context
    ): String? {
        // When a provider with id "CYBERSOURCE" is configured, the device fingerprint comes from
        // the context whenever a payment is present, and merchantSessionId is ignored. Otherwise
        // merchantSessionId is returned only if it is non-empty and mapListProviderFraud accepts
        // the configured provider ids. With no provider list, the result is null.
        return if (paramsRepositoryFraud.value?.any { it.providerId == "CYBERSOURCE" } == true) {
            checkoutModel?.let {
                context.cyberSourceFraud()
            }
        } else {
            val isEmpty = checkoutModel?.merchantSessionId.isNullOrEmpty()
            if (isEmpty) {
                null
            } else {
                val isAllowedProvidersIds = paramsRepositoryFraud.value?.let {
                    mapListProviderFraud(
                        provider = it.map { it.providerId }
                    )
                } ?: false

                if (isAllowedProvidersIds) {
                    checkoutModel?.merchantSessionId
                } else {
                    null
                }
            }
        }
    }

    /**
     * clear disposes the stored subscriptions but leaves the container usable for later ones.
     */
    public override fun onCleared() {
        disposables.clear()
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Disposes card lookups when the observed lifecycle owner is destroyed, not only when the
     * ViewModel is cleared by its store.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        onCleared()
    }

    /**
     * The lazily created watcher is the same instance on every call, so its stored text carries
     * over if the view is attached again.
     */
    fun setEditTextWatcher(editText: CardNumberEditText) {
        textFieldNumber = editText
        editText.setWatcher(cardNumberTextWatcher)
    }

}
