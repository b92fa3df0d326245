/*
 * Fills two int tables once, when the class is first initialized, keyed by the ordinals of
 * ConnectionStatus and ConversationsListState.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import zendesk.lorlavex.android.ConnectionStatus;

// Lookup tables from enum ordinals to switch branches.
public abstract class ConversationsListSwitchMaps {
    /**
     * Sized to ConnectionStatus.values().length; ordinals 0, 2 and 3 hold 1, 2 and 3, while
     * ordinal 1 and any ordinal above 3 keep the default 0.
     */
    public static final int[] CONNECTION_STATUS_MAP;

    static {
        int[] connectionStatusMap = new int[ConnectionStatus.values().length];
        // Each store sits in its own try, so a NoSuchFieldError on one entry skips only that entry
        // and the rest are still filled.
        try {
            connectionStatusMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ConnectionStatus status = ConnectionStatus.DISCONNECTED;
            connectionStatusMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ConnectionStatus status = ConnectionStatus.DISCONNECTED;
            connectionStatusMap[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        CONNECTION_STATUS_MAP = connectionStatusMap;
        // Sized to ConversationsListState.values().length; ordinals 0, 3, 1, 2 and 4 receive 1
        // through 5 in that order, so each ordinal from 0 to 4 gets its own nonzero entry.
        int[] listStateMap = new int[ConversationsListState.values().length];
        try {
            listStateMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ConversationsListState state = ConversationsListState.SUCCESS;
            listStateMap[3] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ConversationsListState state = ConversationsListState.SUCCESS;
            listStateMap[1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ConversationsListState state = ConversationsListState.SUCCESS;
            listStateMap[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ConversationsListState state = ConversationsListState.SUCCESS;
            listStateMap[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
