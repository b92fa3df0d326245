/*
 * Carries the outcome of a user merge: the surviving app user and a reason string, both required.
 * Its serializer reports which of the two were decoded in a bitmask, and the constructor builds
 * nothing unless both bits are set. equals, hashCode and toString cover the same two fields.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;

@Serializable
public final class UserMergeDataDto {

   @NotNull
   public static final UserMergeDataDtoCompanion Companion = new UserMergeDataDtoCompanion();
   public final SurvivingAppUserDto survivingAppUser;
   public final String reason;

   public UserMergeDataDto(int seenMask, SurvivingAppUserDto survivingAppUser, String reason) {
      // The value 3 combines bit 1 (survivingAppUser) and bit 2 (reason). A mask of 2 means the
      // user was absent and leads to the throw.
      if(3 != (seenMask & 3)) {
         // always throws, reporting the missing fields
         util.LocationMapper.throwMissingFields(seenMask, 3, UserMergeDataDtoSerializer.descriptor);
         // Never reached. It sits after the always-throwing call so the branch ends without
         // assigning the final fields.
         throw null;
      } else {
         this.survivingAppUser = survivingAppUser;
         this.reason = reason;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof UserMergeDataDto)) {
         return false;
      } else {
         UserMergeDataDto that = (UserMergeDataDto)other;
         SurvivingAppUserDto otherSurvivingAppUser = that.survivingAppUser;
         if(!be.e_2.g(this.survivingAppUser, otherSurvivingAppUser)) {
            return false;
         } else if(!be.e_2.g(this.reason, that.reason)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.survivingAppUser.hashCode();
      // The hash is survivingAppUser's hash times 31 plus reason's hash. This dereferences both
      // fields, so a null in either throws NullPointerException.
      return this.reason.hashCode() + result * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("UserMergeDataDTO(survivingAppUser=");
      builder.append(this.survivingAppUser);
      builder.append(", reason=");
      return text.StringBuilderFactory.appendAndBuild(builder, this.reason, ')');
   }
}
