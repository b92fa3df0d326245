/*
 * Supplies the shared UserMergeDataDtoSerializer instance that is used to encode and decode
 * UserMergeDataDto values.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class UserMergeDataDtoCompanion {

   @NotNull
   public final KSerializer<UserMergeDataDto> serializer() {
      return UserMergeDataDtoSerializer.INSTANCE;
   }
}
