/*
 * Immutable pair of a base URL and a channel id with value equality over both fields. Only
 * channelId is checked for null at construction.
 */
package app.guide;

import kotlin.jvm.internal.Intrinsics;

public final class GuideKitSettings {

    public final String baseUrl;

    public final String channelId;

    public GuideKitSettings(
        String baseUrl,
        String channelId
    ) {
        // A null channelId throws before either field is set.
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.baseUrl = baseUrl;
        this.channelId = channelId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuideKitSettings)) return false;
        GuideKitSettings that = (GuideKitSettings) other;
        if (!Intrinsics.areEqual(this.baseUrl, that.baseUrl)) return false;
        if (!Intrinsics.areEqual(this.channelId, that.channelId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds baseUrl and then channelId with a multiplier of 31, so swapping the two strings
        // generally gives a different hash.
        int result = this.baseUrl == null ? 0 : this.baseUrl.hashCode();
        result = 31 * result + this.channelId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("GuideKitSettings(baseUrl=").append(this.baseUrl).append(", channelId=").append(this.channelId).append(')').toString();
    }
}
