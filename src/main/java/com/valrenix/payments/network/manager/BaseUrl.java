/*
 * Turns an EnvMode into the API base URL and records it as the process-wide base URL in
 * RetrofitManagerKt, so resolving an environment also changes what getBASE_URL returns to every
 * later caller.
 */
package com.valrenix.payments.network.manager;

import markers.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class BaseUrl {

    @NotNull
    private static final String BASE_URL_DEV_ENV = "https://api-dev.checkout.example/v1/";

    @NotNull
    private static final String BASE_URL_PROD_ENV = "https://api.checkout.example/v1/";

    @NotNull
    private static final String BASE_URL_SANDBOX_ENV = "https://api-sandbox.checkout.example/v1/";

    @NotNull
    private static final String BASE_URL_STAGE_ENV = "https://api-staging.checkout.example/v1/";

    @NotNull
    public static final BaseUrl INSTANCE = new BaseUrl();

    private BaseUrl() {
    }

    @NotNull
    public static String resolveUrl(@NotNull EnvMode envType) {
        String url;
        // A null envType throws NullPointerException at this switch, before the shared value is
        // touched.
        switch (envType) {
            case develop:
                url = BASE_URL_DEV_ENV;
                break;
            case staging:
                url = BASE_URL_STAGE_ENV;
                break;
            case sandbox:
                url = BASE_URL_SANDBOX_ENV;
                break;
            case production:
                url = BASE_URL_PROD_ENV;
                break;
            default:
                url = "";
                break;
        }
        // The value is written to the shared field and then read back, so the result is whatever
        // the field holds after this write.
        // A setting (system property) can point every environment at another server, e.g. a local one.
        url = System.getProperty("com.valrenix.payments.baseUrl", url);
        RetrofitManagerKt.setBASE_URL(url);
        return RetrofitManagerKt.getBASE_URL();
    }
}
