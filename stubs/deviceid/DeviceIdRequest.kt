/*
 * Stand-in for the card-fraud device-collector SDK that OPENPAY payments use (its client object,
 * built from the merchant id, the public API key and the production flag); the SDK is not served
 * here. Its collector is com.google.firebase.messaging.z_2.
 */
package deviceid

import com.google.firebase.messaging.z_2

class DeviceIdRequest(merchantId: String, apiKey: String, environment: Boolean) {
    val deviceIdService: z_2 = z_2(merchantId, apiKey, environment)
}
