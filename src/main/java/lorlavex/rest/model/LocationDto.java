/*
 * Immutable pair of nullable name and address strings, built only from decoded data through the
 * mask constructor and serialized by LocationDtoSerializer via Companion.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import support.KotlinSupport;
import kotlinx.serialization.Serializable;
import outlines.Outlines;
import serialsupport.SerialSupport;

@Serializable
public final class LocationDto {
    @NotNull
    public static final LocationDtoCompanion Companion = new LocationDtoCompanion();
    public final String name;
    public final String address;

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public LocationDto(int seen, String name, String address) {
        // Both keys must have been seen even though their values may be null: seen 2 (address
        // only) gives 2 & 3 = 2 and raises the missing-field error.
        if (3 != (seen & 3)) {
            SerialSupport.throwMissingFieldException(seen, 3, LocationDtoSerializer.descriptor);
            throw null;
        }
        this.name = name;
        this.address = address;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationDto)) {
            return false;
        }
        LocationDto other = (LocationDto) o;
        String otherName = other.name;
        if (!KotlinSupport.areEqual(this.name, otherName)) {
            return false;
        }
        if (!KotlinSupport.areEqual(address, other.address)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // Either field may be null, so each contributes 0 when null; the result is 31 * name hash
        // + address hash.
        int result = (name == null ? 0 : name.hashCode()) * 31;
        String address = this.address;
        return result + (address != null ? address.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return Outlines.appendAndBuild(new StringBuilder("LocationDto(name=").append(name).append(", address="), address, ')');
    }
}
