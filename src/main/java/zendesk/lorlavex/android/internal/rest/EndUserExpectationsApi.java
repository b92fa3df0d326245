/*
 * Declares a Retrofit GET endpoint that fetches wait-time data for one conversation. It is shaped
 * as a Kotlin suspend function seen from Java.
 */
package zendesk.lorlavex.android.internal.rest;

import metadata.DataClassAnnotation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.conversation.model.WaitTimeData;

import kotlin.coroutines.Continuation;

@DataClassAnnotation
public interface EndUserExpectationsApi {

    @GET("api/services/end_user_connector/wait_time/conversations/{conversationId}")
    @Headers({"Content-Type:application/json"})
    @Nullable
    Object getWaitTimeData(@Header("Authorization") @NotNull String authorization, @Path("conversationId") @NotNull String conversationId, @NotNull Continuation<? super WaitTimeData> continuation);
}
