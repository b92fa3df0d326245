/*
 * The messaging service's proactive-messaging REST calls: the campaigns an integration runs, and
 * the frontend events that report what happened to a proactive message.
 */
package zendesk.android.internal.proactivemessaging

import app.solsavel.serialization.Campaign
import lorlavex.serializers.ProactiveMessageAnalyticsEvent
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProactiveMessagingApi {
    @GET("v2/apps/{appId}/integrations/{integrationId}/campaigns")
    suspend fun getCampaigns(@Path("appId") appId: String, @Path("integrationId") integrationId: String): List<Campaign>

    @POST("frontendevents/pm")
    suspend fun sendProactiveMessageEvent(@Body event: ProactiveMessageAnalyticsEvent): Unit
}
