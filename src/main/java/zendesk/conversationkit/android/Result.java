package zendesk.conversationkit.android;

/**
 * Base class for success and failure results
 */
public abstract class Result {
}
