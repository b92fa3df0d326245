/*
 * Converts UploadFileResponseDto, a single messageId string, to and from kotlinx.serialization
 * form. Decoding reads element 0 as a string with output.v, sets bit 1 in readFlag, and passes the
 * mask and value to the UploadFileResponseDto constructor. Encoding writes messageId as element 0,
 * and e() lists k1_2.a for it.
 */
package lorlavex.rest.model;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.x0_2;
import nf.d_2;
import nf.e_2;

public final class UploadFileResponseDtoSerializer implements b0_2
{

	public final static UploadFileResponseDtoSerializer INSTANCE;

	public final static x0_2 descriptor;

	@Override
	public final kotlinx.serialization.descriptors.g_2 a()
	{
		return UploadFileResponseDtoSerializer.descriptor;
	}

	@Override
	public final Object b(d_2 decoder)
	{
		be.e_2.m(decoder, "decoder");

		String messageId = null;

		var serialDesc = UploadFileResponseDtoSerializer.descriptor;
		var output = decoder.c(serialDesc);

		output.y();

		var readFlag = 0;
		var continueReading = true;

		while (continueReading)
		{
			// Only index 0 is expected; -1 ends the loop, so an input with no elements leaves
			// readFlag at 0 and messageId null when the constructor is called.
			var elementIndex = output.x(serialDesc);
			if (elementIndex != -1)
			{
				switch (elementIndex)
				{
					case 0:
					{
						messageId = output.v(serialDesc, 0);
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

		output.b(serialDesc);

		return new UploadFileResponseDto(readFlag, messageId);
	}

	public UploadFileResponseDtoSerializer()
	{
	}

	@Override
	public final void d(e_2 encoder, Object value)
	{
		var input = (UploadFileResponseDto) value;

		be.e_2.m(encoder, "encoder");
		be.e_2.m(input, "value");

		var serialDesc = UploadFileResponseDtoSerializer.descriptor;
		var output = encoder.c(serialDesc);

		output.r(serialDesc, 0, input.messageId);
		output.b(serialDesc);
	}

	@Override
	public final kotlinx.serialization.h_2<?>[] e()
	{
		return new kotlinx.serialization.h_2<?>[]{kotlinx.serialization.internal.k1_2.a};
	}

	@Override
	public final void c()
	{
	}

	static
	{
		var serializer = new UploadFileResponseDtoSerializer();
		INSTANCE = serializer;

		// The count 1 matches the single messageId name registered below at index 0 with false.
		var serialDesc = new x0_2(
			"zendesk.conversationkit.android.internal.rest.model.UploadFileResponseDto",
			serializer,
			1
		);

		serialDesc.j("messageId", false);
		descriptor = serialDesc;
	}

}
