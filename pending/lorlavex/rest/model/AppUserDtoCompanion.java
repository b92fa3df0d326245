/*
 * Returns the one AppUserDtoSerializer object, reached through its lowercase instance field.
 */
package lorlavex.rest.model;

import app.annotations7.NotNull;
import kotlinx.serialization.KSerializer;

public final class AppUserDtoCompanion {

   @NotNull
   public final KSerializer<AppUserDto> serializer() {
      return AppUserDtoSerializer.instance;
   }
}
