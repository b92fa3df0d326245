/*
 * Converts ConversationsPaginationDto, a single hasMore boolean, to and from kotlinx.serialization
 * form. Decoding starts hasMore at false and overwrites it only if element 0 arrives, then passes
 * readFlag and the value to the constructor. Encoding can leave the element out entirely, and the
 * descriptor registers hasMore with true, unlike the other serializers here.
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

import kotlinx.serialization.UnknownFieldException;

public final class ConversationsPaginationDtoSerializer implements GeneratedSerializer
{

	public final static ConversationsPaginationDtoSerializer INSTANCE;

	public final static PluginGeneratedSerialDescriptor descriptor;

	@Override
	public final SerialDescriptor getDescriptor()
	{
		return ConversationsPaginationDtoSerializer.descriptor;
	}

	@Override
	public final Object deserialize(Decoder decoder)
	{
		be.e_2.m(decoder, "decoder");

		var serialDesc = ConversationsPaginationDtoSerializer.descriptor;
		CompositeDecoder output = decoder.beginStructure(serialDesc);

		output.decodeSequentially();

		// false is the value used when the element never arrives, so an empty object decodes with
		// readFlag 0 and hasMore false.
		var hasMore = false;
		var readFlag = 0;
		var continueReading = true;

		while (continueReading)
		{
			var elementIndex = output.decodeElementIndex(serialDesc);
			if (elementIndex != CompositeDecoder.DECODE_DONE)
			{
				switch (elementIndex)
				{
					case 0:
					{
						// Only this case sets bit 1, so the constructor can tell a decoded false
						// from a missing element.
						hasMore = output.decodeBooleanElement(serialDesc, 0);
						readFlag |= 1;

						break;
					}
					default:
					{
						throw new UnknownFieldException(elementIndex);
					}
				}

				continue;
			}

			continueReading = false;
		}

		output.endStructure(serialDesc);

		return new ConversationsPaginationDto(readFlag, hasMore);
	}

	public ConversationsPaginationDtoSerializer()
	{
	}

	@Override
	public final void serialize(Encoder encoder, Object value)
	{
		var input = (ConversationsPaginationDto) value;

		be.e_2.m(encoder, "encoder");
		be.e_2.m(input, "value");

		var serialDesc = ConversationsPaginationDtoSerializer.descriptor;
		CompositeEncoder output = encoder.beginStructure(serialDesc);

		// the optional "hasMore" is only written when the encoder asks for defaults or it is true
		var encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 0);
		var hasMore = input.hasMore;
		// Without defaults requested, hasMore false writes nothing and hasMore true writes element
		// 0; decoding the empty form again yields false, so the round trip keeps the value.
		if (encodeDefaults || hasMore)
		{
			output.encodeBooleanElement(serialDesc, 0, hasMore);
		}

		output.endStructure(serialDesc);
	}

	@Override
	public final KSerializer<?>[] childSerializers()
	{
		return new KSerializer<?>[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE};
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

	static
	{
		var serializer = new ConversationsPaginationDtoSerializer();
		INSTANCE = serializer;

		var serialDesc = new PluginGeneratedSerialDescriptor(
			"zendesk.conversationkit.android.internal.rest.model.ConversationsPaginationDto",
			serializer,
			1
		);

		// This is the only element registered with true; the optional write in d relies on this
		// element.
		serialDesc.addElement("hasMore", true);
		descriptor = serialDesc;
	}

}
