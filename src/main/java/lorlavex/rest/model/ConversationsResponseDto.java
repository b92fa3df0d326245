/*
 * Holds one conversations response: user settings, a list of conversations, pagination data, the
 * current app user and a map of app users. All five parts are required. The serializer records
 * which parts were decoded in a five-bit mask, and the constructor throws unless every bit is set.
 * ConversationsResponseDtoSerializer takes the list and map serializers from slots 1 and 4 of the
 * static childSerializers array and supplies its own singletons for the null slots.
 */
package lorlavex.rest.model;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ConversationsResponseDto {

   @NotNull
   public static final ConversationsResponseDtoCompanion Companion = new ConversationsResponseDtoCompanion();
   /**
    * Slots 1 and 4 are built from ConversationDtoSerializer and from StringSerializer with
    * AppUserDtoSerializer. The null slots belong to elements whose serializers are plain
    * singletons, filled in by the serializer class.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{null, new ArrayListSerializer(ConversationDto.Companion.serializer()), null, null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, AppUserDtoSerializer.INSTANCE)};
   public final UserSettingsDto settings;
   public final List conversations;
   public final ConversationsPaginationDto conversationsPagination;
   public final AppUserDto appUser;
   public final Map appUsers;

   public ConversationsResponseDto(int seenMask, UserSettingsDto settings, List conversations, ConversationsPaginationDto conversationsPagination, AppUserDto appUser, Map appUsers) {
      // The value 31 covers bits 1 through 16 for the five fields in descriptor order. For
      // example, a response without conversationsPagination gives 27, and 27 & 31 != 31 triggers
      // the throw.
      if(31 != (seenMask & 31)) {
         // always throws, reporting the missing fields
         util.LocationMapper.throwMissingFields(seenMask, 31, ConversationsResponseDtoSerializer.descriptor);
         throw null;
      } else {
         this.settings = settings;
         this.conversations = conversations;
         this.conversationsPagination = conversationsPagination;
         this.appUser = appUser;
         this.appUsers = appUsers;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ConversationsResponseDto)) {
         return false;
      } else {
         ConversationsResponseDto that = (ConversationsResponseDto)other;
         UserSettingsDto otherSettings = that.settings;
         if(!be.e_2.g(this.settings, otherSettings)) {
            return false;
         } else if(!be.e_2.g(this.conversations, that.conversations)) {
            return false;
         } else if(!be.e_2.g(this.conversationsPagination, that.conversationsPagination)) {
            return false;
         } else if(!be.e_2.g(this.appUser, that.appUser)) {
            return false;
         } else if(!be.e_2.g(this.appUsers, that.appUsers)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds in the same fields that equals compares, in declaration order with multiplier 31, so
      // equal objects hash equally.
      int result = this.settings.hashCode() * 31;
      int withConversations = (this.conversations.hashCode() + result) * 31;
      int withPagination = (this.conversationsPagination.hashCode() + withConversations) * 31;
      int withAppUser = (this.appUser.hashCode() + withPagination) * 31;
      // The last field is added without a further multiply, which completes the usual h * 31 + x
      // chain.
      return this.appUsers.hashCode() + withAppUser;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ConversationsResponseDto(settings=");
      builder.append(this.settings);
      builder.append(", conversations=");
      builder.append(this.conversations);
      builder.append(", conversationsPagination=");
      builder.append(this.conversationsPagination);
      builder.append(", appUser=");
      builder.append(this.appUser);
      builder.append(", appUsers=");
      return builder.append(this.appUsers).append(')').toString();
   }
}
