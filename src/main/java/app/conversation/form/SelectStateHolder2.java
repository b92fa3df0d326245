/*
 * Mutable slot for a SelectState, starting with empty option and selection lists.
 */
package app.conversation.form;

public final class SelectStateHolder2 {

    public SelectState state = new SelectState();
}
