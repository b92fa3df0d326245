/*
 * Pairs a light and a dark UserColorsPersistence, each possibly null, as the serializable scheme
 * that UserColorsRepository saves. The mask constructor serves the serializer after decoding, and
 * the plain one builds values directly.
 */
package zendesk.android.internal.usercolors;

import org.jetbrains.annotations.NotNull;

import helpers.KotlinHelpers;

import kotlinx.serialization.Serializable;

import common.FieldBinding;

@Serializable
public final class UserColorsSchemePersistence {
    @NotNull
    public static final UserColorsSchemePersistenceCompanion Companion = new UserColorsSchemePersistenceCompanion();
    public final UserColorsPersistence dark;
    public final UserColorsPersistence light;

    public UserColorsSchemePersistence(int seen, UserColorsPersistence light, UserColorsPersistence dark) {
        // Both elements are required
        if (3 != (seen & 3)) {
            FieldBinding.throwMissingFieldException(seen, 3, UserColorsSchemePersistenceSerializer.descriptor);
            throw null;
        }
        this.light = light;
        this.dark = dark;
    }

    /**
     * Does no checks; either scheme may be null, as when only one provider is supplied.
     */
    public UserColorsSchemePersistence(UserColorsPersistence light, UserColorsPersistence dark) {
        this.light = light;
        this.dark = dark;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserColorsSchemePersistence)) {
            return false;
        }
        UserColorsSchemePersistence userColorsSchemePersistence = (UserColorsSchemePersistence) obj;
        return KotlinHelpers.areEqual(this.light, userColorsSchemePersistence.light) && KotlinHelpers.areEqual(this.dark, userColorsSchemePersistence.dark);
    }

    public final int hashCode() {
        UserColorsPersistence userColorsPersistence = this.light;
        int i = 0;
        // Example: a light scheme hashing to 5 with a null dark one gives 5*31 + 0 = 155.
        int hashCode = (userColorsPersistence == null ? 0 : userColorsPersistence.hashCode()) * 31;
        UserColorsPersistence userColorsPersistence2 = this.dark;
        if (userColorsPersistence2 != null) {
            i = userColorsPersistence2.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "UserColorsSchemePersistence(light=" + this.light + ", dark=" + this.dark + ')';
    }
}
