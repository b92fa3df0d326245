/*
 * Encodes and decodes MessageItemDto as seven elements in fixed index order: title, description,
 * actions, size, metadata, mediaUrl and mediaType. Title and actions are read and written with
 * non-null serializers. The other five use the nullable element calls, so an explicit null is
 * accepted for them. Serializers for actions and metadata come from
 * MessageItemDto.childSerializers, and the string elements use StringSerializer.INSTANCE. The
 * decode loop records each element in a seven-bit mask, which is passed with the values to the
 * MessageItemDto constructor.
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
import kotlinx.serialization.internal.StringSerializer;

public final class MessageItemDtoSerializer implements GeneratedSerializer {

   public static final MessageItemDtoSerializer INSTANCE = new MessageItemDtoSerializer();

   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // All seven elements are added as non-optional, including those that may hold null. Being
      // nullable lets a value be null; it does not let the element be left out.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.MessageItemDto", INSTANCE, 7);
      serialDescriptor.addElement("title", false);
      serialDescriptor.addElement("description", false);
      serialDescriptor.addElement("actions", false);
      serialDescriptor.addElement("size", false);
      serialDescriptor.addElement("metadata", false);
      serialDescriptor.addElement("mediaUrl", false);
      serialDescriptor.addElement("mediaType", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] itemSerializers = MessageItemDto.childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The slot order must match descriptor indices 0 to 6. Title and actions are used as-is,
      // while the other five go through be.e_2.H, which lines up with the nullable read and write
      // calls.
      KSerializer[] serializers = new KSerializer[]{stringSerializer, be.e_2.H(stringSerializer), itemSerializers[2], be.e_2.H(stringSerializer), be.e_2.H(itemSerializers[4]), be.e_2.H(stringSerializer), be.e_2.H(stringSerializer)};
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
      KSerializer[] serializers = MessageItemDto.childSerializers;
      input.decodeSequentially();
      // bit i is set once element i has been read
      int seen = 0;
      Object title = null;
      Object description = null;
      Object actions = null;
      Object size = null;
      Object metadata = null;
      Object mediaUrl = null;
      Object mediaType = null;

      boolean reading = true;
      while (reading) {
         int index = input.decodeElementIndex(desc);
         // The switch works on the index the decoder reports, where -1 means the structure has no
         // more elements.
         switch (index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               title = input.decodeStringElement(desc, 0);
               seen |= 1;
               break;
            case 1:
               // A null in the input leaves description null but still sets bit 2. That is how the
               // mask tells a field that is present but null from one that is absent.
               description = (String)input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, description);
               seen |= 2;
               break;
            case 2:
               actions = (List)input.decodeSerializableElement(desc, 2, serializers[2], actions);
               seen |= 4;
               break;
            case 3:
               size = (String)input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, size);
               seen |= 8;
               break;
            case 4:
               // Metadata uses the DTO's shared serializer from slot 4 and is read in nullable
               // form, unlike actions in slot 2.
               metadata = (Map)input.decodeNullableSerializableElement(desc, 4, serializers[4], metadata);
               seen |= 16;
               break;
            case 5:
               mediaUrl = (String)input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, mediaUrl);
               seen |= 32;
               break;
            case 6:
               mediaType = (String)input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, mediaType);
               seen |= 64;
               break;
            default:
               // Any index beyond 6 is rejected rather than skipped.
               throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // For example, seen = 5 means only title and actions arrived (1 + 4). Whether that is enough
      // is decided by the constructor.
      return new MessageItemDto(seen, (String)title, (String)description, (List)actions, (String)size, (Map)metadata, (String)mediaUrl, (String)mediaType);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      MessageItemDto item = (MessageItemDto) value;
      be.e_2.m(encoder, "encoder");
      be.e_2.m(item, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Title goes through encodeStringElement and so is written as a non-null string, while the
      // nullable fields may be written as null.
      output.encodeStringElement(desc, 0, item.title);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      output.encodeNullableSerializableElement(desc, 1, stringSerializer, item.description);
      KSerializer[] serializers = MessageItemDto.childSerializers;
      // Actions is the one element other than title written without the nullable form, using the
      // same slot-2 serializer that reads it.
      output.encodeSerializableElement(desc, 2, serializers[2], item.actions);
      output.encodeNullableSerializableElement(desc, 3, stringSerializer, item.size);
      output.encodeNullableSerializableElement(desc, 4, serializers[4], item.metadata);
      output.encodeNullableSerializableElement(desc, 5, stringSerializer, item.mediaUrl);
      output.encodeNullableSerializableElement(desc, 6, stringSerializer, item.mediaType);
      output.endStructure(desc);
   }
}
