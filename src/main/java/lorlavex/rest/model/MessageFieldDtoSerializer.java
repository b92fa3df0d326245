/*
 * Converts MessageFieldDto to and from kotlinx.serialization form using a 13-element descriptor
 * built once in the static block. Decoding loops over element indices, stores each value in a
 * local, sets bit 1 << index in readFlag, and then passes the mask and all thirteen locals to the
 * MessageFieldDto constructor. Encoding writes the same thirteen elements in index order with
 * matching serializers, and e() lists those serializers per index.
 */
package lorlavex.rest.model;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.g0_2;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

public final class MessageFieldDtoSerializer implements GeneratedSerializer
{

	/**
	 * Single shared instance, created in the static block and passed into the descriptor built
	 * there.
	 */
	public final static MessageFieldDtoSerializer INSTANCE;

	/**
	 * Holds the 13 element names in index order; the switch in b and the writes in d rely on that
	 * order.
	 */
	public final static PluginGeneratedSerialDescriptor descriptor;

	@Override
	public final SerialDescriptor getDescriptor()
	{
		return MessageFieldDtoSerializer.descriptor;
	}

	@Override
	public final Object deserialize(Decoder decoder)
	{
		be.e_2.m(decoder, "decoder");

		var serialDesc = MessageFieldDtoSerializer.descriptor;
		CompositeDecoder output = decoder.beginStructure(serialDesc);
		// Indices 4, 10 and 11 take their element serializers from MessageFieldDto.serializers;
		// the other nullable elements use StringSerializer.INSTANCE for strings and g0_2.a for integers, and d uses
		// the same choices.
		var serializers = MessageFieldDto.serializers;

		output.decodeSequentially();

		String id = null;
		String name = null;
		String label = null;
		String type = null;
		Map metadata = null;
		String placeholder = null;
		String text = null;
		Integer minSize = null;
		Integer maxSize = null;
		String email = null;
		List options = null;
		List select = null;
		Integer selectSize = null;

		// Each case sets bit 1 << index; reading only _id, type and minSize gives 1 | 8 | 128 =
		// 137, and the constructor receives this mask to tell which elements arrived.
		var readFlag = 0;
		var continueReading = true;

		while (continueReading)
		{
			// An index of -1 ends the loop, and any index outside 0 to 12 throws
			// UnknownFieldException.
			var elementIndex = output.decodeElementIndex(serialDesc);
			if (elementIndex != CompositeDecoder.DECODE_DONE)
			{
				switch (elementIndex)
				{
					case 0:
					{
						// Indices 0 to 3 are read with output.v as plain strings, while 4 to 12 go
						// through output.h with an element serializer and the local's current
						// value.
						id = output.decodeStringElement(serialDesc, 0);
						readFlag |= 1;

						continue;
					}
					case 1:
					{
						name = output.decodeStringElement(serialDesc, 1);
						readFlag |= 2;

						continue;
					}
					case 2:
					{
						label = output.decodeStringElement(serialDesc, 2);
						readFlag |= 4;

						continue;
					}
					case 3:
					{
						type = output.decodeStringElement(serialDesc, 3);
						readFlag |= 8;

						continue;
					}
					case 4:
					{
						metadata = (Map) output.decodeNullableSerializableElement(
							serialDesc,
							4,
							serializers[4],
							metadata
						);

						readFlag |= 16;

						continue;
					}
					case 5:
					{
						placeholder = (String) output.decodeNullableSerializableElement(
							serialDesc,
							5,
							StringSerializer.INSTANCE,
							placeholder
						);

						readFlag |= 32;

						continue;
					}
					case 6:
					{
						text = (String) output.decodeNullableSerializableElement(
							serialDesc,
							6,
							StringSerializer.INSTANCE,
							text
						);

						readFlag |= 64;

						continue;
					}
					case 7:
					{
						minSize = (Integer) output.decodeNullableSerializableElement(
							serialDesc,
							7,
							g0_2.a,
							minSize
						);

						readFlag |= 128;

						continue;
					}
					case 8:
					{
						maxSize = (Integer) output.decodeNullableSerializableElement(
							serialDesc,
							8,
							g0_2.a,
							maxSize
						);

						readFlag |= 256;

						continue;
					}
					case 9:
					{
						email = (String) output.decodeNullableSerializableElement(
							serialDesc,
							9,
							StringSerializer.INSTANCE,
							email
						);

						readFlag |= 512;

						continue;
					}
					case 10:
					{
						options = (List) output.decodeNullableSerializableElement(
							serialDesc,
							10,
							serializers[10],
							options
						);

						readFlag |= 1024;

						continue;
					}
					case 11:
					{
						select = (List) output.decodeNullableSerializableElement(
							serialDesc,
							11,
							serializers[11],
							select
						);

						readFlag |= 2048;

						continue;
					}
					case 12:
					{
						selectSize = (Integer) output.decodeNullableSerializableElement(
							serialDesc,
							12,
							g0_2.a,
							selectSize
						);

						readFlag |= 4096;

						continue;
					}
					default:
					{
						throw new UnknownFieldException(elementIndex);
					}
				}
			}

			// Reached only when the index is -1, because every case ends in continue or throws.
			continueReading = false;
		}

		// Called only after the loop has finished, with the same descriptor that was passed to
		// decoder.c.
		output.endStructure(serialDesc);

		return new MessageFieldDto(
			readFlag,
			id,
			name,
			label,
			type,
			metadata,
			placeholder,
			text,
			minSize,
			maxSize,
			email,
			options,
			select,
			selectSize
		);
	}

