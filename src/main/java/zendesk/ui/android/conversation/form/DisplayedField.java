/*
 * A field value the form shows the user: the field's index in the form and its value (d), as the
 * form reports it to its host so a form can be restored with what was typed.
 */
package zendesk.ui.android.conversation.form;

import java.util.Objects;

public final class DisplayedField {
    public final int index;
    public final String d;

    public DisplayedField(int index, String value) {
        this.index = index;
        this.d = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DisplayedField && ((DisplayedField) other).index == index && Objects.equals(((DisplayedField) other).d, d);
    }

    @Override
    public int hashCode() {
        return 31 * index + Objects.hashCode(d);
    }

    @Override
    public String toString() {
        return "DisplayedField(index=" + index + ", value=" + d + ")";
    }
}
