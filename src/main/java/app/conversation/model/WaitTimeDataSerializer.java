/*
 * Converts WaitTimeData to and from kotlinx.serialization's structured form, using one shared
 * instance and one descriptor built in the static block. The descriptor lists four elements in a
 * fixed order, and that order is the index used everywhere else. childSerializers returns one
 * serializer per index, and deserialize maps each index back to a local and a bit in seenMask.
 * serialize writes elements 0 to 3 in the same sequence. The collected mask goes to WaitTimeData's
 * constructor, which rejects any record missing one of the four.
 */
package app.conversation.model;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WaitTimeDataSerializer implements GeneratedSerializer {
   public static final WaitTimeDataSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      WaitTimeDataSerializer serializer = new WaitTimeDataSerializer();
      INSTANCE = serializer;
      // All four elements are added with false as the optional flag. The count of 4 passed here
      // must match the number of addElement calls below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.WaitTimeData", serializer, 4);
      serialDescriptor.addElement("queue_position", false);
      serialDescriptor.addElement("lowest_queue_position", false);
      serialDescriptor.addElement("response_time", false);
      serialDescriptor.addElement("is_initial_routing", false);
      descriptor = serialDescriptor;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Index 2 wraps ResponseTimeSerializer in be.e_2.H, matching the nullable responseTime
      // field. The other three slots are the plain int and boolean serializers, in descriptor
      // order.
      return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ResponseTimeSerializer.INSTANCE), BooleanSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      be.e_2.m(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      boolean reading = true;
      int queuePosition = 0;
      int lowestQueuePosition = 0;
      // Each element read sets its own bit: 1, 2, 4 and 8 for indices 0 to 3. Example: a record
      // without response_time ends with 1|2|8 = 11, and WaitTimeData rejects it because 11 & 15 is
      // not 15.
      int seenMask = 0;
      boolean isInitialRouting = false;
      ResponseTime responseTime = null;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         // -1 ends the loop. Any index above 3 throws UnknownFieldException instead of being
         // skipped.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     isInitialRouting = input.decodeBooleanElement(desc, 3);
                     seenMask |= 8;
                  } else {
                     responseTime = input.decodeNullableSerializableElement(desc, 2, ResponseTimeSerializer.INSTANCE, responseTime);
                     seenMask |= 4;
                  }
               } else {
                  lowestQueuePosition = input.decodeIntElement(desc, 1);
                  seenMask |= 2;
               }
            } else {
               queuePosition = input.decodeIntElement(desc, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // seenMask is passed first, so the constructor can check for completeness before it assigns
      // any field.
      return new WaitTimeData(seenMask, queuePosition, lowestQueuePosition, responseTime, isInitialRouting);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

   @Override
   public void serialize(Encoder encoder, Object value) {
      WaitTimeData data = (WaitTimeData) value;
      be.e_2.m(encoder, "encoder");
      be.e_2.m(data, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeIntElement(desc, 0, data.queuePosition);
      output.encodeIntElement(desc, 1, data.lowestQueuePosition);
      // The nullable responseTime is written with a different call (s) from the int elements (l)
      // and the boolean element (q).
      output.encodeNullableSerializableElement(desc, 2, ResponseTimeSerializer.INSTANCE, data.responseTime);
      output.encodeBooleanElement(desc, 3, data.isInitialRouting);
      output.endStructure(desc);
   }
}
