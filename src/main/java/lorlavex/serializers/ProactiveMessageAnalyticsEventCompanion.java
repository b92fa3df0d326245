/*
 * Returns the single ProactiveMessageAnalyticsEventSerializer instance, the same object on every
 * call.
 */
package lorlavex.serializers;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ProactiveMessageAnalyticsEventCompanion {
    @NotNull
    public final KSerializer<ProactiveMessageAnalyticsEvent> serializer() {
        return ProactiveMessageAnalyticsEventSerializer.INSTANCE;
    }
}
