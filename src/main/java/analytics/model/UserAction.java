/*
 * Immutable record of one user action: three strings plus a nested Value, with value-based
 * equality and hashing. The bitmask constructor is the decoding path and requires all four fields.
 * The plain constructor null-checks the three strings.
 */
package analytics.model;

import kotlinx.serialization.Serializable;

import mapping.LocationMapper;
import org.jetbrains.annotations.NotNull;
import runtime.Intrinsics;
import text.StringBuilderFactory;
import validation.ParameterChecks;

@Serializable
public final class UserAction {
    public final String category;
    public final String action;
    public final String label;
    public final Value value;

    @NotNull
    public static final UserActionCompanion Companion = new UserActionCompanion();

    // Used by the generated serializer; each bit of seen marks a decoded field
    public UserAction(int seen, String category, String action, String label, Value value) {
        // 15 has four set bits. UserActionSerializer sets 1, 2, 4 and 8 for category, action,
        // label and value, so a mask of 7 means value was never decoded.
        if (15 != (seen & 15)) {
            LocationMapper.throwMissingFieldException(seen, 15, UserActionSerializer.descriptor);
            // If the call returns, throw null raises a NullPointerException, so no UserAction is
            // built with missing fields.
            throw null;
        }
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    public UserAction(String category, String action, String label, Value value) {
        // All three strings are checked in one call. value is stored without a check.
        ParameterChecks.checkNotNullParameters(category, "category", action, "action", label, "label");
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserAction)) {
            return false;
        }
        UserAction userAction = (UserAction) other;
        // Fields are compared in declaration order, and the first difference returns false.
        if(!Intrinsics.areEqual(
        category, userAction.category))
            return false;
        if(!Intrinsics.areEqual(
        action, userAction.action))
            return false;
        if(!Intrinsics.areEqual(
        label, userAction.label))
            return false;
        if(!Intrinsics.areEqual(
        value, userAction.value))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes category, action and label through combineHash with factor 31, then adds value's
        // hash, covering exactly the fields equals compares.
        return value.hashCode() + StringBuilderFactory.combineHash(label,
                StringBuilderFactory.combineHash(action,
                        category.hashCode() * 31,
                        31),
                31);
    }

    @Override
    public String toString() {
        return "UserAction(category=" + category + ", action=" + action + ", label=" + label + ", value=" + value + ')';
    }
}
