/*
 * Result branch holding a value of any type, including null, since the constructor performs no
 * check. Equality and hashing follow the value alone.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Success Result
 *
 * @param <Value> Value
 */
public final class Success<Value> extends Result {

    public final Value value;

    public Success(Value value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "Success(value=" + this.value + ')';
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0, so Success(null) instances share one hash and stay consistent
        // with equals.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Success) {
                Success other = (Success) o;
                if (Intrinsics.areEqual(this.value, other.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
