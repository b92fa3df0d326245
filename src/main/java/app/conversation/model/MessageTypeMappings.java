/*
 * Built once when the class loads: the table is sized to the current number of MessageType
 * constants and filled with case numbers 1 to 6 in a fixed order.
 */
package app.conversation.model;

import zendesk.conversationkit.android.model.MessageType;

// Maps MessageType ordinals to switch case labels.
public abstract class MessageTypeMappings {
    public static final int[] $SwitchMap$zendesk$lorlavex$android$model$MessageType;

    static {
        int[] mapping = new int[MessageType.values().length];
        // Each assignment sits in its own try, so a constant missing from the MessageType in use
        // is skipped when NoSuchFieldError is caught. Its slot stays 0 and the other entries are
        // still filled.
        try {
            mapping[MessageType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageType.FILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageType.FORM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageType.FORM_RESPONSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageType.CAROUSEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageType.IMAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$zendesk$lorlavex$android$model$MessageType = mapping;
    }
}
