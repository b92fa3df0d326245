/*
 * Converts MessageList to and from kotlinx.serialization's structured form, using one shared
 * instance and a three-element descriptor. messages, hasPrevious and hasNext sit at indices 0, 1
 * and 2. The list serializer comes from MessageList.childSerializers[0] in childSerializers,
 * deserialize and serialize alike, so changing it there changes all three paths. deserialize
 * records which indices it read in seenMask and passes that mask with the values to MessageList's
 * constructor.
 */
package app.conversation.model;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MessageListSerializer implements b0_2 {
   public static final MessageListSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      MessageListSerializer serializer = new MessageListSerializer();
      INSTANCE = serializer;
      // All three elements are declared non-optional, even though the two flags are held as
      // nullable Boolean values.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.MessageList", serializer, 3);
      serialDescriptor.addElement("messages", false);
      serialDescriptor.addElement("hasPrevious", false);
      serialDescriptor.addElement("hasNext", false);
      descriptor = serialDescriptor;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      KSerializer[] serializers = MessageList.childSerializers;
      // The two flags wrap BooleanSerializer in be.e_2.H, matching the nullable Boolean locals and
      // fields. messages uses the list serializer unchanged.
      return new KSerializer[]{serializers[0], BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      be.e_2.m(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] serializers = MessageList.childSerializers;
      input.decodeSequentially();
      boolean reading = true;
      List messages = null;
      // Bits 1, 2 and 4 mark messages, hasPrevious and hasNext. Example: a payload with only
      // messages and hasNext ends with 1|4 = 5.
      int seenMask = 0;
      Boolean hasPrevious = null;
      Boolean hasNext = null;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         // -1 stops reading. An index above 2 throws UnknownFieldException.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  // The flags are decoded with h and the list with r, the same split as s versus y
                  // on the write side.
                  hasNext = (Boolean) input.decodeNullableSerializableElement(desc, 2, BooleanSerializer.INSTANCE, hasNext);
                  seenMask |= 4;
               } else {
                  hasPrevious = (Boolean) input.decodeNullableSerializableElement(desc, 1, BooleanSerializer.INSTANCE, hasPrevious);
                  seenMask |= 2;
               }
            } else {
               messages = (List) input.decodeSerializableElement(desc, 0, serializers[0], messages);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      return new MessageList(seenMask, messages, hasPrevious, hasNext);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

   @Override
   public void serialize(Encoder encoder, Object value) {
      MessageList list = (MessageList) value;
      be.e_2.m(encoder, "encoder");
      be.e_2.m(list, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Elements are written in index order 0, 1, 2, and the two Booleans share one
      // BooleanSerializer reference.
      output.encodeSerializableElement(desc, 0, MessageList.childSerializers[0], list.messages);
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      output.encodeNullableSerializableElement(desc, 1, booleanSerializer, list.hasPrevious);
      output.encodeNullableSerializableElement(desc, 2, booleanSerializer, list.hasNext);
      output.endStructure(desc);
   }
}
