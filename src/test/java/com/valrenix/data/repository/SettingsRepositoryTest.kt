/*
 * The settings repository's rules, against the payments API stand-in: a checkout session's config
 * is cached with the 3-D Secure and fraud providers together and the payment providers apart, and
 * a failed fetch comes back as an error while the cache keeps what it had.
 */
package com.valrenix.data.repository

import com.valrenix.data.api.countrydata.SettingsRemoteDataSourceImpl
import com.valrenix.data.api.countrydata.SettingsServices
import com.valrenix.data.local.CacheDataSourceImpl
import com.valrenix.data.local.countrydata.CountryRepository
import com.valrenix.payments.core.repositories.GlobalDataRepository
import com.valrenix.payments.core.repositories.LinkUrlsRepository
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.core.repositories.PaymentMethodsRepositoryConfig
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.core.repositories.UserDocumentRepository
import com.valrenix.payments.network.manager.RetrofitManagerKt
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.server.PaymentsApiServer

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val server = PaymentsApiServer()
    private val fraud = ParamsRepositoryFraud()
    private val payment = ParamsRepositoryPayment()
    private val repository = SettingsRepositoryImpl(
        SettingsRemoteDataSourceImpl(
            RetrofitManagerKt.getRetrofitBuilder(OkHttpClient(), server.baseUrl()).build()
                .create(SettingsServices::class.java)
        ),
        CacheDataSourceImpl(
            LinkUrlsRepository(), CountryRepository(), GlobalDataRepository(), UserDocumentRepository(),
            PaymentMethodsRepositoryConfig(), fraud, payment, SdkSettingsRepository(),
        ),
    )

    @After
    fun stop() = server.stop()

    private fun provider(id: String) = """{"provider_id":"$id","params":[{"param_id":"ORGANIZATION_ID","value":"org-$id"}]}"""

    private fun checkoutSession(): String {
        val body = """{"country":"BR","providers":[${provider("PAY")}],""" +
            """"three_d_secure":[${provider("3DS")}],"fraud_screening":[${provider("KOIN")}]}"""
        val request = Request.Builder().url(server.baseUrl() + "checkout/sessions")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            return Regex("\"checkout_session\":\"([^\"]+)\"").find(it.body!!.string())!!.groupValues[1]
        }
    }

    @Test
    fun sessionConfigIsCachedByRoleAndAFailedFetchKeepsTheCache() = runBlocking {
        val fetched = repository.getCheckoutSessionConfig(checkoutSession(), null)

        assertNull(fetched.error)
        assertEquals(listOf("3DS", "KOIN"), fraud.getValue()!!.map { it.providerId })
        assertEquals(listOf("PAY"), payment.getValue()!!.map { it.providerId })
        assertEquals("org-PAY", payment.getValue()!![0].params[0].value)

        val failed = repository.getCheckoutSessionConfig("no-such-session", null)

        assertNotNull(failed.error)
        assertNull(failed.data)
        assertEquals(listOf("3DS", "KOIN"), fraud.getValue()!!.map { it.providerId })
    }
}
