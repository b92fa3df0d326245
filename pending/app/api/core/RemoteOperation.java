/*
 * Operation applied to a RemoteClient together with a completer object; RegistrationApiCall
 * invokes it when storing and when removing a registration.
 */
package app.api.core;

import annotations.ApiInterface;

import client.RemoteClient;

@ApiInterface
public interface RemoteOperation<T, U> {

    void accept(RemoteClient client, Object completer);
}
