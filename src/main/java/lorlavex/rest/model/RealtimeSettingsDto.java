/*
 * Holds realtime settings: an enabled flag, a base URL string and three ints. It is built only
 * through a constructor that takes a seen bitmask and requires all five elements. It provides
 * value equality over all five fields, a combined hash, and a toString listing them in descriptor
 * order.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;
import support.KotlinSupport;
import text.StringBuilderFactory;

@Serializable
public final class RealtimeSettingsDto {
    @NotNull
    public static final RealtimeSettingsDtoCompanion Companion = new RealtimeSettingsDtoCompanion();
    public final String baseUrl;
    public final int connectionDelay;
    public final boolean enabled;
    public final int maxConnectionAttempts;
    public final int retryInterval;

    public RealtimeSettingsDto(int seen, boolean enabled, String baseUrl, int retryInterval, int maxConnectionAttempts, int connectionDelay) {
        // The mask needs bits 1, 2, 4, 8 and 16, one per element in the order enabled, baseUrl,
        // retryInterval, maxConnectionAttempts, connectionDelay. For example, seen 27 lacks bit 4
        // (retryInterval), so the helper is called with mask 27 and required 31, and throw null
        // ends construction.
        if (31 != (seen & 31)) {
            LocationMapper.throwMissingFieldException(seen, 31, RealtimeSettingsDtoSerializer.descriptor);
            throw null;
        }
        this.enabled = enabled;
        this.baseUrl = baseUrl;
        this.retryInterval = retryInterval;
        this.maxConnectionAttempts = maxConnectionAttempts;
        this.connectionDelay = connectionDelay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealtimeSettingsDto)) {
            return false;
        }
        RealtimeSettingsDto realtimeSettingsDto = (RealtimeSettingsDto) obj;
        return this.enabled == realtimeSettingsDto.enabled && KotlinSupport.areEqual(this.baseUrl, realtimeSettingsDto.baseUrl) && this.retryInterval == realtimeSettingsDto.retryInterval && this.maxConnectionAttempts == realtimeSettingsDto.maxConnectionAttempts && this.connectionDelay == realtimeSettingsDto.connectionDelay;
    }

    @Override
    public final int hashCode() {
        // Starts from the enabled hash times 31, then folds in baseUrl, retryInterval and
        // maxConnectionAttempts through the helpers with multiplier 31. It finishes by adding the
        // connectionDelay hash, following the same field order equals compares.
        return Integer.hashCode(this.connectionDelay) + StringBuilderFactory.accumulateIntHash(this.maxConnectionAttempts, StringBuilderFactory.accumulateIntHash(this.retryInterval, StringBuilderFactory.accumulateStringHash(this.baseUrl, Boolean.hashCode(this.enabled) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RealtimeSettingsDto(enabled=");
        sb.append(this.enabled);
        sb.append(", baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", retryInterval=");
        sb.append(this.retryInterval);
        sb.append(", maxConnectionAttempts=");
        sb.append(this.maxConnectionAttempts);
        sb.append(", connectionDelay=");
        return StringBuilderFactory.finishWithInt(sb, this.connectionDelay, ')');
    }
}
