/*
 * What a screen's header shows: title, description, avatar, and its colours (text, background,
 * status bar, focus highlight).
 */
package conversationheader;

import android.net.Uri;

public final class ConversationHeaderState {
    public final String title;
    public final String description;
    public final Uri avatar;
    public final Integer textColor;
    public final Integer backgroundColor;
    public final Integer statusBarColor;
    public final Integer focusedHighlightColor;

    public ConversationHeaderState(String title, String description, Uri avatar, Integer textColor, Integer backgroundColor, Integer statusBarColor, Integer focusedHighlightColor) {
        this.title = title;
        this.description = description;
        this.avatar = avatar;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.statusBarColor = statusBarColor;
        this.focusedHighlightColor = focusedHighlightColor;
    }

    /** A copy taking the given values, except those whose bit is set in defaults (1 the first value ... 64 the seventh), which keep the state's. */
    public static ConversationHeaderState copyWithDefaults(ConversationHeaderState state, String title, String description, Uri avatar, Integer textColor, Integer backgroundColor, Integer statusBarColor, Integer focusedHighlightColor, int defaults) {
        return new ConversationHeaderState((defaults & 1) != 0 ? state.title : title, (defaults & 2) != 0 ? state.description : description,
                (defaults & 4) != 0 ? state.avatar : avatar, (defaults & 8) != 0 ? state.textColor : textColor,
                (defaults & 16) != 0 ? state.backgroundColor : backgroundColor, (defaults & 32) != 0 ? state.statusBarColor : statusBarColor,
                (defaults & 64) != 0 ? state.focusedHighlightColor : focusedHighlightColor);
    }
}
