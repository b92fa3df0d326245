/*
 * Shared name: R8 helpers merged under an invented name: checkNotNull = Objects.requireNonNull.
 */
package app.mapping;

import java.util.Objects;

public final class LocationMapper {
    private LocationMapper() {
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
