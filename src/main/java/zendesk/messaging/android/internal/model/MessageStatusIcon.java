/*
 * The mark a message receipt shows: none, sending, sent, or failed.
 */
package zendesk.messaging.android.internal.model;

public enum MessageStatusIcon {
    NONE,
    SENDING,
    SENT,
    FAILED
}
