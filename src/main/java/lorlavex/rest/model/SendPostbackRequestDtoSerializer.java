/*
 * Converts SendPostbackRequestDto to and from a two-element structure: an author and a postback,
 * each handled by its own singleton serializer. The shared descriptor fixes index 0 as author and
 * index 1 as postback, and deserialize and serialize must use the same indices. Decoding accepts
 * the two elements in either order, tracks them in a two-bit mask and passes that mask to the DTO
 * constructor.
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

public final class SendPostbackRequestDtoSerializer implements GeneratedSerializer {

   public static final SendPostbackRequestDtoSerializer INSTANCE = new SendPostbackRequestDtoSerializer();

   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The count 2 must match the two addElement calls. Changing one without the other would
      // shift the indices.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.SendPostbackRequestDto", INSTANCE, 2);
      serialDescriptor.addElement("author", false);
      serialDescriptor.addElement("postback", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[]{AuthorDtoSerializer.INSTANCE, PostbackDtoSerializer.INSTANCE};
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
      Object author = null;
      Object postback = null;
      boolean reading = true;

      while (reading) {
         int index = input.decodeElementIndex(desc);
         if (index != CompositeDecoder.DECODE_DONE) {
            // The branches are nested by index: any index that is not 0 must be 1, or it is an
            // unknown field. For example, 2 throws.
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               postback = (PostbackDto)input.decodeSerializableElement(desc, 1, PostbackDtoSerializer.INSTANCE, postback);
               seen |= 2;
            } else {
               author = (AuthorDto)input.decodeSerializableElement(desc, 0, AuthorDtoSerializer.INSTANCE, author);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // A complete request gives mask 3. Input with only a postback gives 2, and that mask is
      // handed to the constructor unchanged.
      return new SendPostbackRequestDto(seen, (AuthorDto)author, (PostbackDto)postback);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SendPostbackRequestDto request = (SendPostbackRequestDto) value;
      be.e_2.m(encoder, "encoder");
      be.e_2.m(request, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Writes in descriptor order, author (0) before postback (1), so the encoded output follows
      // the declared element order.
      output.encodeSerializableElement(desc, 0, AuthorDtoSerializer.INSTANCE, request.author);
      output.encodeSerializableElement(desc, 1, PostbackDtoSerializer.INSTANCE, request.postback);
      output.endStructure(desc);
   }
}
