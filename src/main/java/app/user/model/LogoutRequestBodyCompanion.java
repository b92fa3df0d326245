/*
 * Returns the shared LogoutRequestBodySerializer instance through the companion's serializer
 * method, for callers that need it.
 */
package app.user.model;

import kotlinx.serialization.KSerializer;

import app.annotations7.q_2;

public final class LogoutRequestBodyCompanion {
    @q_2
    public final KSerializer<LogoutRequestBody> serializer() {
        return LogoutRequestBodySerializer.INSTANCE;
    }
}
