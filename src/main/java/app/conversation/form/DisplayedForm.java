/*
 * Value pairing a form's non-null id with its fields map; two forms are equal when both the id and
 * the map contents match.
 */
package app.conversation.form;

import java.util.LinkedHashMap;
import java.util.Map;

import util.Checks;

public final class DisplayedForm {
    public final String formId;
    public final Map fields;

    /**
     * A LinkedHashMap keeps the fields in insertion order, which toString prints in; the map is
     * stored as passed, not copied, so later changes to it show through in equality, hashing and
     * printing.
     */
    public DisplayedForm(String formId, LinkedHashMap fields) {
        Checks.checkNotNullParameter(formId, "formId");
        this.formId = formId;
        this.fields = fields;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DisplayedForm)) return false;
        DisplayedForm other = (DisplayedForm) obj;
        if (!Checks.areEqual(formId, other.formId)) return false;
        if (!Checks.areEqual(fields, other.fields)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = formId.hashCode();
        return (31 * result) + fields.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DisplayedForm(formId=");
        sb.append(formId);
        sb.append(", fields=");
        sb.append(fields);
        sb.append(')');
        return sb.toString();
    }
}
