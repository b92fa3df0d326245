/*
 * OkHttp interceptor that passes each request chain to the network manager's
 * interceptWithHeaders function, together with the token and context it was built with.
 */
package app.payments.interceptors;

import android.content.Context;

import com.valrenix.payments.network.manager.YunoHttpClientKt;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class TokenInterceptor implements Interceptor {

  public final Context context;
  public final String token;

  public TokenInterceptor(Context context, String token) {
    this.token = token;
    this.context = context;
  }

  @Override
  public final Response intercept(Chain chain) {
    return YunoHttpClientKt.interceptWithHeaders(token, context, chain);
  }
}
