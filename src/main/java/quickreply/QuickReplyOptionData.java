/*
 * A quick reply option: its id and the text on its button.
 */
package quickreply;

public final class QuickReplyOptionData {
    public final String id;
    public final String text;

    public QuickReplyOptionData(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
