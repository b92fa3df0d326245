/*
 * The message composer's rendering: what sending (a, with the text), an attachment menu choice
 * (b, with its index) and a text change (c, with the text) do, and what the composer shows: its
 * hint (d), whether it takes input (e), the send button's colour (f) and the text to start from (g).
 */
package al;

import kotlin.Unit;

import util.functions.UnaryFunction;

public final class d_2 {
    public final UnaryFunction a;
    public final UnaryFunction b;
    public final UnaryFunction c;
    public final String d;
    public final boolean e;
    public final Integer f;
    public final String g;

    public d_2() {
        this(text -> Unit.INSTANCE, index -> Unit.INSTANCE, text -> Unit.INSTANCE, "", true, null, "");
    }

    public d_2(UnaryFunction onSendButtonClicked, UnaryFunction onAttachMenuItemClicked, UnaryFunction onTextChanged, String hint, boolean enabled, Integer sendButtonColor, String text) {
        this.a = onSendButtonClicked;
        this.b = onAttachMenuItemClicked;
        this.c = onTextChanged;
        this.d = hint;
        this.e = enabled;
        this.f = sendButtonColor;
        this.g = text;
    }
}
