/*
 * Returns the shared WaitTimeDataSerializer.INSTANCE as the KSerializer for WaitTimeData.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class WaitTimeDataCompanion {
   @NotNull
   public final KSerializer<WaitTimeData> serializer() {
      return WaitTimeDataSerializer.INSTANCE;
   }
}
