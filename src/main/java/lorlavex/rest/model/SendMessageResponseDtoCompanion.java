/*
 * Hands out the single SendMessageResponseDtoSerializer instance, the same object on every call,
 * for encoding and decoding SendMessageResponseDto.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class SendMessageResponseDtoCompanion {

   @NotNull
   public final KSerializer<SendMessageResponseDto> serializer() {
      return SendMessageResponseDtoSerializer.INSTANCE;
   }
}
