/*
 * Returns MessageListItemSerializer.INSTANCE, typed as the KSerializer for MessageListItem, to
 * every caller.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
   @NotNull
   public final KSerializer<MessageListItem> serializer() {
      return MessageListItemSerializer.INSTANCE;
   }
}
