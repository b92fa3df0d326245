/*
 * Mutable slot for an EmailState, starting from the default in which every string is null and
 * every color is 0.
 */
package app.conversation.form;

public final class EmailStateHolder {

    public EmailState state = new EmailState();
}
