/*
 * App record with id, status, name and nested settings, built from decoded values plus a presence
 * bitmask. The constructor accepts it only when all four bits are set. equals, hashCode and
 * toString then use the fields in the same order, id, status, name, settings, so they stay
 * consistent with each other.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import common.FieldBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import support.StringBuilderFactory;

@Serializable
public final class AppDto {
    @NotNull
    public static final AppDtoCompanion Companion = new AppDtoCompanion();

    public final String id;

    public final String status;
    public final String name;
    public final AppSettingsDto settings;

    /**
     * Bits follow parameter order: id 1, status 2, name 4, settings 8. Example: seen = 7 lacks
     * settings and is rejected, while seen = 31 passes because only the low four bits are tested
     * (31 & 15 = 15).
     */
    public AppDto(int seen, String id, String status, String name, AppSettingsDto settings) {
        // all four fields are required
        if (15 != (seen & 15)) {
            FieldBinding.throwMissingFieldException(seen, 15, AppDtoSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.status = status;
        this.name = name;
        this.settings = settings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppDto)) {
            return false;
        }
        AppDto appDto = (AppDto) obj;
        String otherId = appDto.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, appDto.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, appDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settings, appDto.settings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id's hash is multiplied by 31, status and name are folded in through combineString with
        // multiplier 31, and settings' hash is added last. id and settings are dereferenced
        // directly, so both must be non-null here.
        return this.settings.hashCode() + StringBuilderFactory.combineString(this.name, StringBuilderFactory.combineString(this.status, this.id.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppDto(id=");
        sb.append(this.id);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", settings=");
        sb.append(this.settings);
        sb.append(')');
        return sb.toString();
    }
}
