/*
 * Returns the shared LoginRequestBodySerializer instance through the companion's serializer
 * method.
 */
package app.user.model;

import kotlinx.serialization.KSerializer;

import app.annotations7.q_2;

public final class LoginRequestBodyCompanion {
    @q_2
    public final KSerializer<LoginRequestBody> serializer() {
        return LoginRequestBodySerializer.INSTANCE;
    }
}