	public MessageFieldDtoSerializer()
	{
	}

	@Override
	public final void serialize(Encoder encoder, Object value)
	{
		var input = (MessageFieldDto) value;

		be.e_2.m(encoder, "encoder");
		be.e_2.m(input, "value");

		var serialDesc = MessageFieldDtoSerializer.descriptor;
		CompositeEncoder output = encoder.beginStructure(serialDesc);

		// Elements 0 to 3 are written with output.r as plain strings, and 4 to 12 with output.s
		// and the same serializers b reads them with, so both directions stay in step index by
		// index.
		output.encodeStringElement(serialDesc, 0, input.id);
		output.encodeStringElement(serialDesc, 1, input.name);
		output.encodeStringElement(serialDesc, 2, input.label);
		output.encodeStringElement(serialDesc, 3, input.type);

		var serializers = MessageFieldDto.serializers;
		output.encodeNullableSerializableElement(serialDesc, 4, serializers[4], input.metadata);

		output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, input.placeholder);

		output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, input.text);
		output.encodeNullableSerializableElement(serialDesc, 7, g0_2.a, input.minSize);

		output.encodeNullableSerializableElement(serialDesc, 8, g0_2.a, input.maxSize);

		output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, input.email);
		output.encodeNullableSerializableElement(serialDesc, 10, serializers[10], input.options);
		output.encodeNullableSerializableElement(serialDesc, 11, serializers[11], input.select);

		output.encodeNullableSerializableElement(serialDesc, 12, g0_2.a, input.selectSize);

		output.endStructure(serialDesc);
	}

	@Override
	public final KSerializer<?>[] childSerializers()
	{
		var serializers = MessageFieldDto.serializers;

		// Entries 0 to 3 are StringSerializer.INSTANCE as is; entries 4 to 12 are the serializers used in b and d,
		// each passed through be.e_2.H.
		return new KSerializer<?>[]{
			StringSerializer.INSTANCE,
			StringSerializer.INSTANCE,
			StringSerializer.INSTANCE,
			StringSerializer.INSTANCE,
			BuiltinSerializersKt.getNullable(serializers[4]),
			BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
			BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
			BuiltinSerializersKt.getNullable(g0_2.a),
			BuiltinSerializersKt.getNullable(g0_2.a),
			BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
			BuiltinSerializersKt.getNullable(serializers[10]),
			BuiltinSerializersKt.getNullable(serializers[11]),
			BuiltinSerializersKt.getNullable(g0_2.a),
		};
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

	static
	{
		var serializer = new MessageFieldDtoSerializer();
		INSTANCE = serializer;

		// The element count 13 must agree with the thirteen j calls below and the thirteen switch
		// cases in b.
		var serialDesc = new PluginGeneratedSerialDescriptor(
			"zendesk.conversationkit.android.internal.rest.model.MessageFieldDto",
			serializer,
			13
		);

		// Names go in index order, so _id is element 0 and selectSize element 12; every call here
		// passes false, unlike hasMore in ConversationsPaginationDtoSerializer.
		serialDesc.addElement("_id", false);
		serialDesc.addElement("name", false);
		serialDesc.addElement("label", false);
		serialDesc.addElement("type", false);
		serialDesc.addElement("metadata", false);
		serialDesc.addElement("placeholder", false);

		serialDesc.addElement("text", false);
		serialDesc.addElement("minSize", false);
		serialDesc.addElement("maxSize", false);
		serialDesc.addElement("email", false);
		serialDesc.addElement("options", false);
		serialDesc.addElement("select", false);
		serialDesc.addElement("selectSize", false);

		descriptor = serialDesc;
	}

}
