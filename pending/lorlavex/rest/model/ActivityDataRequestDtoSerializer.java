/*
 * Converts ActivityDataRequestDto, an author plus an activity, to and from kotlinx.serialization
 * form. The decoder loop reads element 0 with AuthorDtoSerializer.INSTANCE and element 1 with
 * ActivityDataDtoSerializer.INSTANCE, records bits 1 and 2 in readFlag, and passes the mask and
 * both values to the ActivityDataRequestDto constructor. The encoder and e() use the same two
 * serializers in the same order.
 */
package lorlavex.rest.model;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.x0_2;
import nf.d_2;
import nf.e_2;

public final class ActivityDataRequestDtoSerializer implements b0_2
{

	public final static ActivityDataRequestDtoSerializer INSTANCE;

	public final static x0_2 descriptor;

	@Override
	public final kotlinx.serialization.descriptors.g_2 a()
	{
		return ActivityDataRequestDtoSerializer.descriptor;
	}

	@Override
	public final Object b(d_2 decoder)
	{
		be.e_2.m(decoder, "decoder");

		AuthorDto author = null;
		ActivityDataDto activity = null;

		var serialDesc = ActivityDataRequestDtoSerializer.descriptor;
		var output = decoder.c(serialDesc);

		output.y();

		var readFlag = 0;
		var continueReading = true;

		while (continueReading)
		{
			// -1 ends the loop; each handled case breaks out of the switch to the continue below,
			// and any other index throws UnknownFieldException.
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

						// Both elements present gives readFlag 3; an input holding only activity
						// gives 2, leaving author null.
						readFlag |= 1;

						break;
					}
					case 1:
					{
						activity = (ActivityDataDto) output.r(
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

		output.b(serialDesc);

		return new ActivityDataRequestDto(readFlag, author, activity);
	}

	public ActivityDataRequestDtoSerializer()
	{
	}

	@Override
	public final void d(e_2 encoder, Object value)
	{
		var input = (ActivityDataRequestDto) value;

		be.e_2.m(encoder, "encoder");
		be.e_2.m(input, "value");

		var serialDesc = ActivityDataRequestDtoSerializer.descriptor;
		var output = encoder.c(serialDesc);

		// Order must follow the descriptor: author at index 0, then activity at index 1.
		output.y(serialDesc, 0, AuthorDtoSerializer.INSTANCE, input.author);
		output.y(serialDesc, 1, ActivityDataDtoSerializer.INSTANCE, input.activity);

		output.b(serialDesc);
	}

	@Override
	public final kotlinx.serialization.h_2<?>[] e()
	{
		return new kotlinx.serialization.h_2<?>[]{
			AuthorDtoSerializer.INSTANCE,
			ActivityDataDtoSerializer.INSTANCE
		};
	}

	@Override
	public final void c()
	{
	}

	static
	{
		var serializer = new ActivityDataRequestDtoSerializer();
		INSTANCE = serializer;

		// The count 2 matches the two names registered below, both with false.
		var serialDesc = new x0_2(
			"zendesk.conversationkit.android.internal.rest.model.ActivityDataRequestDto",
			serializer,
			2
		);

		serialDesc.j("author", false);
		serialDesc.j("activity", false);
		descriptor = serialDesc;
	}

}
