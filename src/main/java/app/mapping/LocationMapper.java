/*
 * Shared name: R8 helpers merged under an invented name: checkNotNull = Objects.requireNonNull; the
 * class is also the empty base of the form field states (mapper.LocationMapper's).
 */
package app.mapping;

import java.util.Objects;

public abstract class LocationMapper {
    public LocationMapper() {
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
