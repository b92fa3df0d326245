/*
 * Converts SendMessageRequestDto to and from kotlinx.serialization form with two elements, author
 * and message. The decoder loop collects each element into a local, records bit 1 << index in
 * readFlag, and passes the mask with both values to the SendMessageRequestDto constructor. The
 * encoder writes both elements in index order. Author always uses AuthorDtoSerializer.INSTANCE and
 * message uses SendMessageRequestDto.$childSerializers[1] in b, d and e alike.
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

public final class SendMessageRequestDtoSerializer implements GeneratedSerializer
{

	public final static SendMessageRequestDtoSerializer INSTANCE;

	public final static PluginGeneratedSerialDescriptor descriptor;

	@Override
	public final SerialDescriptor getDescriptor()
	{
		return SendMessageRequestDtoSerializer.descriptor;
	}

	@Override
	public final Object deserialize(Decoder decoder)
	{
		be.e_2.m(decoder, "decoder");

		AuthorDto author = null;
		MessageContent message = null;

		var serialDesc = SendMessageRequestDtoSerializer.descriptor;
		CompositeDecoder output = decoder.beginStructure(serialDesc);

		var serializers = SendMessageRequestDto.$childSerializers;

		output.decodeSequentially();

		var readFlag = 0;
		var continueReading = true;

		while (continueReading)
		{
			// -1 ends the loop; each handled case breaks out of the switch to the continue below,
			// and any index other than 0 or 1 throws UnknownFieldException.
			var elementIndex = output.decodeElementIndex(serialDesc);
			if (elementIndex != CompositeDecoder.DECODE_DONE)
			{
				switch (elementIndex)
				{
					case 0:
					{
						author = (AuthorDto) output.decodeSerializableElement(
							serialDesc,
							0,
							AuthorDtoSerializer.INSTANCE,
							author
						);

						// Reading both elements gives readFlag 3; an input without message leaves
						// it at 1, and the constructor receives that mask as is.
						readFlag |= 1;

						break;
					}
					case 1:
					{
						message = (MessageContent) output.decodeSerializableElement(
							serialDesc,
							1,
							serializers[1],
							message
						);

						readFlag |= 2;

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

		return new SendMessageRequestDto(readFlag, author, message);
	}

	public SendMessageRequestDtoSerializer()
	{
	}

	@Override
	public final void serialize(Encoder encoder, Object value)
	{
		var input = (SendMessageRequestDto) value;

		be.e_2.m(encoder, "encoder");
		be.e_2.m(input, "value");

		var serialDesc = SendMessageRequestDtoSerializer.descriptor;
		CompositeEncoder output = encoder.beginStructure(serialDesc);

		var companion = SendMessageRequestDto.Companion;

		// Order must follow the descriptor: author at index 0, then message at index 1.
		output.encodeSerializableElement(serialDesc, 0, AuthorDtoSerializer.INSTANCE, input.author);
		output.encodeSerializableElement(serialDesc, 1, SendMessageRequestDto.$childSerializers[1], input.message);

		output.endStructure(serialDesc);
	}

	@Override
	public final KSerializer<?>[] childSerializers()
	{
		var serializers = SendMessageRequestDto.$childSerializers;

		return new KSerializer<?>[]{
			AuthorDtoSerializer.INSTANCE,
			serializers[1]
		};
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

	static
	{
		var serializer = new SendMessageRequestDtoSerializer();
		INSTANCE = serializer;

		// The count 2 matches the two names registered below, which fix author as index 0 and
		// message as index 1, both with false.
		var serialDesc = new PluginGeneratedSerialDescriptor(
			"zendesk.conversationkit.android.internal.rest.model.SendMessageRequestDto",
			serializer,
			2
		);

		serialDesc.addElement("author", false);
		serialDesc.addElement("message", false);
		descriptor = serialDesc;
	}

}
