/*
 * Converts UserSettingsDto to and from a structure with two required elements, realtime and
 * typing, each handled by its own settings serializer. A single descriptor built at class load
 * fixes realtime at index 0 and typing at index 1 for both directions. Decoding loops over the
 * indices the decoder reports and keeps the latest value for each element. It then builds the DTO
 * with a mask of which elements appeared.
 */
package lorlavex.rest.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserSettingsDtoSerializer implements GeneratedSerializer {

   /**
    * Must be initialised before the static block, which passes this instance to the descriptor.
    */
   public static final UserSettingsDtoSerializer INSTANCE = new UserSettingsDtoSerializer();

   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.UserSettingsDto", INSTANCE, 2);
      serialDescriptor.addElement("realtime", false);
      serialDescriptor.addElement("typing", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The order mirrors the descriptor indices, realtime first and typing second. Note that
      // RealtimeSettingsDtoSerializer exposes a field named instance, not INSTANCE.
      KSerializer[] serializers = new KSerializer[]{RealtimeSettingsDtoSerializer.INSTANCE, TypingSettingsDtoSerializer.INSTANCE};
      return serializers;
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
      input.decodeSequentially();
      // bit i is set once element i has been read
      int seen = 0;
      Object realtime = null;
      Object typing = null;
      boolean reading = true;

      while (reading) {
         int index = input.decodeElementIndex(desc);
         if (index != CompositeDecoder.DECODE_DONE) {
            // Index 1 is handled in the inner branch and index 0 in the else, the reverse of
            // descriptor order. The result is the same because each index is matched exactly.
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               typing = (TypingSettingsDto)input.decodeSerializableElement(desc, 1, TypingSettingsDtoSerializer.INSTANCE, typing);
               seen |= 2;
            } else {
               realtime = (RealtimeSettingsDto)input.decodeSerializableElement(desc, 0, RealtimeSettingsDtoSerializer.INSTANCE, realtime);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // Both elements present give mask 3. A missing typing element gives 1, which reaches the
      // constructor unchanged.
      return new UserSettingsDto(seen, (RealtimeSettingsDto)realtime, (TypingSettingsDto)typing);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      UserSettingsDto settings = (UserSettingsDto) value;
      be.e_2.m(encoder, "encoder");
      be.e_2.m(settings, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Elements are written with the same indices used when reading, realtime at 0 and typing at
      // 1.
      output.encodeSerializableElement(desc, 0, RealtimeSettingsDtoSerializer.INSTANCE, settings.realtime);
      output.encodeSerializableElement(desc, 1, TypingSettingsDtoSerializer.INSTANCE, settings.typing);
      output.endStructure(desc);
   }
}
