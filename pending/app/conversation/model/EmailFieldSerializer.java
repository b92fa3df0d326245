/*
 * Converts EmailField to and from kotlinx.serialization's structured form, using one shared
 * instance and a six-element descriptor named "email". The index order is fieldType, id, name,
 * label, placeholder, email, and every element is required. The decode switch, the
 * childSerializers table and the write sequence all follow that order. fieldType is the only
 * non-string element and takes its serializer from a lookup table, while the other five share
 * StringSerializer. The decoded values and a bitmask of the indices read go to EmailField's
 * constructor.
 */
package app.conversation.model;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import zendesk.conversationkit.android.model.FieldType;

public final class EmailFieldSerializer implements b0_2 {
   public static final EmailFieldSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      EmailFieldSerializer serializer = new EmailFieldSerializer();
      INSTANCE = serializer;
      // The serial name and the last element are both "email": one names the type, the other names
      // a single property.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("email", serializer, 6);
      serialDescriptor.addElement("fieldType", false);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("name", false);
      serialDescriptor.addElement("label", false);
      serialDescriptor.addElement("placeholder", false);
      serialDescriptor.addElement("email", false);
      descriptor = serialDescriptor;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Slot 0 comes from EmailField.childSerializers, and slots 1 to 5 reuse one StringSerializer
      // reference.
      KSerializer[] serializers = EmailField.childSerializers;
      KSerializer[] result = new KSerializer[6];
      result[0] = serializers[0];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      result[1] = stringSerializer;
      result[2] = stringSerializer;
      result[3] = stringSerializer;
      result[4] = stringSerializer;
      result[5] = stringSerializer;
      return result;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      be.e_2.m(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] serializers = EmailField.childSerializers;
      input.decodeSequentially();
      boolean reading = true;
      // Index n sets bit 1 << n, so a full read gives 63. Example: a payload without placeholder
      // gives 63 - 16 = 47.
      int seenMask = 0;
      FieldType fieldType = null;
      String id = null;
      String name = null;
      String label = null;
      String placeholder = null;
      String email = null;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         // -1 ends reading. Any index outside 0 to 5 throws UnknownFieldException rather than
         // being ignored.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            fieldType = (FieldType) input.decodeSerializableElement(desc, 0, serializers[0], fieldType);
            seenMask |= 1;
            break;
         case 1:
            id = input.decodeStringElement(desc, 1);
            seenMask |= 2;
            break;
         case 2:
            name = input.decodeStringElement(desc, 2);
            seenMask |= 4;
            break;
         case 3:
            label = input.decodeStringElement(desc, 3);
            seenMask |= 8;
            break;
         case 4:
            placeholder = input.decodeStringElement(desc, 4);
            seenMask |= 16;
            break;
         case 5:
            email = input.decodeStringElement(desc, 5);
            seenMask |= 32;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // The mask is passed first, ahead of the six values in descriptor order.
      return new EmailField(seenMask, fieldType, id, name, label, placeholder, email);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

   @Override
   public void serialize(Encoder encoder, Object value) {
      EmailField field = (EmailField) value;
      be.e_2.m(encoder, "encoder");
      be.e_2.m(field, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      EmailFieldCompanion companion = EmailField.Companion;
      // Elements are written in index order 0 to 5. fieldType goes through y with a serializer
      // from FieldTypeSerializers.childSerializers, and the five strings go through r.
      output.encodeSerializableElement(desc, 0, FieldTypeSerializers.childSerializers[0], field.fieldType);
      output.encodeStringElement(desc, 1, field.id);
      output.encodeStringElement(desc, 2, field.name);
      output.encodeStringElement(desc, 3, field.label);
      output.encodeStringElement(desc, 4, field.placeholder);
      output.encodeStringElement(desc, 5, field.email);
      output.endStructure(desc);
   }
}
