/*
 * Converts SendMessageRequestDto to and from kotlinx.serialization form with two elements, author
 * and message. The decoder loop collects each element into a local, records bit 1 << index in
 * readFlag, and passes the mask with both values to the SendMessageRequestDto constructor. The
 * encoder writes both elements in index order. Author always uses AuthorDtoSerializer.INSTANCE and
 * message uses SendMessageRequestDto.serializers[1] in b, d and e alike.
 */
package lorlavex.rest.model;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.x0_2;
import nf.d_2;
import nf.e_2;

public final class SendMessageRequestDtoSerializer implements b0_2
{

	public final static SendMessageRequestDtoSerializer INSTANCE;

	public final static x0_2 descriptor;

	@Override
	public final kotlinx.serialization.descriptors.g_2 a()
	{
		return SendMessageRequestDtoSerializer.descriptor;
	}

	@Override
	public final Object b(d_2 decoder)
	{
		be.e_2.m(decoder, "decoder");

		AuthorDto author = null;
		MessageContent message = null;

		var serialDesc = SendMessageRequestDtoSerializer.descriptor;
		var output = decoder.c(serialDesc);

		var serializers = SendMessageRequestDto.serializers;

		output.y();

		var readFlag = 0;
		var continueReading = true;

		while (continueReading)
		{
			// -1 ends the loop; each handled case breaks out of the switch to the continue below,
			// and any index other than 0 or 1 throws UnknownFieldException.
			var elementIndex = output.x(serialDesc);
			if (elementIndex != -1)
			{
				switch (elementIndex)
				{
					case 0:
					{
						author = (AuthorDto) output.r(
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
						message = (MessageContent) output.r(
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

		output.b(serialDesc);

		return new SendMessageRequestDto(readFlag, author, message);
	}

	public SendMessageRequestDtoSerializer()
	{
	}

	@Override
	public final void d(e_2 encoder, Object value)
	{
		var input = (SendMessageRequestDto) value;

		be.e_2.m(encoder, "encoder");
		be.e_2.m(input, "value");

		var serialDesc = SendMessageRequestDtoSerializer.descriptor;
		var output = encoder.c(serialDesc);

		var companion = SendMessageRequestDto.Companion;

		// Order must follow the descriptor: author at index 0, then message at index 1.
		output.y(serialDesc, 0, AuthorDtoSerializer.INSTANCE, input.author);
		output.y(serialDesc, 1, SendMessageRequestDto.serializers[1], input.message);

		output.b(serialDesc);
	}

	@Override
	public final kotlinx.serialization.h_2<?>[] e()
	{
		var serializers = SendMessageRequestDto.serializers;

		return new kotlinx.serialization.h_2<?>[]{
			AuthorDtoSerializer.INSTANCE,
			serializers[1]
		};
	}

	@Override
	public final void c()
	{
	}

	static
	{
		var serializer = new SendMessageRequestDtoSerializer();
		INSTANCE = serializer;

		// The count 2 matches the two names registered below, which fix author as index 0 and
		// message as index 1, both with false.
		var serialDesc = new x0_2(
			"zendesk.conversationkit.android.internal.rest.model.SendMessageRequestDto",
			serializer,
			2
		);

		serialDesc.j("author", false);
		serialDesc.j("message", false);
		descriptor = serialDesc;
	}

}
