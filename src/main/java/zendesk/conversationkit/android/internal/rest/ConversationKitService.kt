/*
 * The messaging service's REST API as the conversation kit calls it (Retrofit): app users
 * (create, log in with a JWT, log out, update), their conversations and messages, postbacks,
 * activity and the client's push token. Calls for an existing user carry its Authorization
 * header (Basic appUserId:sessionToken, or Bearer jwt).
 */
package zendesk.conversationkit.android.internal.rest

import app.user.model.LoginRequestBody
import app.user.model.LogoutRequestBody
import lorlavex.rest.model.ActivityDataRequestDto
import lorlavex.rest.model.AppUserRequestDto
import lorlavex.rest.model.AppUserResponseDto
import lorlavex.rest.model.ConversationResponseDto
import lorlavex.rest.model.ConversationsResponseDto
import lorlavex.rest.model.SendMessageRequestDto
import lorlavex.rest.model.SendMessageResponseDto
import lorlavex.rest.model.SendPostbackRequestDto
import lorlavex.rest.model.UpdateAppUserLocaleDto
import lorlavex.rest.model.UpdatePushTokenDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ConversationKitService {
    @POST("v2/apps/{appId}/appusers")
    suspend fun createAppUser(@Path("appId") appId: String, @Body body: AppUserRequestDto): AppUserResponseDto

    @POST("v2/apps/{appId}/login")
    suspend fun loginAppUser(
        @Path("appId") appId: String,
        @Header("Authorization") authorization: String,
        @Body body: LoginRequestBody,
    ): AppUserResponseDto

    @POST("v2/apps/{appId}/appusers/{appUserId}/logout")
    suspend fun logoutAppUser(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Header("Authorization") authorization: String,
        @Body body: LogoutRequestBody,
    ): Unit

    @PUT("v2/apps/{appId}/appusers/{appUserId}")
    suspend fun updateAppUserLocale(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Header("Authorization") authorization: String,
        @Body body: UpdateAppUserLocaleDto,
    ): Unit

    @GET("v2/apps/{appId}/appusers/{appUserId}/conversations")
    suspend fun getConversations(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Header("Authorization") authorization: String,
    ): ConversationsResponseDto

    @GET("v2/apps/{appId}/conversations/{conversationId}/messages")
    suspend fun getMessages(
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Header("Authorization") authorization: String,
        @Query("before") before: Double?,
    ): ConversationResponseDto

    @POST("v2/apps/{appId}/conversations/{conversationId}/messages")
    suspend fun sendMessage(
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Header("Authorization") authorization: String,
        @Body body: SendMessageRequestDto,
    ): SendMessageResponseDto

    @POST("v2/apps/{appId}/conversations/{conversationId}/postback")
    suspend fun sendPostback(
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Header("Authorization") authorization: String,
        @Body body: SendPostbackRequestDto,
    ): Unit

    @POST("v2/apps/{appId}/conversations/{conversationId}/activity")
    suspend fun sendActivity(
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Header("Authorization") authorization: String,
        @Body body: ActivityDataRequestDto,
    ): Unit

    @PUT("v2/apps/{appId}/appusers/{appUserId}/clients/{clientId}")
    suspend fun updatePushToken(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Path("clientId") clientId: String,
        @Header("Authorization") authorization: String,
        @Body body: UpdatePushTokenDto,
    ): Unit
}
