/*
 * Builds the JSON request objects for the Google Pay Android API, and the wallet client that sends
 * them. Card requests start from baseCardPaymentMethod, which picks auth methods and card networks
 * and requires a full billing address. cardPaymentMethod adds a gateway tokenization block for
 * payment data requests, while the readiness check uses the card object without it. Pix-style
 * requests instead carry a caller-supplied type and processing specification.
 * getPixPaymentDataRequest and isReadyToPayRequest both write into and return the one shared
 * baseRequest map, so keys set by one call stay present for later calls unless the same key is
 * written again; getPaymentDataRequest builds and returns a new map on each call.
 */
package com.valrenix.components.extensions

import android.app.Activity
import com.valrenix.payments.features.payment.models.PaymentActionCode
import java.util.Locale
import json.JsonList
import org.json.JSONException
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet

/**
 * Contains helper static methods for dealing with the Payments API.
 */
internal object PaymentsUtil {
    /**
     * Starts with only the API version fields (2 and minor 0); the pix and readiness request
     * builders below add their keys to this same instance through apply, which returns the
     * receiver itself.
     */
    private val baseRequest = json.JsonMap().apply {
        // Throughout this object putValue takes the value first and the key second.
        putValue(2, "apiVersion")
        putValue(0, "apiVersionMinor")
    }

    // A new map holding only the API version fields.
    private fun newBaseRequest(): json.JsonMap = json.JsonMap().apply {
        putValue(2, "apiVersion")
        putValue(0, "apiVersionMinor")
    }

    /**
     * Configure your site's support for the PAYMENT_GATEWAY tokenization method for Android
     *
     *
     * @see [PaymentMethodTokenizationSpecification](https://developers.google.com/pay/api/android/reference/object.PaymentMethodTokenizationSpecification)
     */
    private fun gatewayTokenizationSpecification(gateway: String, merchantId: String): json.JsonMap {
        // Produces {"type": "PAYMENT_GATEWAY", "parameters": {"gateway": gateway,
        // "gatewayMerchantId": merchantId}}, so the caller's merchantId lands under the
        // gatewayMerchantId key.
        return json.JsonMap().apply {
            putValue("PAYMENT_GATEWAY", "type")
            putValue(
                json.JsonMap(
                    mapOf(
                        "gateway" to gateway,
                        "gatewayMerchantId" to merchantId
                    )
                ),
                "parameters"
            )
        }
    }

    /**
     * Card networks used by default.
     *
     *
     * @see [CardParameters.allowedCardNetworks](https://developers.google.com/pay/api/android/reference/object.CardParameters.CardNetwork)
     */
    private val allowedCardNetworks = JsonList(Constants.SUPPORTED_NETWORKS)

    // Card networks used by default for BRL payments.
    private val allowedCardNetworkBr = JsonList(Constants.SUPPORTED_NETWORKS_BR)

    /**
     * Card authentication methods used by default.
     *
     *
     * @see [CardParameters.allowedCardAuthMethods](https://developers.google.com/pay/api/android/reference/object.CardParameters.CardAuthMethod)
     */
    private val allowedCardAuthMethods = JsonList(Constants.SUPPORTED_METHODS)

    /**
     * Describe your app's support for the CARD payment methods.
     *
     *
     * The provided properties are applicable to both an IsReadyToPayRequest and a
     * PaymentDataRequest.
     *
     *
     * @param authMethods      optional authentication methods application supports.
     * @param cardNetworks     optional card networks application supports.
     * @return A [json.JsonMap] that corresponds to a card payment method.
     */
    private fun baseCardPaymentMethod(
        currency: String? = null,
        cardNetworks: List<String>? = null,
        authMethods: List<String>? = null
    ): json.JsonMap {
        val cardPaymentMethod = json.JsonMap()
        val parameters = json.JsonMap()
        // A non-null authMethods list is used as given instead of the SUPPORTED_METHODS defaults,
        // even if it is empty.
        parameters.putValue(
            when {
                authMethods != null -> JsonList(authMethods)
                else -> allowedCardAuthMethods
            },
            "allowedAuthMethods"
        )
        // An explicit cardNetworks list wins; otherwise the currency decides. For example "BRL"
        // with no list gives SUPPORTED_NETWORKS_BR, while "USD" or a null currency gives
        // SUPPORTED_NETWORKS, since null is not equal to "BRL".
        parameters.putValue(
            when {
                cardNetworks != null -> JsonList(cardNetworks)
                currency != "BRL" -> allowedCardNetworks
                else -> allowedCardNetworkBr
            },
            "allowedCardNetworks"
        )

        // Billing address requirements are set via the
        // billingAddressRequired and billingAddressParameters properties.
        // https://developers.google.com/pay/api/android/reference/object#CardParameters
        parameters.putBoolean("assuranceDetailsRequired", true)
        // Billing address in FULL format and assurance details are always requested; no parameter
        // lets a caller turn them off.
        parameters.putBoolean("billingAddressRequired", true)
        val billingAddressParameters = json.JsonMap()
        billingAddressParameters.putValue("FULL", "format")
        parameters.putValue(billingAddressParameters, "billingAddressParameters")
        // The result is {"type": "CARD", "parameters": {...}} with no tokenizationSpecification;
        // cardPaymentMethod adds one when a payment data request needs it.
        cardPaymentMethod.putValue("CARD", "type")
        cardPaymentMethod.putValue(parameters, "parameters")
        return cardPaymentMethod
    }

