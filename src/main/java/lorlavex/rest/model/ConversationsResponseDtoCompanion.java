/*
 * Returns the singleton ConversationsResponseDtoSerializer, the same object that every encoding
 * and decoding of ConversationsResponseDto runs through.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ConversationsResponseDtoCompanion {

   @NotNull
   public final KSerializer<ConversationsResponseDto> serializer() {
      return ConversationsResponseDtoSerializer.INSTANCE;
   }
}
