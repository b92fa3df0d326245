/*
 * Builds a lookup from MessageActionType ordinals to small case numbers, so switches over action
 * types can branch on fixed integers.
 */
package app.conversation.model;

import zendesk.conversationkit.android.model.MessageActionType;

// Maps each action type to its case index for switch statements.
public abstract class ActionTypeSwitchMap {

    public static final int[] $SwitchMap$zendesk$lorlavex$android$model$MessageActionType;

    static {
        // The array is sized by the enum's constant count at run time and indexed by ordinal. Any
        // constant not listed keeps 0, which matches no case.
        int[] iArr = new int[MessageActionType.values().length];
        try {
            // Each entry sits in its own try, so a constant missing at run time raises
            // NoSuchFieldError only for that entry and leaves it 0 while the rest still fill, from
            // BUY as 1 to WEBVIEW as 7.
            iArr[MessageActionType.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MessageActionType.LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MessageActionType.LOCATION_REQUEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MessageActionType.POSTBACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MessageActionType.REPLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MessageActionType.SHARE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MessageActionType.WEBVIEW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$zendesk$lorlavex$android$model$MessageActionType = iArr;
    }
}
