/*
 * Immutable value for showing a field response: a non-null title and response plus an int text
 * color, with equality, hashing and text form over all three.
 */
package app.conversation.form;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class FieldResponseState {

    public final String title;
    public final String response;
    public final int textColor;

    /**
     * The parameter order is color, title, response, which differs from the field order;
     * FieldResponseStateHolder builds its default as (0, "", "").
     */
    public FieldResponseState(int color, String title, String response) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(response, "response");
        this.title = title;
        this.response = response;
        this.textColor = color;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldResponseState)) {
            return false;
        }
        FieldResponseState fieldResponseState = (FieldResponseState) obj;
        if (!Intrinsics.areEqual(this.title, fieldResponseState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, fieldResponseState.response)) {
            return false;
        }
        if (this.textColor != fieldResponseState.textColor) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The title hash times 31 and the response go through combineStringHash, and
        // Integer.hashCode(textColor), which equals textColor, is added last, so every field that
        // equals compares contributes.
        return Integer.hashCode(this.textColor) + StringBuilderFactory.combineStringHash(response, this.title.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FieldResponseState(title=");
        sb.append(this.title);
        sb.append(", response=");
        sb.append(this.response);
        sb.append(", textColor=");
        return StringBuilderFactory.appendIntEnd(sb, this.textColor, ')');
    }
}
