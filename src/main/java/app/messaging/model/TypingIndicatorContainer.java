/*
 * Value object for the typing-indicator row, holding a constant id and a required avatarUrl.
 * Because the id never varies, equals and hashCode depend in practice on avatarUrl alone.
 */
package app.messaging.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class TypingIndicatorContainer extends ChoiceFieldState {

    public final String id;

    public final String avatarUrl;

    public TypingIndicatorContainer(String avatarUrl) {
        // A null avatarUrl is rejected here, which lets hashCode call avatarUrl.hashCode() without
        // a guard.
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        // There is only ever one typing indicator, so its id is fixed
        this.id = "CONSTANT_TYPING_INDICATOR_ID";
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        // StringBuilderFactory.appendStringAndClose finishes the text with avatarUrl and ')'.
        return StringBuilderFactory.appendStringAndClose(new StringBuilder("TypingIndicatorContainer(id=").append(this.id).append(", avatarUrl="), this.avatarUrl, ')');
    }

    @Override
    public int hashCode() {
        // The id term is the same for every instance, so the hash varies only with avatarUrl:
        // constantHash * 31 + avatarUrl.hashCode().
        int result = this.id.hashCode();
        result = result * 31 + this.avatarUrl.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TypingIndicatorContainer)) {
            return false;
        } else {
            // This id check always passes between two instances, so the result depends on
            // avatarUrl.
            if (!Intrinsics.areEqual(this.id, ((TypingIndicatorContainer) other).id)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.avatarUrl, ((TypingIndicatorContainer) other).avatarUrl);
            }
        }
    }
}
