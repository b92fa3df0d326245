/*
 * Returns the serializer held in FieldTypeSerializers.serializerLazy, read through getValue and
 * cast to KSerializer on each call.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class LazySerializerCompanion2 {
   @NotNull
   public final KSerializer<FieldTypeSerializers> serializer() {
      return (KSerializer)FieldTypeSerializers.serializerLazy.getValue();
   }
}
