/*
 * Reads a divider state from a holder.
 */
package app.messages;

public final class MessagesStateReader {

  public final MessagesDividerState state;

  /**
   * The state is copied once here, so a later reassignment of holder.state is not seen by this
   * reader.
   */
  public MessagesStateReader(MessagesStateHolder holder) {
    this.state = holder.state;
  }
}
