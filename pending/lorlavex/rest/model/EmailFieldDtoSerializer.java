/*
 * Encodes and decodes EmailFieldDto as a structure with the serial name "email" and five string
 * elements: sendFieldResponseType, _id, name, label and email. One static descriptor fixes the
 * element order and is shared by both directions. Decoding reads each string into a local, sets
 * that element's bit in a mask and passes the mask to the DTO constructor. Encoding always writes
 * all five elements in index order.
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
import kotlinx.serialization.internal.StringSerializer;

public final class EmailFieldDtoSerializer implements GeneratedSerializer {

   public static final EmailFieldDtoSerializer INSTANCE = new EmailFieldDtoSerializer();

   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The count 5 must equal the number of addElement calls that follow, or the indices used
      // below would not line up.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("email", INSTANCE, 5);
      serialDescriptor.addElement("sendFieldResponseType", false);
      // The wire name is _id while the DTO field is id. Index 1 in both deserialize and serialize
      // ties the two together.
      serialDescriptor.addElement("_id", false);
      serialDescriptor.addElement("name", false);
      serialDescriptor.addElement("label", false);
      serialDescriptor.addElement("email", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // One StringSerializer instance fills all five slots, matching the five decodeStringElement
      // and encodeStringElement calls.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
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
      Object sendFieldResponseType = null;
      Object id = null;
      Object name = null;
      Object label = null;
      Object email = null;

      boolean reading = true;
      while (reading) {
         // The input decides the order. For example, if email comes first, bit 16 is set before
         // any other bit.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index == 0) {
               sendFieldResponseType = input.decodeStringElement(desc, 0);
               seen |= 1;
            } else if (index == 1) {
               id = input.decodeStringElement(desc, 1);
               seen |= 2;
            } else if (index == 2) {
               name = input.decodeStringElement(desc, 2);
               seen |= 4;
            } else if (index == 3) {
               label = input.decodeStringElement(desc, 3);
               seen |= 8;
            } else {
               if (index != 4) {
                  // Any index other than 0 to 4 is rejected rather than skipped.
                  throw new UnknownFieldException(index);
               }

               email = input.decodeStringElement(desc, 4);
               seen |= 16;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // The mask tells the constructor which elements were present. For example, input without _id
      // gives 31 - 2 = 29.
      return new EmailFieldDto(seen, (String)sendFieldResponseType, (String)id, (String)name, (String)label, (String)email);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      EmailFieldDto field = (EmailFieldDto) value;
      be.e_2.m(encoder, "encoder");
      be.e_2.m(field, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      EmailFieldDtoCompanion companion = EmailFieldDto.Companion;
      // Each element is written under the same index it is read from, so the wire names line up
      // with the addElement order.
      output.encodeStringElement(desc, 0, field.sendFieldResponseType);
      output.encodeStringElement(desc, 1, field.id);
      output.encodeStringElement(desc, 2, field.name);
      output.encodeStringElement(desc, 3, field.label);
      output.encodeStringElement(desc, 4, field.email);
      output.endStructure(desc);
   }
}
