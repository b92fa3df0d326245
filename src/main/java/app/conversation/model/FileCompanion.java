/*
 * Hands out FileSerializer.INSTANCE as the KSerializer for FileMessage, so every caller shares one
 * serializer.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class FileCompanion {
   @NotNull
   public final KSerializer<FileMessage> serializer() {
      return FileSerializer.INSTANCE;
   }
}
