/*
 * Keeps the holder's state as it was at construction; later reassignments are not seen.
 */
package app.conversation.form;

public final class FormResponseSnapshot {
    public final FormResponseState state;

    public FormResponseSnapshot(FormResponseStateHolder state) {
        this.state = state.state;
    }
}
