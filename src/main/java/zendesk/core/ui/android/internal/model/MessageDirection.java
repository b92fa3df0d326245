/*
 * Which side of the conversation a message comes from: INBOUND from the business, OUTBOUND from
 * the user of the app.
 */
package zendesk.core.ui.android.internal.model;

public enum MessageDirection {
    INBOUND,
    OUTBOUND
}
