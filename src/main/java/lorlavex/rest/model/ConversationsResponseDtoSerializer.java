/*
 * Converts ConversationsResponseDto to and from a structured encoding with five required elements:
 * settings, conversations, conversationsPagination, appUser and appUsers. The static block builds
 * one shared descriptor. Both directions pass that descriptor to every begin, element and end
 * call, so indices 0 to 4 must stay in the order of the addElement calls. Decoding takes elements
 * in whatever order the decoder reports them and records each one in a bitmask. The mask goes to
 * the DTO constructor, which throws unless all five bits are set. The list and map elements reuse
 * the serializers in ConversationsResponseDto.childSerializers, and the other elements use their
 * own singleton serializers.
 */
package lorlavex.rest.model;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ConversationsResponseDtoSerializer implements GeneratedSerializer {

   /**
    * Declared before the static block so that, under Java's textual initialisation order, the
    * descriptor receives this instance rather than null.
    */
   public static final ConversationsResponseDtoSerializer INSTANCE = new ConversationsResponseDtoSerializer();

   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The count 5 must equal the number of addElement calls below. Each false flag marks an
      // element as not optional, which matches the constructor's all-bits mask of 31.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.ConversationsResponseDto", INSTANCE, 5);
      serialDescriptor.addElement("settings", false);
      serialDescriptor.addElement("conversations", false);
      serialDescriptor.addElement("conversationsPagination", false);
      serialDescriptor.addElement("appUser", false);
      serialDescriptor.addElement("appUsers", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = ConversationsResponseDto.childSerializers;
      // Slots 1 and 4 come from the DTO's shared array, where the list and map serializers are
      // built. That array holds null in the other slots, so this method fills them with the
      // element types' singleton serializers.
      return new KSerializer[] { UserSettingsDtoSerializer.INSTANCE, serializers[1], ConversationsPaginationDtoSerializer.INSTANCE, AppUserDtoSerializer.INSTANCE, serializers[4] };
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

   @Override
   public final Object deserialize(Decoder decoder) {
      be.e_2.m(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] serializers = ConversationsResponseDto.childSerializers;
      input.decodeSequentially();
      // bit i is set once element i has been read
      int seen = 0;
      Object settings = null;
      Object conversations = null;
      Object conversationsPagination = null;
      Object appUser = null;
      Object appUsers = null;

      boolean reading = true;
      while (reading) {
         // The decoder chooses the order, so elements may arrive in any sequence. The value -1
         // ends the loop.
         int index = input.decodeElementIndex(desc);
         if (index != CompositeDecoder.DECODE_DONE) {
            if (index == 0) {
               // The current value is passed back as the previous value. If an index repeats, its
               // bit is simply set again, so duplicates never change the mask.
               settings = (UserSettingsDto)input.decodeSerializableElement(desc, 0, UserSettingsDtoSerializer.INSTANCE, settings);
               seen |= 1;
            } else if (index == 1) {
               conversations = (List)input.decodeSerializableElement(desc, 1, serializers[1], conversations);
               seen |= 2;
            } else if (index == 2) {
               conversationsPagination = (ConversationsPaginationDto)input.decodeSerializableElement(desc, 2, ConversationsPaginationDtoSerializer.INSTANCE, conversationsPagination);
               seen |= 4;
            } else if (index == 3) {
               appUser = (AppUserDto)input.decodeSerializableElement(desc, 3, AppUserDtoSerializer.INSTANCE, appUser);
               seen |= 8;
            } else {
               if (index != 4) {
                  // Rejects any index outside 0 to 4, for example a 5 reported for a name this
                  // descriptor does not declare.
                  throw new UnknownFieldException(index);
               }

               appUsers = (Map)input.decodeSerializableElement(desc, 4, serializers[4], appUsers);
               seen |= 16;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // If appUsers never arrived, seen is 1+2+4+8 = 15. The constructor finds 15 & 31 != 31 and
      // throws instead of building a partial object.
      return new ConversationsResponseDto(seen, (UserSettingsDto)settings, (List)conversations, (ConversationsPaginationDto)conversationsPagination, (AppUserDto)appUser, (Map)appUsers);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The cast runs before the argument checks, so a value of the wrong type fails here, while
      // null passes the cast.
      ConversationsResponseDto response = (ConversationsResponseDto) value;
      be.e_2.m(encoder, "encoder");
      be.e_2.m(response, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      ConversationsResponseDtoCompanion companion = ConversationsResponseDto.Companion;
      // All five elements are always written, in index order 0 to 4, which mirrors the decoder's
      // requirement that every one be present.
      output.encodeSerializableElement(desc, 0, UserSettingsDtoSerializer.INSTANCE, response.settings);
      KSerializer[] serializers = ConversationsResponseDto.childSerializers;
      output.encodeSerializableElement(desc, 1, serializers[1], response.conversations);
      output.encodeSerializableElement(desc, 2, ConversationsPaginationDtoSerializer.INSTANCE, response.conversationsPagination);
      output.encodeSerializableElement(desc, 3, AppUserDtoSerializer.INSTANCE, response.appUser);
      output.encodeSerializableElement(desc, 4, serializers[4], response.appUsers);
      output.endStructure(desc);
   }
}
