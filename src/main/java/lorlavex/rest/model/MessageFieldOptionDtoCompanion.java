/*
 * Gives callers the shared MessageFieldOptionDtoSerializer singleton, so every call returns the
 * same serializer object.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class MessageFieldOptionDtoCompanion {

   @NotNull
   public final KSerializer<MessageFieldOptionDto> serializer() {
      return MessageFieldOptionDtoSerializer.INSTANCE;
   }
}
