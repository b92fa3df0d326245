/*
 * Holds the required android string decoded by BaseUrlDtoSerializer, with value-based equality,
 * hashing and a text form built through StringBuilderFactory.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;
import support.KotlinSupport;
import util.StringBuilderFactory;

@Serializable
public final class BaseUrlDto {
    @NotNull
    public static final BaseUrlDtoCompanion Companion = new BaseUrlDtoCompanion();
    public final String android;

    /**
     * Bit 1 of seenFields marks the android element. If it is missing,
     * LocationMapper.throwMissingField is called with the mask and the descriptor.
     */
    public BaseUrlDto(int seenFields, String android) {
        if (1 != (seenFields & 1)) {
            LocationMapper.throwMissingField(seenFields, 1, BaseUrlDtoSerializer.descriptor);
            throw null;
        }
        this.android = android;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseUrlDto)) {
            return false;
        }
        return KotlinSupport.areEqual(this.android, ((BaseUrlDto) obj).android);
    }

    public int hashCode() {
        // Hashes the string directly, so the value always comes from the serializer's non-nullable
        // string element.
        return this.android.hashCode();
    }

    public String toString() {
        return StringBuilderFactory.appendAndClose(new StringBuilder("BaseUrlDto(android="), this.android, ')');
    }
}
