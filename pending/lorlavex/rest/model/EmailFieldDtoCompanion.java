/*
 * Returns the one static EmailFieldDtoSerializer INSTANCE on every call instead of building a new
 * serializer.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class EmailFieldDtoCompanion {

   @NotNull
   public final KSerializer<EmailFieldDto> serializer() {
      return EmailFieldDtoSerializer.INSTANCE;
   }
}
