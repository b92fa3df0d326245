/*
 * Returns the one AppUserDtoSerializer object, reached through its lowercase instance field.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class AppUserDtoCompanion {

   @NotNull
   public final KSerializer<AppUserDto> serializer() {
      return AppUserDtoSerializer.INSTANCE;
   }
}
