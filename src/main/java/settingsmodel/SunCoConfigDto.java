/*
 * The messaging service's side of a channel's settings: the app, the service's base URL, the
 * integration, how REST calls are retried, and the channel's other integrations.
 */
package settingsmodel;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class SunCoConfigDto {
    public static final SunCoConfigDtoCompanion Companion = new SunCoConfigDtoCompanion();
    /** Serializer of integrations (index 4). */
    public static final KSerializer[] childSerializers = {null, null, null, null, new ArrayListSerializer(IntegrationDtoSerializer.INSTANCE)};

    public final AppDto app;
    public final BaseUrlDto baseUrl;
    public final IntegrationDto integration;
    public final RestRetryPolicyDto restRetryPolicy;
    public final List integrations;

    /** The form SunCoConfigDtoSerializer builds it with: the mask of the elements read, then the values. */
    public SunCoConfigDto(int seen, AppDto app, BaseUrlDto baseUrl, IntegrationDto integration, RestRetryPolicyDto restRetryPolicy, List integrations) {
        if ((seen & 31) != 31) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, SunCoConfigDtoSerializer.descriptor);
        }
        this.app = app;
        this.baseUrl = baseUrl;
        this.integration = integration;
        this.restRetryPolicy = restRetryPolicy;
        this.integrations = integrations;
    }
}
