/*
 * Converts ActivityDataRequestDto, an author plus an activity, to and from kotlinx.serialization
 * form. The decoder loop reads element 0 with AuthorDtoSerializer.INSTANCE and element 1 with
 * ActivityDataDtoSerializer.INSTANCE, records bits 1 and 2 in readFlag, and passes the mask and
 * both values to the ActivityDataRequestDto constructor. The encoder and e() use the same two
 * serializers in the same order.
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

public final class ActivityDataRequestDtoSerializer implements GeneratedSerializer
{

	public final static ActivityDataRequestDtoSerializer INSTANCE;

	public final static PluginGeneratedSerialDescriptor descriptor;

	@Override
	public final SerialDescriptor getDescriptor()
	{
		return ActivityDataRequestDtoSerializer.descriptor;
	}

	@Override
	public final Object deserialize(Decoder decoder)
	{
		be.e_2.m(decoder, "decoder");

		AuthorDto author = null;
		ActivityDataDto activity = null;

		var serialDesc = ActivityDataRequestDtoSerializer.descriptor;
		CompositeDecoder output = decoder.beginStructure(serialDesc);

		output.decodeSequentially();

		var readFlag = 0;
		var continueReading = true;

		while (continueReading)
		{
			// -1 ends the loop; each handled case breaks out of the switch to the continue below,
			// and any other index throws UnknownFieldException.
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

						// Both elements present gives readFlag 3; an input holding only activity
						// gives 2, leaving author null.
						readFlag |= 1;

						break;
					}
					case 1:
					{
						activity = (ActivityDataDto) output.decodeSerializableElement(
							serialDesc,
							1,
							ActivityDataDtoSerializer.INSTANCE,
							activity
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

		return new ActivityDataRequestDto(readFlag, author, activity);
	}

	public ActivityDataRequestDtoSerializer()
	{
	}

	@Override
	public final void serialize(Encoder encoder, Object value)
	{
		var input = (ActivityDataRequestDto) value;

		be.e_2.m(encoder, "encoder");
		be.e_2.m(input, "value");

		var serialDesc = ActivityDataRequestDtoSerializer.descriptor;
		CompositeEncoder output = encoder.beginStructure(serialDesc);

		// Order must follow the descriptor: author at index 0, then activity at index 1.
		output.encodeSerializableElement(serialDesc, 0, AuthorDtoSerializer.INSTANCE, input.author);
		output.encodeSerializableElement(serialDesc, 1, ActivityDataDtoSerializer.INSTANCE, input.activity);

		output.endStructure(serialDesc);
	}

	@Override
	public final KSerializer<?>[] childSerializers()
	{
		return new KSerializer<?>[]{
			AuthorDtoSerializer.INSTANCE,
			ActivityDataDtoSerializer.INSTANCE
		};
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

	static
	{
		var serializer = new ActivityDataRequestDtoSerializer();
		INSTANCE = serializer;

		// The count 2 matches the two names registered below, both with false.
		var serialDesc = new PluginGeneratedSerialDescriptor(
			"zendesk.conversationkit.android.internal.rest.model.ActivityDataRequestDto",
			serializer,
			2
		);

		serialDesc.addElement("author", false);
		serialDesc.addElement("activity", false);
		descriptor = serialDesc;
	}

}
