/*
 * Holds one boolean, multiConvoEnabled, set from a decoded value plus a presence bit; equality and
 * hashing depend on that flag alone.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import common.FieldBinding;
import kotlinx.serialization.Serializable;
import support.StringBuilderFactory;

@Serializable
public final class AppSettingsDto {
    @NotNull
    public static final AppSettingsDtoCompanion Companion = new AppSettingsDtoCompanion();
    public final boolean multiConvoEnabled;

    public AppSettingsDto(int seen, boolean multiConvoEnabled) {
        // Bit 1 records whether the flag was decoded; seen = 0 is rejected even though the value
        // defaults to false.
        if (1 != (seen & 1)) {
            FieldBinding.throwMissingFieldException(seen, 1, AppSettingsDtoSerializer.descriptor);
            throw null;
        }
        this.multiConvoEnabled = multiConvoEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSettingsDto)) {
            return false;
        }
        if (this.multiConvoEnabled != ((AppSettingsDto) obj).multiConvoEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, in line with equals comparing
        // only this flag.
        return Boolean.hashCode(this.multiConvoEnabled);
    }

    @Override
    public final String toString() {
        // The label reads isMultiConvoEnabled, not the serial name multiConvoEnabled.
        return StringBuilderFactory.appendLastAndClose(new StringBuilder("AppSettingsDto(isMultiConvoEnabled="), this.multiConvoEnabled, ')');
    }
}
