/*
 * ConversationEvent reporting a new ConnectionStatus. The status is null-checked before it is
 * stored and is the only input to toString, hashCode and equals, so each instance is fixed once
 * built.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event for changes in connection status
 *
 * @property connectionStatus New status of the connection
 */
public final class ConnectionStatusChanged extends ConversationEvent {

    public final ConnectionStatus connectionStatus;

    public ConnectionStatusChanged(ConnectionStatus connectionStatus) {
        super();
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        this.connectionStatus = connectionStatus;
    }

    @Override
    public final String toString() {
        return "ConnectionStatusChanged(connectionStatus=" + this.connectionStatus + ')';
    }

    @Override
    public final int hashCode() {
        return this.connectionStatus.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConnectionStatusChanged) {
                ConnectionStatusChanged other = (ConnectionStatusChanged) o;
                // Statuses are compared by reference with == rather than through
                // Intrinsics.areEqual, so two events match only when they hold the very same
                // ConnectionStatus instance.
                if (this.connectionStatus == other.connectionStatus) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
