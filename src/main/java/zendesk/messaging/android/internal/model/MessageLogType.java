/*
 * The kinds of divider in the message log: the "new messages" line and a date.
 */
package zendesk.messaging.android.internal.model;

public enum MessageLogType {
    NEW_MESSAGES_DIVIDER,
    TIMESTAMP_DIVIDER
}
