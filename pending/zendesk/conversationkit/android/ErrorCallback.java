package zendesk.conversationkit.android;

import annotations.NotForApps;

/**
 * Interface with callbacks that will be invoked when errors happen.
 */
@NotForApps
public interface ErrorCallback {

    /**
     * Invoked when an error occurs.
     *
     * @param exception The exception that happened.
     */
    void onError(Exception exception, kotlinx.coroutines.channels.n_2 failureType);
}
