/*
 * Holds one option of a message field as a required name and label. Its serializer builds it with
 * a mask showing which of the two elements were decoded. Equality, hashing and text output all
 * cover exactly those two strings.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;

@Serializable
public final class MessageFieldOptionDto {

   @NotNull
   public static final MessageFieldOptionDtoCompanion Companion = new MessageFieldOptionDtoCompanion();
   public final String name;
   public final String label;

   /**
    * Bit 1 of seenMask stands for name and bit 2 for label. Any mask with both bits set, such as 3
    * or 7, passes, while 1 (label missing) throws.
    */
   public MessageFieldOptionDto(int seenMask, String name, String label) {
      if(3 != (seenMask & 3)) {
         // always throws, reporting the missing fields
         util.LocationMapper.throwMissingFields(seenMask, 3, MessageFieldOptionDtoSerializer.descriptor);
         // Never reached after the throwing call. It ends the branch so the final fields need not
         // be assigned.
         throw null;
      } else {
         this.name = name;
         this.label = label;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MessageFieldOptionDto)) {
         return false;
      } else {
         MessageFieldOptionDto that = (MessageFieldOptionDto)other;
         if(!be.e_2.g(this.name, that.name)) {
            return false;
         } else if(!be.e_2.g(this.label, that.label)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.name.hashCode();
      // Combines the hashes as name * 31 + label, so swapping the two values usually changes the
      // result.
      return this.label.hashCode() + result * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MessageFieldOptionDto(name=");
      builder.append(this.name);
      builder.append(", label=");
      return text.StringBuilderFactory.appendAndBuild(builder, this.label, ')');
   }
}
