/*
 * Holds the error of a failed outcome as one case of Result2; two Failures are equal when their
 * errors are equal, and a null error hashes to 0.
 */
package zendesk.android;

import helpers.KotlinHelpers;

public final class Failure extends Result2 {
    public final Object error;

    public Failure(Object error) {
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        return KotlinHelpers.areEqual(this.error, ((Failure) obj).error);
    }

    public final int hashCode() {
        Object obj = this.error;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        return "Failure(error=" + this.error + ')';
    }
}
