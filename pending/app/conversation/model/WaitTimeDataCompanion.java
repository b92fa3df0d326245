/*
 * Returns the shared WaitTimeDataSerializer.INSTANCE as the KSerializer for WaitTimeData.
 */
package app.conversation.model;

import app.annotations7.NotNull;
import kotlinx.serialization.KSerializer;

public final class WaitTimeDataCompanion {
   @NotNull
   public final KSerializer<WaitTimeData> serializer() {
      return WaitTimeDataSerializer.INSTANCE;
   }
}
