/*
 * Hands callers the shared JwtUnifiedSerializer instance as the serializer for JwtUnified.
 */
package zendesk.lorlavex.android.internal.user;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class JwtCompanion {
    @NotNull
    public final KSerializer<JwtUnified> serializer() {
        return JwtUnifiedSerializer.instance;
    }
}
