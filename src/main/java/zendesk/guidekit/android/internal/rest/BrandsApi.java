/*
 * Retrofit declaration of a suspending GET to the embeddable brands endpoint, sending channelId as
 * the channel_id query parameter and resuming with a BrandsDto.
 */
package zendesk.guidekit.android.internal.rest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.dto.BrandsDto;

import runtime.DataClassAnnotation;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

@DataClassAnnotation
public interface BrandsApi {
    @GET("/embeddable/brands.json")
    @Nullable
    Object getBrands(@Query("channel_id") @NotNull String channelId, @NotNull Continuation<? super BrandsDto> continuation);
}