    /**
     * Describe your app's support for the CARD payment methods, including the gateway
     * tokenization specification.
     *
     *
     * @param authMethods      optional authentication methods application supports.
     * @param cardNetworks     optional card networks application supports.
     * @return A [json.JsonMap] that corresponds to a card payment method.
     */
    private fun cardPaymentMethod(gateway: String, merchantId: String, currency: String, cardNetworks: List<String>? = null, authMethods: List<String>? = null): json.JsonMap {
        // Reuses the base card object and attaches the gateway tokenization block, which the
        // payment data request carries but the readiness check does not.
        val cardPaymentMethod = baseCardPaymentMethod(currency, cardNetworks, authMethods)
        cardPaymentMethod.putValue(
            gatewayTokenizationSpecification(gateway, merchantId),
            "tokenizationSpecification"
        )
        return cardPaymentMethod
    }

    /**
     * Readiness-check variant that returns the base card object without any tokenization
     * specification.
     */
    private fun createCardPaymentMethod(currency: String?, cardNetworks: List<String>?, authMethods: List<String>?): json.JsonMap {
        return baseCardPaymentMethod(currency, cardNetworks, authMethods)
    }

    /**
     * type and processingType are written as given, including null, giving {"type": type,
     * "processingSpecification": {"type": processingType}}.
     */
    private fun createPixPaymentMethod(type: String?, processingType: String?): json.JsonMap {
        val pixPaymentMethod = json.JsonMap()
        pixPaymentMethod.putValue(type, "type")
        val processingSpecification = json.JsonMap()
        processingSpecification.putValue(processingType, "type")
        pixPaymentMethod.putValue(processingSpecification, "processingSpecification")
        return pixPaymentMethod
    }

    /**
     * Payment amount, amount status, country and currency of the transaction.
     *
     * @see [TransactionInfo](https://developers.google.com/pay/api/android/reference/object)
     */
    private fun getTransactionInfo(totalPrice: String?, currencyCode: String, countryCode: String): json.JsonMap {
        // A price passed in is presented as the settled amount (FINAL); a null price leaves
        // totalPrice out (putValue with null writes no key) and marks it NOT_CURRENTLY_KNOWN.
        return json.JsonMap().apply {
            putValue(totalPrice, "totalPrice")
            putValue(if (totalPrice == null) "NOT_CURRENTLY_KNOWN" else "FINAL", "totalPriceStatus")
            putValue(countryCode, "countryCode")
            putValue(currencyCode, "currencyCode")
        }
    }

    /**
     * Information about the merchant requesting payment information
     *
     * Review
     * [MerchantInfo](https://developers.google.com/pay/api/android/reference/object#MerchantInfo)
     * for more details.
     *
     * @return Information about the merchant requesting payment information
     */
    private fun mapMerchantInfo(merchantName: String): json.JsonMap =
        json.JsonMap().apply { putValue(merchantName, "merchantName") }

    /**
     * Wraps one non-card method in a list. Its type is the first entry of the provider's
     * paymentMethods, and its processing type is paymentMethodType. Both are null when sdkProvider
     * is null, and the type is also null when paymentMethods is empty.
     */
    internal fun createApiButtonGooglePay(
        actionCode: PaymentActionCode
    ): JsonList {
        return JsonList().apply {
            put(
                createPixPaymentMethod(
                    actionCode.sdkProvider?.paymentMethods?.firstOrNull(),
                    actionCode.sdkProvider?.paymentMethodType
                )
            )
        }
    }

    /** An initialized paymentsClient.
     *
     * @param activity is used as the context to create the paymentsClient
     * @return a PaymentsClient.
     */
    internal fun createPaymentsClient(activity: Activity): PaymentsClient {
        // The environment comes from Constants.getPaymentsEnvironment and must be one of the five
        // accepted values before it is set on the config; any other value stops client creation.
        val walletOptions = Wallet.WalletOptions.Builder()
        val env = Constants.getPaymentsEnvironment(activity)
        // Only the known environment values are accepted.
        if (env != 0 && env != 2 && env != 1 && env != 23 && env != 3) {
            // An unaccepted value such as 5 throws IllegalArgumentException with the message
            // "Invalid environment value 5", formatted with Locale.US.
            throw IllegalArgumentException(String.format(Locale.US, "Invalid environment value %d", env))
        }
        walletOptions.setEnvironment(env)
        // The client is built from the activity and options that wrap the validated config.
        val paymentsOptions = walletOptions.build()
        return Wallet.getPaymentsClient(activity, paymentsOptions)
    }

