/*
 * Gives the device a session id and, in a background coroutine, collects device metrics through
 * the harvester executor and posts them with the sender service. The singleton's fields hold the
 * endpoint, organization id and timeout, and every call shares them. register must run first,
 * because until an organization id is set every send stops with a printed message.
 */
package br.com.solbetix.android_sdk

import android.content.Context
import br.com.solbetix.android_sdk.harvester.HarvesterExecutor
import br.com.solbetix.android_sdk.service.DeviceInformationSenderService
import br.com.solbetix.android_sdk.service.LocationService
import br.com.solbetix.android_sdk.service.SessionManagerService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object KoinFingerprinter {
    /**
     * These are internal and mutable, so code in the same module can replace these collaborators.
     */
    internal var sessionManager = SessionManagerService()
    internal var sender = DeviceInformationSenderService()
    internal var executor = HarvesterExecutor()

    /** The session endpoint; the setting `solbetix.url` points it elsewhere (a local server). */
    private val defaultURL = System.getProperty("solbetix.url") ?: "https://api-sandbox.sdk-vendor.example/fingerprint/session/mobile"
    private var currentURL = defaultURL
    private var currentOrganizationId: String = ""
    private var geoDisabled = true
    private var currentTimeout = 1.0

    /**
     * Extract mobile phone info.
     *
     * @Context Android context
     * @returns String session Id
     */
    fun profile(c: Context): String {
        var sessionId = ""

        // Expiry runs before the read, so if it clears the stored id, a new one is created below
        // in the same call.
        sessionManager.expireSessionIdIfNeeded(c)

        sessionId = sessionManager.getSessionId(c)
        // An empty stored id means there is none; the new id is stored before the send starts,
        // because the send reads the id back from storage.
        if (sessionId == "") {
            sessionId = sessionManager.createSessionId()
            sessionManager.setSessionId(c, sessionId)
            GlobalScope.launch { gatherAndSendDeviceInformation(c) }
        } else {
            GlobalScope.launch { gatherAndSendDeviceInformation(c) }
        }

        return sessionId
    }

    /**
     * Extract mobile phone info.
     *
     * @Context Android context
     * @sessionId String session Id
     */
    fun profile(c: Context, sessionId: String) {
        // The given id replaces any stored one, and the background send reads it back from
        // storage.
        sessionManager.setSessionId(c, sessionId)
        GlobalScope.launch { gatherAndSendDeviceInformation(c) }
    }

    //region Private methods
    private fun gatherAndSendDeviceInformation(context: Context): MutableMap<String, Any?>? {
        // A blank organization id is reported first: if both values are blank, only "No
        // organizationId provided" is printed.
        if (currentOrganizationId.isBlank() || sessionManager.getSessionId(context).isBlank()) {
            val message = if (currentOrganizationId.isBlank()) "No organizationId provided" else "No sessionId provided"

            print(message)
            return null
        }

        val body = gatherDeviceInformation(context)
        if(body.isNotEmpty()){
            @Suppress("UNCHECKED_CAST") // gatherDeviceInformation drops the null values
            sender.sendDeviceInformation(context, body as Map<String, Any>, currentURL)
        }
        return body
    }

    private fun gatherDeviceInformation(context: Context): MutableMap<String, Any?> {
        val body = mutableMapOf<String, Any?>()
        // Blocks the calling coroutine until the executor returns its map, passing the configured
        // timeout.
        val metricsAndvalidResponses = runBlocking { executor.execute(currentTimeout, context) }

        body["sdkVersion"] = "0.0.5"
        body["organizationId"] = currentOrganizationId
        body["sessionId"] = sessionManager.getSessionId(context)
        body["metrics"] = metricsAndvalidResponses["metrics"]
        body["mobileApplication"] = metricsAndvalidResponses["validResponses"]

        // Drops entries whose value is null, for example when the executor's map has no "metrics"
        // key, so absent fields are not sent.
        body.values.removeAll(listOf(null))
        return body
    }
    //endregion

    /**
     * Register app info.
     *
     * @Context Android context
     * @organizationId: string
     * @timeout: number
     */
    fun register(c: Context, organizationId: String, url: String = defaultURL, geoDisabled: Boolean = true, timeout: Double = 1.0) {
        LocationService.getLastLocation(c, geoDisabled)
        currentURL = url
        currentOrganizationId = organizationId
        this.geoDisabled = geoDisabled
        // The timeout is never below 1.0: passing 0.5 stores 1.0, while passing 3.0 stores 3.0.
        currentTimeout = if (timeout < 1.0) 1.0 else timeout
    }
}
