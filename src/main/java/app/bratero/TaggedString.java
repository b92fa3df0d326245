/*
 * Pairs a label with an integer kind that drives toString: kind 1 builds a string from "<", the
 * label and '>', and any other kind gives Object's default form.
 */
package app.bratero;

import text.StringBuilderFactory;

public final class TaggedString {
    public final int kind;
    public String label;

    public TaggedString() {
        this.kind = 0;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return StringBuilderFactory.appendAndBuild(new StringBuilder("<"), this.label, '>');
            default:
                return super.toString();
        }
    }

    /**
     * Sets kind 3, so toString uses the default form.
     */
    public TaggedString(String label) {
        this.kind = 3;
        this.label = label;
    }

    public TaggedString(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }
}
