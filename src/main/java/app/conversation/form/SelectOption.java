/*
 * One choice of a select field: a non-null id and label, compared and hashed by both.
 */
package app.conversation.form;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class SelectOption {

    public final String id;
    public final String label;

    public SelectOption(String id, String label) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectOption)) {
            return false;
        }
        SelectOption selectOption = (SelectOption) obj;
        if (!Intrinsics.areEqual(this.id, selectOption.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, selectOption.label)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines both strings with a multiplier of 31, over the fields equals compares; id "x"
        // (120) and label "y" (121) give 120*31+121 = 3841.
        return this.label.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectOption(id=");
        sb.append(this.id);
        sb.append(", label=");
        return StringBuilderFactory.appendValueEnd(sb, this.label, ')');
    }
}
