/*
 * Wraps a channel key string as a value object whose equality, hash and text form depend only on
 * that key; ZendeskConfigLoader decodes this key into settings.
 */
package zendesk.android;

import helpers.KotlinHelpers;

import java.util.Objects;

import text.StringBuilderUtils;

public final class ZendeskCredentials {
    public final String channelKey;

    public ZendeskCredentials(String channelKey) {
        this.channelKey = channelKey;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ZendeskCredentials)) {
            return false;
        }
        return KotlinHelpers.areEqual(this.channelKey, ((ZendeskCredentials) obj).channelKey);
    }

    public final int hashCode() {
        // Objects.hash over a one-element array gives 31 plus the key's hash, or 31 when the key
        // is null.
        return Objects.hash(new Object[]{this.channelKey});
    }

    public final String toString() {
        return StringBuilderUtils.appendStringAndSuffix(new StringBuilder("ZendeskCredentials(channelKey='"), this.channelKey, "')");
    }
}
