/*
 * Describes the HTTP calls HtmlRequestAdyen makes. Both methods take a full URL and a header map
 * from the caller. POST sends MD and PaReq as form-encoded fields, and GET sends the same two
 * values as query parameters. Each returns an unexecuted Call that the caller must execute.
 */
package com.valrenix.components.extensions;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RequestAdyen {
    @POST
    @FormUrlEncoded
    Call<ResponseBody> sendRequest(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Field("MD") String md,
            @Field("PaReq") String paReq);

    @GET
    Call<ResponseBody> sendGetRequest(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Query("MD") String md,
            @Query("PaReq") String paReq);
}
