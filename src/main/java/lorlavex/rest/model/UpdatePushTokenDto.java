/*
 * Immutable pair of a push notification token and an integration id. UpdatePushTokenDtoSerializer
 * builds it through the masked constructor, and other code can call the two-string constructor
 * directly. Either field may be null, and hashCode and toString both accept null fields.
 */
package lorlavex.rest.model;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;
import util.StringBuilderFactory;

@Serializable
public final class UpdatePushTokenDto {

    @NotNull
    public static final ContentDtoCompanion Companion = new ContentDtoCompanion();
    public final String pushNotificationToken;
    public final String integrationId;

    // Used by the generated serializer; both fields must have been read (mask 3).
    public UpdatePushTokenDto(int seen, String pushNotificationToken, String integrationId) {

        // The mask ignores higher bits, so seen = 7 passes, while seen = 1 (only the token read) gives 1
        // & 3 = 1 and takes the error path.
        if (3 != (seen & 3)) {
            fa.r2_2.P0(seen, 3, UpdatePushTokenDtoSerializer.descriptor);
            throw null;
        }
        this.pushNotificationToken = pushNotificationToken;
        this.integrationId = integrationId;
    }

    /**
     * Neither argument is checked, so null values can reach both fields.
     */
    public UpdatePushTokenDto(String pushNotificationToken, String integrationId) {
        this.pushNotificationToken = pushNotificationToken;
        this.integrationId = integrationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePushTokenDto)) {
            return false;
        }
        UpdatePushTokenDto updatePushTokenDto = (UpdatePushTokenDto) obj;
        if (!be.e_2.g(this.pushNotificationToken, updatePushTokenDto.pushNotificationToken)) {
            return false;
        }
        if (!be.e_2.g(this.integrationId, updatePushTokenDto.integrationId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.pushNotificationToken;
        // A null field counts as 0, so two null fields hash to 0; otherwise the result is 31 times
        // the token hash plus the id hash.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.integrationId;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdatePushTokenDto(pushNotificationToken=");
        sb.append(this.pushNotificationToken);
        sb.append(", integrationId=");
        return StringBuilderFactory.m(sb, this.integrationId, ')');
    }
}
