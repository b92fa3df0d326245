/*
 * Converts ConversationsPaginationDto, a single hasMore boolean, to and from kotlinx.serialization
 * form. Decoding starts hasMore at false and overwrites it only if element 0 arrives, then passes
 * readFlag and the value to the constructor. Encoding can leave the element out entirely, and the
 * descriptor registers hasMore with true, unlike the other serializers here.
 */
package lorlavex.rest.model;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.g_2;
import kotlinx.serialization.internal.x0_2;
import nf.d_2;
import nf.e_2;

public final class ConversationsPaginationDtoSerializer implements b0_2
{

	public final static ConversationsPaginationDtoSerializer INSTANCE;

	public final static x0_2 descriptor;

	@Override
	public final kotlinx.serialization.descriptors.g_2 a()
	{
		return ConversationsPaginationDtoSerializer.descriptor;
	}

	@Override
	public final Object b(d_2 decoder)
	{
		be.e_2.m(decoder, "decoder");

		var serialDesc = ConversationsPaginationDtoSerializer.descriptor;
		var output = decoder.c(serialDesc);

		output.y();

		// false is the value used when the element never arrives, so an empty object decodes with
		// readFlag 0 and hasMore false.
		var hasMore = false;
		var readFlag = 0;
		var continueReading = true;

		while (continueReading)
		{
			var elementIndex = output.x(serialDesc);
			if (elementIndex != -1)
			{
				switch (elementIndex)
				{
					case 0:
					{
						// Only this case sets bit 1, so the constructor can tell a decoded false
						// from a missing element.
						hasMore = output.u(serialDesc, 0);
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

		output.b(serialDesc);

		return new ConversationsPaginationDto(readFlag, hasMore);
	}

	public ConversationsPaginationDtoSerializer()
	{
	}

	@Override
	public final void d(e_2 encoder, Object value)
	{
		var input = (ConversationsPaginationDto) value;

		be.e_2.m(encoder, "encoder");
		be.e_2.m(input, "value");

		var serialDesc = ConversationsPaginationDtoSerializer.descriptor;
		var output = encoder.c(serialDesc);

		// the optional "hasMore" is only written when the encoder asks for defaults or it is true
		var encodeDefaults = output.D(serialDesc);
		var hasMore = input.hasMore;
		// Without defaults requested, hasMore false writes nothing and hasMore true writes element
		// 0; decoding the empty form again yields false, so the round trip keeps the value.
		if (encodeDefaults || hasMore)
		{
			output.q(serialDesc, 0, hasMore);
		}

		output.b(serialDesc);
	}

	@Override
	public final kotlinx.serialization.h_2<?>[] e()
	{
		return new kotlinx.serialization.h_2<?>[]{g_2.a};
	}

	@Override
	public final void c()
	{
	}

	static
	{
		var serializer = new ConversationsPaginationDtoSerializer();
		INSTANCE = serializer;

		var serialDesc = new x0_2(
			"zendesk.conversationkit.android.internal.rest.model.ConversationsPaginationDto",
			serializer,
			1
		);

		// This is the only element registered with true; the optional write in d relies on this
		// element.
		serialDesc.j("hasMore", true);
		descriptor = serialDesc;
	}

}
