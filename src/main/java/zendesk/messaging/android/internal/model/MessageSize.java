/*
 * How wide a message cell may grow: as wide as a normal bubble, or the full width of the log
 * (carousels).
 */
package zendesk.messaging.android.internal.model;

public enum MessageSize {
    NORMAL,
    FULL_WIDTH
}
