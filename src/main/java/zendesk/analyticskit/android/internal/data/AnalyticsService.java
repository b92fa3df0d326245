/*
 * Declares the Retrofit POST that uploads a batch of analytics events as the JSON body, with the
 * client name as a query parameter. Because the path starts with a slash, it resolves against the
 * host root. The suspend call completes through the Continuation.
 */
package zendesk.analyticskit.android.internal.data;

import analytics.dto.AnalyticsEventsDto;

import ee.i0_2;
import ee.p_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.annotations7.q_2;
import app.annotations7.r_2;

@p_2
public interface AnalyticsService {
    @POST("/frontendevents/dl")
    @r_2
    Object sendAnalyticsEvents(@Query("client") @q_2 String str, @Body @q_2 AnalyticsEventsDto analyticsEventsDto, @q_2 Continuation<? super Unit> continuation);
}
