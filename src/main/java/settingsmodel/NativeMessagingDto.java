/*
 * Value object for one integration entry: ids, platform, an enabled flag, an optional brand and
 * display strings, all in public final fields. Its constructor takes a bitmask saying which values
 * were actually decoded, keeps only those and sets the rest to null. equals, hashCode and toString
 * all walk the fields in the same order (integrationId, platform, enabled, brand, title,
 * description, logoUrl), so any field added or removed must be changed in all three together with
 * the constructor's bit layout.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import common.FieldBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import support.StringBuilderFactory;

@Serializable
public final class NativeMessagingDto {
    @NotNull
    public static final NativeMessagingDtoCompanion Companion = new NativeMessagingDtoCompanion();
    public final BrandDto brand;

    public final String title;

    public final String description;

    public final String logoUrl;

    public final String platform;

    public final String integrationId;
    public final boolean enabled;

    /**
     * Each parameter is paired with one bit of seen, in parameter order: integrationId 1, platform
     * 2, enabled 4, brand 8, title 16, description 32, logoUrl 64. When a bit is clear the field
     * becomes null even if a non-null argument was passed, so callers must set the bit for every
     * value they want kept.
     */
    public NativeMessagingDto(int seen, String integrationId, String platform, boolean enabled, BrandDto brand, String title, String description, String logoUrl) {
        // "enabled" (bit 4) is the only required field
        if (4 != (seen & 4)) {
            FieldBinding.throwMissingFieldException(seen, 4, NativeMessagingDtoSerializer.descriptor);
            throw null;
        }
        // Example: seen = 20 (4 + 16) keeps enabled and title and nulls the other five fields;
        // seen = 3 lacks 4 and stops at the check above before any field is assigned.
        if ((seen & 1) == 0) {
            this.integrationId = null;
        } else {
            this.integrationId = integrationId;
        }
        if ((seen & 2) == 0) {
            this.platform = null;
        } else {
            this.platform = platform;
        }
        // Assigned without a bit test because the check above has already guaranteed bit 4.
        this.enabled = enabled;
        if ((seen & 8) == 0) {
            this.brand = null;
        } else {
            this.brand = brand;
        }
        if ((seen & 16) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen & 32) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seen & 64) == 0) {
            this.logoUrl = null;
        } else {
            this.logoUrl = logoUrl;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeMessagingDto)) {
            return false;
        }
        NativeMessagingDto nativeMessagingDto = (NativeMessagingDto) obj;
        String otherIntegrationId = nativeMessagingDto.integrationId;
        // Intrinsics.areEqual treats two nulls as equal, so two objects that both lack an optional
        // field still compare equal on it.
        if (!Intrinsics.areEqual(this.integrationId, otherIntegrationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, nativeMessagingDto.platform)) {
            return false;
        }
        if (this.enabled != nativeMessagingDto.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, nativeMessagingDto.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, nativeMessagingDto.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, nativeMessagingDto.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoUrl, nativeMessagingDto.logoUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String integrationIdValue = this.integrationId;
        int lastHash = 0;
        // Running 31-multiplier fold: each field's hash is added to the running value, which is
        // then multiplied by 31; null strings and a null brand add 0, and logoUrl is added last
        // without a multiply.
        int hashAfterId = (integrationIdValue == null ? 0 : integrationIdValue.hashCode()) * 31;
        String platformValue = this.platform;
        int hashAfterPlatform = (hashAfterId + (platformValue == null ? 0 : platformValue.hashCode())) * 31;
        int hashAfterEnabled = StringBuilderFactory.combineBoolean(this.enabled, hashAfterPlatform, 31);
        BrandDto brandValue = this.brand;
        int hashAfterBrand = (hashAfterEnabled + (brandValue == null ? 0 : brandValue.hashCode())) * 31;
        String titleValue = this.title;
        int hashAfterTitle = (hashAfterBrand + (titleValue == null ? 0 : titleValue.hashCode())) * 31;
        String descriptionValue = this.description;
        int hashAfterDescription = (hashAfterTitle + (descriptionValue == null ? 0 : descriptionValue.hashCode())) * 31;
        String logoUrlValue = this.logoUrl;
        if (logoUrlValue != null) {
            lastHash = logoUrlValue.hashCode();
        }
        // With every reference field null, brand, title and description each add 0 and multiply by
        // 31, and logoUrl adds 0, so the result is hashAfterEnabled × 31³ = hashAfterEnabled ×
        // 29791.
        return hashAfterDescription + lastHash;
    }

    @Override
    public final String toString() {
        // Labels and order follow the constructor's parameter order rather than the field
        // declarations; a null string or brand appended here prints as null.
        StringBuilder sb = new StringBuilder("NativeMessagingDto(integrationId=");
        sb.append(this.integrationId);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", logoUrl=");
        return StringBuilderFactory.appendLastAndClose(sb, this.logoUrl, ')');
    }
}
