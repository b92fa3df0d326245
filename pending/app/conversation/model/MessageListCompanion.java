/*
 * Returns MessageListSerializer.INSTANCE as the shared KSerializer for MessageList.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class MessageListCompanion {
   @NotNull
   public final KSerializer<MessageList> serializer() {
      return MessageListSerializer.INSTANCE;
   }
}
