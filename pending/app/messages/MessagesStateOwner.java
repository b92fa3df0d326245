/*
 * Owns a mutable divider state that starts out as the default, empty-text state.
 */
package app.messages;

public final class MessagesStateOwner {

  public MessagesDividerState state = new MessagesDividerState();
}
