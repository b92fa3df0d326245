/*
 * Immutable settings record built by SettingsDtoSerializer from a seen-fields bitmask plus one
 * argument per descriptor element. The constructor rejects payloads that lack any required
 * element. It forces the three optional fields to null when their bits are clear. equals, hashCode
 * and toString cover all eight fields, treating the nullable ones with null-aware comparison and a
 * 0 hash.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;
import support.KotlinSupport;
import util.StringBuilderFactory;

@Serializable
public final class SettingsDto {
    @NotNull
    public static final SettingsDtoCompanion Companion = new SettingsDtoCompanion();
    public final AttachmentsRulesDto attachmentRulesDto;
    public final ThemeDto darkTheme;
    public final String identifier;
    public final boolean isAttachmentsEnabled;
    public final ThemeDto lightTheme;
    public final NativeMessagingDto nativeMessaging;
    public final Boolean showZendeskLogo;
    public final SunCoConfigDto sunCoConfigDto;

    /**
     * The argument order and mask bits match the descriptor indices: identifier 0, lightTheme 1,
     * darkTheme 2, showZendeskLogo 3, isAttachmentsEnabled 4, nativeMessaging 5, sunCoConfigDto 6,
     * attachmentsRulesDto 7.
     */
    public SettingsDto(int seenFields, String identifier, ThemeDto lightTheme, ThemeDto darkTheme, Boolean showZendeskLogo, boolean isAttachmentsEnabled, NativeMessagingDto nativeMessagingDto, SunCoConfigDto sunCoConfigDto, AttachmentsRulesDto attachmentsRulesDto) {
        // 55 is 1+2+4+16+32, the required elements 0, 1, 2, 4 and 5. For example, a mask of 47
        // (all elements except 4, plus element 3) gives 47 & 55 = 39, so
        // LocationMapper.throwMissingField is called.
        if (55 != (seenFields & 55)) {
            LocationMapper.throwMissingField(seenFields, 55, SettingsDtoSerializer.descriptor);
            throw null;
        }
        this.identifier = identifier;
        this.lightTheme = lightTheme;
        this.darkTheme = darkTheme;
        // Bit 8 clear means element 3 was never read, so the field becomes null whatever argument
        // was passed. The same rule applies to bits 64 and 128 below.
        if ((seenFields & 8) == 0) {
            this.showZendeskLogo = null;
        } else {
            this.showZendeskLogo = showZendeskLogo;
        }
        this.isAttachmentsEnabled = isAttachmentsEnabled;
        this.nativeMessaging = nativeMessagingDto;
        if ((seenFields & 64) == 0) {
            this.sunCoConfigDto = null;
        } else {
            this.sunCoConfigDto = sunCoConfigDto;
        }
        if ((seenFields & 128) == 0) {
            this.attachmentRulesDto = null;
        } else {
            this.attachmentRulesDto = attachmentsRulesDto;
        }
    }

    /**
     * Compares fields in declaration order and stops at the first difference. Nullable fields are
     * compared through KotlinSupport.areEqual.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsDto)) {
            return false;
        }
        SettingsDto other = (SettingsDto) obj;
        if (!KotlinSupport.areEqual(this.identifier, other.identifier)) {
            return false;
        }
        if (!KotlinSupport.areEqual(this.lightTheme, other.lightTheme)) {
            return false;
        }
        if (!KotlinSupport.areEqual(this.darkTheme, other.darkTheme)) {
            return false;
        }
        if (!KotlinSupport.areEqual(this.showZendeskLogo, other.showZendeskLogo)) {
            return false;
        }
        if (this.isAttachmentsEnabled != other.isAttachmentsEnabled) {
            return false;
        }
        if (!KotlinSupport.areEqual(this.nativeMessaging, other.nativeMessaging)) {
            return false;
        }
        if (!KotlinSupport.areEqual(this.sunCoConfigDto, other.sunCoConfigDto)) {
            return false;
        }
        if (!KotlinSupport.areEqual(this.attachmentRulesDto, other.attachmentRulesDto)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String identifier = this.identifier;
        // Uses the usual multiply-by-31 fold. Each step adds one field's hash and multiplies by
        // 31, and a null nullable field contributes 0.
        int result = (identifier == null ? 0 : identifier.hashCode()) * 31;
        // lightTheme, darkTheme and nativeMessaging are hashed without a null check. Their values
        // come from required, non-nullable serializer elements.
        result = (this.lightTheme.hashCode() + result) * 31;
        result = (this.darkTheme.hashCode() + result) * 31;
        Boolean showZendeskLogo = this.showZendeskLogo;
        result = (result + (showZendeskLogo == null ? 0 : showZendeskLogo.hashCode())) * 31;
        // The boolean field is mixed in through the StringBuilderFactory helper, with 31 passed as
        // the multiplier.
        result = StringBuilderFactory.addBooleanHash(this.isAttachmentsEnabled, result, 31);
        result = (this.nativeMessaging.hashCode() + result) * 31;
        SunCoConfigDto sunCoConfigDto = this.sunCoConfigDto;
        result = (result + (sunCoConfigDto == null ? 0 : sunCoConfigDto.hashCode())) * 31;
        AttachmentsRulesDto attachmentsRulesDto = this.attachmentRulesDto;
        // The last field is added without a further multiply.
        return result + (attachmentsRulesDto != null ? attachmentsRulesDto.hashCode() : 0);
    }

    public String toString() {
        return "SettingsDto(identifier=" + this.identifier + ", lightTheme=" + this.lightTheme + ", darkTheme=" + this.darkTheme + ", showZendeskLogo=" + this.showZendeskLogo + ", isAttachmentsEnabled=" + this.isAttachmentsEnabled + ", nativeMessaging=" + this.nativeMessaging + ", sunCoConfigDto=" + this.sunCoConfigDto + ", attachmentRulesDto=" + this.attachmentRulesDto + ')';
    }
}
