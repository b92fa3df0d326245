/*
 * Operation applied to a RemoteClient together with a completer object; RegistrationApiCall
 * invokes it when storing and when removing a registration.
 */
package app.api.core;

import annotations.ApiInterface;

import com.google.android.gms.common.api.Api;

@ApiInterface
public interface RemoteOperation<T, U> {

    void accept(Api.AnyClient client, Object completer);
}
