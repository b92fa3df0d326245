/*
 * Snapshot of a holder's FieldResponseState taken at construction; this object does not see later
 * reassignments of the holder's field.
 */
package app.conversation.form;

public final class FieldResponseStateRef {

    public final FieldResponseState state;

    public FieldResponseStateRef(FieldResponseStateHolder fieldResponseStateHolder) {
        this.state = fieldResponseStateHolder.state;
    }
}
