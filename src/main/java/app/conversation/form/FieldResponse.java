/*
 * Immutable pair of a non-null label and response, with value equality over both strings.
 */
package app.conversation.form;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class FieldResponse {

    public final String label;
    public final String response;

    public FieldResponse(String label, String response) {
        // Both checks throw before any assignment, so an instance never holds null.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(response, "response");
        this.label = label;
        this.response = response;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldResponse)) {
            return false;
        }
        FieldResponse fieldResponse = (FieldResponse) obj;
        if (!Intrinsics.areEqual(this.label, fieldResponse.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, fieldResponse.response)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two hashes with a multiplier of 31, over the fields equals compares; for
        // label "a" (97) and response "b" (98) this gives 97*31+98 = 3105.
        return this.response.hashCode() + (this.label.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FieldResponse(label=");
        sb.append(this.label);
        sb.append(", response=");
        return StringBuilderFactory.appendValueEnd(sb, this.response, ')');
    }
}
