/*
 * Holds three nullable Integer colors, onMessage, onAction and onPrimary, as a serializable value
 * object. The mask constructor is the one UserColorsPersistenceSerializer calls after decoding,
 * and the plain constructor is the one UserColorsRepository uses to build values from provider
 * data.
 */
package zendesk.android.internal.usercolors;

import org.jetbrains.annotations.NotNull;

import helpers.KotlinHelpers;

import kotlinx.serialization.Serializable;

import text.StringBuilderUtils;

import common.FieldBinding;

@Serializable
public final class UserColorsPersistence {
    @NotNull
    public static final UserColorsPersistenceCompanion Companion = new UserColorsPersistenceCompanion();
    public final Integer onAction;
    public final Integer onMessage;
    public final Integer onPrimary;

    public UserColorsPersistence(int seen, Integer onMessage, Integer onAction, Integer onPrimary) {
        // All three elements are required
        if (7 != (seen & 7)) {
            FieldBinding.throwMissingFieldException(seen, 7, UserColorsPersistenceSerializer.descriptor);
            throw null;
        }
        this.onMessage = onMessage;
        this.onAction = onAction;
        this.onPrimary = onPrimary;
    }

    /**
     * Does no checks; any of the three values may be null.
     */
    public UserColorsPersistence(Integer onMessage, Integer onAction, Integer onPrimary) {
        this.onMessage = onMessage;
        this.onAction = onAction;
        this.onPrimary = onPrimary;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserColorsPersistence)) {
            return false;
        }
        UserColorsPersistence userColorsPersistence = (UserColorsPersistence) obj;
        return KotlinHelpers.areEqual(this.onMessage, userColorsPersistence.onMessage) && KotlinHelpers.areEqual(this.onAction, userColorsPersistence.onAction) && KotlinHelpers.areEqual(this.onPrimary, userColorsPersistence.onPrimary);
    }

    public final int hashCode() {
        Integer num = this.onMessage;
        int i = 0;
        // Example: onMessage 1, onAction null and onPrimary 2 hash to (1*31 + 0)*31 + 2 = 963.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.onAction;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.onPrimary;
        if (num3 != null) {
            i = num3.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UserColorsPersistence(onMessage=");
        sb.append(this.onMessage);
        sb.append(", onAction=");
        sb.append(this.onAction);
        sb.append(", onPrimary=");
        return StringBuilderUtils.appendObjectAndChar(sb, this.onPrimary, ')');
    }
}
