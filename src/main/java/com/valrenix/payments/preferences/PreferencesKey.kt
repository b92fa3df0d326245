/*
 * The keys of the SDK's preferences file (PrefsManager): each names its entry and the value read
 * when the entry is absent.
 */
package com.valrenix.payments.preferences

sealed class PreferencesKey(val key: String, val defaultValue: Any? = "") {
    object ApiPreferencesKey : PreferencesKey("api_key")
    object EnvPreferencesKey : PreferencesKey("env")
    object ConfigPreferencesKey : PreferencesKey("config")
    object CheckoutSessionPreferencesKey : PreferencesKey("checkout_session")
    object CountryPreferencesKey : PreferencesKey("country_code")
    object CustomerSessionPreferencesKey : PreferencesKey("customer_session")
    object MerchantSessionIdPreferencesKey : PreferencesKey("merchant_session_id")
    object VaultedTokenPreferenceKey : PreferencesKey("vaulted_token")
    object PaymentSelectedTypePreferenceKey : PreferencesKey("payment_selected_type")
    object RecognitionToken : PreferencesKey("recognition_token")
}
