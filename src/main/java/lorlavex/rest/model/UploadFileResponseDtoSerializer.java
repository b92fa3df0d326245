/*
 * Converts UploadFileResponseDto, a single messageId string, to and from kotlinx.serialization
 * form. Decoding reads element 0 as a string with output.v, sets bit 1 in readFlag, and passes the
 * mask and value to the UploadFileResponseDto constructor. Encoding writes messageId as element 0,
 * and e() lists StringSerializer.INSTANCE for it.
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

import kotlinx.serialization.UnknownFieldException;

public final class UploadFileResponseDtoSerializer implements GeneratedSerializer
{

	public final static UploadFileResponseDtoSerializer INSTANCE;

	public final static PluginGeneratedSerialDescriptor descriptor;

	@Override
	public final SerialDescriptor getDescriptor()
	{
		return UploadFileResponseDtoSerializer.descriptor;
	}

	@Override
	public final Object deserialize(Decoder decoder)
	{
		be.e_2.m(decoder, "decoder");

		String messageId = null;

		var serialDesc = UploadFileResponseDtoSerializer.descriptor;
		CompositeDecoder output = decoder.beginStructure(serialDesc);

		output.decodeSequentially();

		var readFlag = 0;
		var continueReading = true;

		while (continueReading)
		{
			// Only index 0 is expected; -1 ends the loop, so an input with no elements leaves
			// readFlag at 0 and messageId null when the constructor is called.
			var elementIndex = output.decodeElementIndex(serialDesc);
			if (elementIndex != CompositeDecoder.DECODE_DONE)
			{
				switch (elementIndex)
				{
					case 0:
					{
						messageId = output.decodeStringElement(serialDesc, 0);
						readFlag |= 1;

						break;
					}
					default:
					{
						// Any index other than 0 or -1 throws here instead of being skipped.
						throw new UnknownFieldException(elementIndex);
					}
				}

				continue;
			}

			continueReading = false;
		}

		output.endStructure(serialDesc);

		return new UploadFileResponseDto(readFlag, messageId);
	}

	public UploadFileResponseDtoSerializer()
	{
	}

	@Override
	public final void serialize(Encoder encoder, Object value)
	{
		var input = (UploadFileResponseDto) value;

		be.e_2.m(encoder, "encoder");
		be.e_2.m(input, "value");

		var serialDesc = UploadFileResponseDtoSerializer.descriptor;
		CompositeEncoder output = encoder.beginStructure(serialDesc);

		output.encodeStringElement(serialDesc, 0, input.messageId);
		output.endStructure(serialDesc);
	}

	@Override
	public final KSerializer<?>[] childSerializers()
	{
		return new KSerializer<?>[]{StringSerializer.INSTANCE};
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

	static
	{
		var serializer = new UploadFileResponseDtoSerializer();
		INSTANCE = serializer;

		// The count 1 matches the single messageId name registered below at index 0 with false.
		var serialDesc = new PluginGeneratedSerialDescriptor(
			"zendesk.conversationkit.android.internal.rest.model.UploadFileResponseDto",
			serializer,
			1
		);

		serialDesc.addElement("messageId", false);
		descriptor = serialDesc;
	}

}
