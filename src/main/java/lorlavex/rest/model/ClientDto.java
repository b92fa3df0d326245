/*
 * Describes one client record of eight strings plus an info object, serialized by
 * ClientDtoSerializer via Companion. The mask constructor rebuilds an instance from decoded data,
 * demanding five fields and defaulting four optional ones to null. The five-argument constructor
 * builds an outgoing record with platform fixed and no status, lastSeen or displayName. equals,
 * hashCode and toString cover all nine fields.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import support.KotlinSupport;
import kotlinx.serialization.Serializable;
import outlines.Outlines;
import serialsupport.SerialSupport;

@Serializable
public final class ClientDto {
    @NotNull
    public static final ClientDtoCompanion Companion = new ClientDtoCompanion();
    public final String id;
    public final String status;
    public final String lastSeen;
    public final String platform;
    public final String integrationId;
    public final String pushNotificationToken;
    public final String appVersion;
    public final String displayName;
    public final ClientInfoDto info;

    // Used by the generated serializer; each bit of seen marks a decoded field,
    // 121 covers the fields that must be present.
    public ClientDto(int seen, String id, String status, String lastSeen, String platform, String integrationId,
            String pushNotificationToken, String appVersion, String displayName, ClientInfoDto info) {
        // 0x79 is 121, bits 0, 3, 4, 5 and 6, meaning id, platform, integrationId,
        // pushNotificationToken and appVersion. For seen 0x7B (those plus status), 0x7B & 0x79 =
        // 0x79 and the check passes; seen 0x71 lacks platform and fails.
        if (121 != (seen & 0x79)) {
            SerialSupport.throwMissingFieldException(seen, 121, ClientDtoSerializer.descriptor);
            throw null;
        }
        this.id = id;
        // An optional field whose bit is clear becomes null whatever argument was passed; bits 1,
        // 2, 7 and 8 cover status, lastSeen, displayName and info.
        if ((seen & 2) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
        if ((seen & 4) == 0) {
            this.lastSeen = null;
        } else {
            this.lastSeen = lastSeen;
        }
        // Required fields are copied as given; the mask check guarantees they were present, not
        // that they are non-null.
        this.platform = platform;
        this.integrationId = integrationId;
        this.pushNotificationToken = pushNotificationToken;
        this.appVersion = appVersion;
        if ((seen & 0x80) == 0) {
            this.displayName = null;
        } else {
            this.displayName = displayName;
        }
        if ((seen & 0x100) == 0) {
            this.info = null;
        } else {
            this.info = info;
        }
    }

    public ClientDto(String id, String integrationId, String pushNotificationToken, String appVersion, ClientInfoDto info) {
        // Only id and integrationId are null-checked; pushNotificationToken, appVersion and info
        // may be null.
        KotlinSupport.checkNotNullParameter(id, "id");
        KotlinSupport.checkNotNullParameter(integrationId, "integrationId");
        this.id = id;
        status = null;
        lastSeen = null;
        // platform is always "android" here rather than taken from the caller.
        platform = "android";
        this.integrationId = integrationId;
        this.pushNotificationToken = pushNotificationToken;
        this.appVersion = appVersion;
        displayName = null;
        this.info = info;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClientDto)) {
            return false;
        }
        ClientDto other = (ClientDto) o;
        String otherId = other.id;
        if (!KotlinSupport.areEqual(this.id, otherId)) {
            return false;
        }
        if (!KotlinSupport.areEqual(status, other.status)) {
            return false;
        }
        if (!KotlinSupport.areEqual(lastSeen, other.lastSeen)) {
            return false;
        }
        if (!KotlinSupport.areEqual(platform, other.platform)) {
            return false;
        }
        if (!KotlinSupport.areEqual(integrationId, other.integrationId)) {
            return false;
        }
        if (!KotlinSupport.areEqual(pushNotificationToken, other.pushNotificationToken)) {
            return false;
        }
        if (!KotlinSupport.areEqual(appVersion, other.appVersion)) {
            return false;
        }
        if (!KotlinSupport.areEqual(displayName, other.displayName)) {
            return false;
        }
        if (!KotlinSupport.areEqual(info, other.info)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id is hashed without a null check, relying on it being non-null. Each later field adds
        // its hash (0 when null), and the running total is multiplied by 31 before the next field,
        // in the same field order equals uses.
        int result = id.hashCode() * 31;
        int zero = 0;
        String status = this.status;
        int afterStatus = (result + (status == null ? 0 : status.hashCode())) * 31;
        String lastSeen = this.lastSeen;
        int afterLastSeen = (afterStatus + (lastSeen == null ? 0 : lastSeen.hashCode())) * 31;
        // platform and integrationId go through Outlines.hashStep with the running total and 31
        // instead of the inline null-or-hash pattern.
        int afterPlatform = Outlines.hashStep(platform, afterLastSeen, 31);
        int afterIntegrationId = Outlines.hashStep(integrationId, afterPlatform, 31);
        String pushNotificationToken = this.pushNotificationToken;
        int afterToken = (afterIntegrationId + (pushNotificationToken == null ? 0 : pushNotificationToken.hashCode())) * 31;
        String appVersion = this.appVersion;
        int afterAppVersion = (afterToken + (appVersion == null ? 0 : appVersion.hashCode())) * 31;
        String displayName = this.displayName;
        int afterDisplayName = (afterAppVersion + (displayName == null ? 0 : displayName.hashCode())) * 31;
        ClientInfoDto info = this.info;
        // info is the last field, so its hash is added without a final multiply.
        return afterDisplayName + (info != null ? info.hashCode() : zero);
    }

    @Override
    public final String toString() {
        return "ClientDto(id=" + id + ", status=" + status + ", lastSeen=" + lastSeen + ", platform=" + platform
                + ", integrationId=" + integrationId + ", pushNotificationToken=" + pushNotificationToken
                + ", appVersion=" + appVersion + ", displayName=" + displayName + ", info=" + info + ")";
    }
}
