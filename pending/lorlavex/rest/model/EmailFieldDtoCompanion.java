package lorlavex.rest.model;

import app.annotations7.NotNull;
import kotlinx.serialization.KSerializer;

public final class EmailFieldDtoCompanion {

   @NotNull
   public final KSerializer<EmailFieldDto> serializer() {
      return EmailFieldDtoSerializer.INSTANCE;
   }
}
