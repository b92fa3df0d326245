/*
 * Holds the base URL and integration id for analytics, plus a client id and threshold that every
 * instance shares. equals and hashCode cover all four fields.
 */
package analytics.model;

import kotlin.jvm.internal.Intrinsics;
import text.StringBuilderFactory;

public final class AnalyticsSettings {
    public final String baseUrl;
    public final String integrationId;
    public final String clientId = "CLIENT_ID_PLACEHOLDER";
    /**
     * Fixed at 10 for every instance, so this field never separates two settings in equals.
     */
    public final int threshold = 10;

    public AnalyticsSettings(String baseUrl, String integrationId) {
        this.baseUrl = baseUrl;
        this.integrationId = integrationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnalyticsSettings))
        {
            return false;
        }
        AnalyticsSettings settings = (AnalyticsSettings) other;
        if(!Intrinsics.areEqual(
        this.baseUrl, settings.baseUrl))
            return false;
        if(!Intrinsics.areEqual(
        this.integrationId, settings.integrationId))
            return false;
        if(!Intrinsics.areEqual(
        this.clientId, settings.clientId))
            return false;
        // Reached only when the three string fields match. The threshold comparison then decides
        // the result.
        return threshold == settings.threshold;

    }

    @Override
    public int hashCode() {
        // Needs a non-null baseUrl, since its hashCode is called directly. A null integrationId
        // contributes 0 instead.
        return threshold + StringBuilderFactory.combineHash(clientId, (this.baseUrl.hashCode() * 31 + (integrationId != null ? this.integrationId.hashCode() : 0)) * 31, 31);
    }

    @Override
    public String toString() {
        // Builds the same name=value layout as the other model classes, ending with the threshold
        // and a closing parenthesis.
        return StringBuilderFactory.appendIntAndChar(new StringBuilder("AnalyticsSettings(baseUrl=").append(this.baseUrl).append(", integrationId=").append(this.integrationId)
                .append(", clientId=").append(this.clientId).append(", threshold="), this.threshold, ')');
    }
}
