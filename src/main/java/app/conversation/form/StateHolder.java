/*
 * Mutable box whose state starts as a new FormFieldState and may be replaced.
 */
package app.conversation.form;

public final class StateHolder {
    public FormFieldState state = new FormFieldState();
}
