/*
 * Wraps the list of messages returned for a sent message. Its single element is required, and the
 * constructor throws unless the decode mask shows it was read. Equality, hashing and the text form
 * all come straight from that list.
 */
package lorlavex.rest.model;

import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SendMessageResponseDto {

   @NotNull
   public static final SendMessageResponseDtoCompanion Companion = new SendMessageResponseDtoCompanion();
   /**
    * Static, so one list serializer built around MessageDtoSerializer.INSTANCE is shared and not
    * rebuilt for each use.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{new ArrayListSerializer(MessageDtoSerializer.INSTANCE)};
   public final List messages;

   public SendMessageResponseDto(int seenMask, List messages) {
      // Bit 1 marks the messages element. Any even mask, such as 0, reaches the throwing call.
      if(1 != (seenMask & 1)) {
         // always throws, reporting the missing fields
         util.LocationMapper.throwMissingFields(seenMask, 1, SendMessageResponseDtoSerializer.descriptor);
         throw null;
      } else {
         this.messages = messages;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SendMessageResponseDto)) {
         return false;
      } else {
         SendMessageResponseDto that = (SendMessageResponseDto)other;
         if(!be.e_2.g(this.messages, that.messages)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the list's own hash, consistent with equals comparing only the list.
      return this.messages.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SendMessageResponseDto(messages=");
      return strings.StringBuilderHelper.appendAndBuild(builder, this.messages, ')');
   }
}
