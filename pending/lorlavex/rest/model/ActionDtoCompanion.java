/*
 * Returns the ActionDto serializer held in a lazy delegate on ActionDto, so it is created on first
 * request and then reused.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ActionDtoCompanion {

   @NotNull
   public final KSerializer<ActionDto> serializer() {
      return (KSerializer)ActionDto.serializerLazy$delegate.getValue();
   }
}
