/*
 * An entry of the message log: a message, a divider, the typing indicator, quick replies or the
 * "load more" row. The log's adapter delegates pick their entries by type.
 */
package app.messaging.model;

public abstract class ChoiceFieldState {
}
