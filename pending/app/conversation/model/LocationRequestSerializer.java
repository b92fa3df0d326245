/*
 * Converts LocationRequest to and from kotlinx.serialization's structured form, using one shared
 * instance and a four-element descriptor named "locationRequest". The index order is
 * messageActionType, id, metadata, text, and childSerializers, the decode loop and serialize all
 * rely on it. The two non-string elements take their serializers from slots 0 and 2 of
 * LocationRequest.childSerializers, while id and text use StringSerializer. Only metadata is
 * declared optional, and serialize may leave it out, so a decoded seenMask can lack bit 4.
 */
package app.conversation.model;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import zendesk.conversationkit.android.model.MessageActionType;

public final class LocationRequestSerializer implements b0_2 {
   public static final LocationRequestSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      LocationRequestSerializer serializer = new LocationRequestSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("locationRequest", serializer, 4);
      serialDescriptor.addElement("messageActionType", false);
      serialDescriptor.addElement("id", false);
      // true marks metadata as optional; the other three elements pass false.
      serialDescriptor.addElement("metadata", true);
      serialDescriptor.addElement("text", false);
      descriptor = serialDescriptor;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Result slots must line up with descriptor indices. Slots 0 and 2 reuse LocationRequest's
      // table, and slots 1 and 3 are strings.
      KSerializer[] serializers = LocationRequest.childSerializers;
      KSerializer[] result = new KSerializer[4];
      result[0] = serializers[0];
      result[1] = StringSerializer.INSTANCE;
      result[2] = serializers[2];
      result[3] = StringSerializer.INSTANCE;
      return result;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      be.e_2.m(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] serializers = LocationRequest.childSerializers;
      input.decodeSequentially();
      boolean reading = true;
      // Bits 1, 2, 4 and 8 record indices 0 to 3. Example: a payload written without metadata
      // decodes to 1|2|8 = 11.
      int seenMask = 0;
      MessageActionType actionType = null;
      String id = null;
      Map metadata = null;
      String text = null;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     // Strings are read with v. The action type and the map go through r with the
                     // matching serializer from the table.
                     text = input.decodeStringElement(desc, 3);
                     seenMask |= 8;
                  } else {
                     metadata = (Map) input.decodeSerializableElement(desc, 2, serializers[2], metadata);
                     seenMask |= 4;
                  }
               } else {
                  id = input.decodeStringElement(desc, 1);
                  seenMask |= 2;
               }
            } else {
               actionType = (MessageActionType) input.decodeSerializableElement(desc, 0, serializers[0], actionType);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // The mask and all four values go to LocationRequest's constructor, and metadata is still
      // null when index 2 never arrived.
      return new LocationRequest(seenMask, actionType, id, metadata, text);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

   @Override
   public void serialize(Encoder encoder, Object value) {
      LocationRequest request = (LocationRequest) value;
      be.e_2.m(encoder, "encoder");
      be.e_2.m(request, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      LocationRequestCompanion companion = LocationRequest.Companion;
      // Element 0 is not written directly by this method. writeSelf receives the request, output
      // and descriptor first, and id follows at index 1.
      MessageAction.writeSelf(request, output, desc);
      output.encodeStringElement(desc, 1, request.id);
      // Example: when shouldEncodeElementDefault returns false and metadata equals an empty map,
      // index 2 is not written. Any non-empty map, or shouldEncodeElementDefault returning true,
      // writes it.
      boolean encodeDefaults = output.shouldEncodeElementDefault(desc, 2);
      Map metadata = request.metadata;
      // metadata is optional and left out while it still holds its empty default
      if (encodeDefaults || !be.e_2.g(metadata, MapsKt.emptyMap())) {
         output.encodeSerializableElement(desc, 2, LocationRequest.childSerializers[2], metadata);
      }
      // text is written last, whether or not metadata was written.
      output.encodeStringElement(desc, 3, request.text);
      output.endStructure(desc);
   }
}
