/*
 * Holds the value of a successful outcome as one case of Result2; two Successes are equal when
 * their values are equal, and a null value hashes to 0.
 */
package zendesk.android;

import helpers.KotlinHelpers;

public final class Success extends Result2 {
    public final Object value;

    public Success(Object value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        return KotlinHelpers.areEqual(this.value, ((Success) obj).value);
    }

    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        return "Success(value=" + this.value + ')';
    }
}
