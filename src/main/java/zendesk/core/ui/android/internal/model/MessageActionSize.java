/*
 * The height a web-view action opens at. Mapped by name from the conversation model's action size
 * (MessageActionSize.valueOf(size.name())), so both enums hold the same constants.
 */
package zendesk.core.ui.android.internal.model;

public enum MessageActionSize {
    COMPACT,
    TALL,
    FULL
}
