/*
 * Immutable holder for two strings; neither is null-checked, and equality stays Object identity.
 */
package zendesk.conversationkit.android;

public final class StringPair {

    public final String first;

    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
