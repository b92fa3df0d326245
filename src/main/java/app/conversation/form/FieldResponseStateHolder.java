/*
 * Mutable slot for a FieldResponseState, starting with color 0 and an empty title and response.
 */
package app.conversation.form;

public final class FieldResponseStateHolder {

    public FieldResponseState state = new FieldResponseState(0,"","");
}
