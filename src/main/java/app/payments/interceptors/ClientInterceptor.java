/*
 * Stateless OkHttp interceptor that passes every chain straight to the network manager's
 * proceedChain function.
 */
package app.payments.interceptors;

import com.valrenix.payments.network.manager.YunoHttpClientKt;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ClientInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) {
        return YunoHttpClientKt.proceedChain(chain);
    }
}
