/*
 * Where a message's receipt stands and what it tells: an inbound message, a failed inbound one,
 * or an outbound message being sent, sent, or failed.
 */
package zendesk.ui.android.conversation.receipt;

public enum MessageReceiptPosition {
    INBOUND,
    INBOUND_FAILED,
    OUTBOUND_SENDING,
    OUTBOUND_SENT,
    OUTBOUND_FAILED
}
