/*
 * Immutable value for how a button renders: label text, loading and clickable flags, and three
 * optional colors. copy$default builds a changed copy from a bit mask. equals, hashCode and
 * toString all cover the same six fields in the same order, so a new field must be added to all
 * four methods.
 */
package app.button;

import be.e_2;

import a0.StringBuilderFactory;

public final class ButtonState {
    /**
     * The three color fields may be null; hashCode counts a null color as 0.
     */
    public final Integer backgroundColor;
    public final boolean isClickable;
    public final boolean isLoading;
    public final Integer loadingColor;
    public final Integer textColor;
    public final String text;

    /**
     * Only text goes through e_2.m before it is stored; every other argument is kept as given.
     */
    public ButtonState(String text, boolean isLoading, Integer backgroundColor, Integer textColor, Integer loadingColor, boolean isClickable) {
        super();
        e_2.m(text, "text");
        this.text = text;
        this.isLoading = isLoading;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.loadingColor = loadingColor;
        this.isClickable = isClickable;
    }

    /**
     * A set bit in mask takes that field from state instead of the argument: 1 text, 2 isLoading,
     * 4 backgroundColor, 8 textColor, 16 loadingColor, 0x20 isClickable. Example: mask 0x3E with
     * text "Send" yields a copy of state that differs only in its text.
     */
    public static ButtonState copy$default(ButtonState state, String text, boolean isLoading, Integer backgroundColor, Integer textColor, Integer loadingColor, boolean isClickable, int mask) {
        if((mask & 1) != 0) {
            text = state.text;
        }
        if((mask & 2) != 0) {
            isLoading = state.isLoading;
        }
        if((mask & 4) != 0) {
            backgroundColor = state.backgroundColor;
        }
        if((mask & 8) != 0) {
            textColor = state.textColor;
        }
        if((mask & 16) != 0) {
            loadingColor = state.loadingColor;
        }
        if((mask & 0x20) != 0) {
            isClickable = state.isClickable;
        }
        // Dereferences state, so a null state throws here even when mask is 0 and no field was
        // read from it.
        state.getClass();
        e_2.m(text, "text");
        return new ButtonState(text, isLoading, backgroundColor, textColor, loadingColor, isClickable);
    }

    /**
     * Compares the fields in constructor order and returns false at the first mismatch; the two
     * booleans are compared with !=, the rest through e_2.g.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ButtonState)) {
            return false;
        }
        if(!e_2.g(this.text, ((ButtonState)other).text)) {
            return false;
        }
        if(this.isLoading != ((ButtonState)other).isLoading) {
            return false;
        }
        if(!e_2.g(this.backgroundColor, ((ButtonState)other).backgroundColor)) {
            return false;
        }
        if(!e_2.g(this.textColor, ((ButtonState)other).textColor)) {
            return false;
        }
        if(!e_2.g(this.loadingColor, ((ButtonState)other).loadingColor)) {
            return false;
        }
        return this.isClickable == ((ButtonState)other).isClickable;
    }

    /**
     * Each step adds a field's hash and multiplies by 31, with 0 for a null color; isClickable is
     * added last with no multiply. Example: with loadingColor null, loadingHash stays 0 and the
     * result is Boolean.hashCode(isClickable) + withTextColor * 31.
     */
    @Override
    public final int hashCode() {
        // The text hash, already times 31, and isLoading are folded through StringBuilderFactory.d
        // with the multiplier 31.
        int withLoading = StringBuilderFactory.d(this.isLoading, this.text.hashCode() * 0x1F, 0x1F);
        Integer background = this.backgroundColor;
        int loadingHash = 0;
        int withBackground = (withLoading + (background == null ? 0 : background.hashCode())) * 0x1F;
        Integer foreground = this.textColor;
        int withTextColor = (withBackground + (foreground == null ? 0 : foreground.hashCode())) * 0x1F;
        Integer loading = this.loadingColor;
        if(loading != null) {
            loadingHash = loading.hashCode();
        }
        return Boolean.hashCode(this.isClickable) + (withTextColor + loadingHash) * 0x1F;
    }

    @Override
    public final String toString() {
        // Output names every field in constructor order; the last flag and the closing parenthesis
        // go through StringBuilderFactory.n.
        StringBuilder builder = new StringBuilder("ButtonState(text=");
        builder.append(this.text);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", textColor=");
        builder.append(this.textColor);
        builder.append(", loadingColor=");
        builder.append(this.loadingColor);
        builder.append(", isClickable=");
        return StringBuilderFactory.n(builder, this.isClickable, ')');
    }
}