    // Builds the card payment data request; null if it can't be built.
    internal fun getPaymentDataRequest(
        totalPrice: Double,
        currency: String,
        gateway: String,
        merchantId: String,
        merchantName: String,
        countryCode: String,
        authMethods: List<String>? = null,
        cardNetworks: List<String>? = null
    ): json.JsonMap? {
        // Any JSONException raised while assembling the request makes the function return null
        // instead of a request.
        return try {
            newBaseRequest().apply {
                // allowedPaymentMethods holds exactly one card method, including the gateway
                // tokenization block built from gateway and merchantId.
                putValue(
                    JsonList().put(
                        cardPaymentMethod(
                            gateway,
                            merchantId,
                            currency,
                            cardNetworks,
                            authMethods
                        )
                    ),
                    "allowedPaymentMethods"
                )
                // totalPrice is converted with Double.toString, so 25.5 is sent as "25.5" and 10.0
                // as "10.0".
                putValue(getTransactionInfo(totalPrice.toString(), currency, countryCode), "transactionInfo")
                putValue(mapMerchantInfo(merchantName), "merchantInfo")

                // An optional shipping address requirement is a top-level property of the
                // PaymentDataRequest JSON object.
                val shippingAddressParameters = json.JsonMap()
                // The shipping block asks for no phone number and fixes allowed countries to US,
                // GB and BR; below, shippingAddressRequired is always false and emailRequired
                // always true.
                shippingAddressParameters.putBoolean("phoneNumberRequired", false)
                shippingAddressParameters.putValue(
                    JsonList(listOf("US", "GB", "BR")),
                    "allowedCountryCodes"
                )
                putValue(shippingAddressParameters, "shippingAddressParameters")
                putBoolean("shippingAddressRequired", false)

                // Require email address.
                putBoolean("emailRequired", true)
            }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Builds a request whose only allowed method is the caller's type, with a processing
     * specification carrying processingType and a parameters object holding dynamicQrCode; all
     * three may be null and are written as given.
     */
    internal fun getPixPaymentDataRequest(
        totalPrice: Double? = null,
        currency: String,
        countryCode: String,
        type: String? = null,
        processingType: String? = null,
        merchantName: String? = null,
        dynamicQrCode: String? = null
    ): json.JsonMap? {
        return try {
            baseRequest.apply {
                putValue(
                    JsonList().put(
                        json.JsonMap().apply {
                            putValue(type, "type")
                            putValue(
                                json.JsonMap().apply {
                                    putValue(processingType, "type")
                                    putValue(
                                        json.JsonMap().apply {
                                            putValue(dynamicQrCode, "dynamicQrCode")
                                        },
                                        "parameters"
                                    )
                                },
                                "processingSpecification"
                            )
                        }
                    ),
                    "allowedPaymentMethods"
                )
                // 12.0 becomes "12.0"; a null totalPrice stays null, so no price is sent.
                putValue(getTransactionInfo(totalPrice?.toString(), currency, countryCode), "transactionInfo")
                // A null merchantName falls back to a blank string, so that mapMerchantInfo, which
                // takes a non-null String, can be called.
                putValue(mapMerchantInfo(merchantName ?: ""), "merchantInfo")
            }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Creates a [json.JsonMap] used to invoke isReadyToPay(), which determines if the user can pay
     * with Google Pay and returns a boolean
     *
     * @return isReadyToPayRequest for invoking isReadyToPay on the PaymentsClient
     *
     * @see [PaymentsClient.isReadyToPay(IsReadyToPayRequest)](https://developers.google.com/android/reference/com/google/android/gms/wallet/PaymentsClient#public-taskboolean-isreadytopay-isreadytopayrequest-request)
     */
    internal fun isReadyToPayRequest(
        pix: Boolean = false,
        currency: String? = null,
        cardNetworks: List<String>? = null,
        authMethods: List<String>? = null,
        processingType: String? = null,
        type: String? = null
    ): json.JsonMap? {
        // Exactly one method goes into allowedPaymentMethods: the pix-style object when pix is
        // true, otherwise a card object without tokenization. With pix false, type and
        // processingType are ignored; with pix true, the card arguments are ignored.
        return try {
            val allowedPaymentMethods = JsonList()
            allowedPaymentMethods.put(
                if (pix) createPixPaymentMethod(type, processingType)
                else createCardPaymentMethod(currency, cardNetworks, authMethods)
            )
            // Only allowedPaymentMethods is written here; keys such as transactionInfo set by an
            // earlier request call remain on the shared baseRequest.
            baseRequest.apply {
                putValue(allowedPaymentMethods, "allowedPaymentMethods")
            }
        } catch (e: JSONException) {
            null
        }
    }
}
