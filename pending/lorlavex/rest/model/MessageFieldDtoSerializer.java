/*
 * Converts MessageFieldDto to and from kotlinx.serialization form using a 13-element descriptor
 * built once in the static block. Decoding loops over element indices, stores each value in a
 * local, sets bit 1 << index in readFlag, and then passes the mask and all thirteen locals to the
 * MessageFieldDto constructor. Encoding writes the same thirteen elements in index order with
 * matching serializers, and e() lists those serializers per index.
 */
package lorlavex.rest.model;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.g0_2;
import kotlinx.serialization.internal.k1_2;
import kotlinx.serialization.internal.x0_2;
import nf.d_2;

public final class MessageFieldDtoSerializer implements b0_2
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
	public final static x0_2 descriptor;

	@Override
	public final kotlinx.serialization.descriptors.g_2 a()
	{
		return MessageFieldDtoSerializer.descriptor;
	}

	@Override
	public final Object b(d_2 decoder)
	{
		be.e_2.m(decoder, "decoder");

		var serialDesc = MessageFieldDtoSerializer.descriptor;
		var output = decoder.c(serialDesc);
		// Indices 4, 10 and 11 take their element serializers from MessageFieldDto.serializers;
		// the other nullable elements use k1_2.a for strings and g0_2.a for integers, and d uses
		// the same choices.
		var serializers = MessageFieldDto.serializers;

		output.y();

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
			var elementIndex = output.x(serialDesc);
			if (elementIndex != -1)
			{
				switch (elementIndex)
				{
					case 0:
					{
						// Indices 0 to 3 are read with output.v as plain strings, while 4 to 12 go
						// through output.h with an element serializer and the local's current
						// value.
						id = output.v(serialDesc, 0);
						readFlag |= 1;

						continue;
					}
					case 1:
					{
						name = output.v(serialDesc, 1);
						readFlag |= 2;

						continue;
					}
					case 2:
					{
						label = output.v(serialDesc, 2);
						readFlag |= 4;

						continue;
					}
					case 3:
					{
						type = output.v(serialDesc, 3);
						readFlag |= 8;

						continue;
					}
					case 4:
					{
						metadata = (Map) output.h(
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
						placeholder = (String) output.h(
							serialDesc,
							5,
							k1_2.a,
							placeholder
						);

						readFlag |= 32;

						continue;
					}
					case 6:
					{
						text = (String) output.h(
							serialDesc,
							6,
							k1_2.a,
							text
						);

						readFlag |= 64;

						continue;
					}
					case 7:
					{
						minSize = (Integer) output.h(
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
						maxSize = (Integer) output.h(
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
						email = (String) output.h(
							serialDesc,
							9,
							k1_2.a,
							email
						);

						readFlag |= 512;

						continue;
					}
					case 10:
					{
						options = (List) output.h(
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
						select = (List) output.h(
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
						selectSize = (Integer) output.h(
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
		output.b(serialDesc);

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
	public final void d(nf.e_2 encoder, Object value)
	{
		var input = (MessageFieldDto) value;

		be.e_2.m(encoder, "encoder");
		be.e_2.m(input, "value");

		var serialDesc = MessageFieldDtoSerializer.descriptor;
		var output = encoder.c(serialDesc);

		// Elements 0 to 3 are written with output.r as plain strings, and 4 to 12 with output.s
		// and the same serializers b reads them with, so both directions stay in step index by
		// index.
		output.r(serialDesc, 0, input.id);
		output.r(serialDesc, 1, input.name);
		output.r(serialDesc, 2, input.label);
		output.r(serialDesc, 3, input.type);

		var serializers = MessageFieldDto.serializers;
		output.s(serialDesc, 4, serializers[4], input.metadata);

		output.s(serialDesc, 5, k1_2.a, input.placeholder);

		output.s(serialDesc, 6, k1_2.a, input.text);
		output.s(serialDesc, 7, g0_2.a, input.minSize);

		output.s(serialDesc, 8, g0_2.a, input.maxSize);

		output.s(serialDesc, 9, k1_2.a, input.email);
		output.s(serialDesc, 10, serializers[10], input.options);
		output.s(serialDesc, 11, serializers[11], input.select);

		output.s(serialDesc, 12, g0_2.a, input.selectSize);

		output.b(serialDesc);
	}

	@Override
	public final kotlinx.serialization.h_2<?>[] e()
	{
		var serializers = MessageFieldDto.serializers;

		// Entries 0 to 3 are k1_2.a as is; entries 4 to 12 are the serializers used in b and d,
		// each passed through be.e_2.H.
		return new kotlinx.serialization.h_2<?>[]{
			k1_2.a,
			k1_2.a,
			k1_2.a,
			k1_2.a,
			be.e_2.H(serializers[4]),
			be.e_2.H(k1_2.a),
			be.e_2.H(k1_2.a),
			be.e_2.H(g0_2.a),
			be.e_2.H(g0_2.a),
			be.e_2.H(k1_2.a),
			be.e_2.H(serializers[10]),
			be.e_2.H(serializers[11]),
			be.e_2.H(g0_2.a),
		};
	}

	@Override
	public final void c()
	{
	}

	static
	{
		var serializer = new MessageFieldDtoSerializer();
		INSTANCE = serializer;

		// The element count 13 must agree with the thirteen j calls below and the thirteen switch
		// cases in b.
		var serialDesc = new x0_2(
			"zendesk.conversationkit.android.internal.rest.model.MessageFieldDto",
			serializer,
			13
		);

		// Names go in index order, so _id is element 0 and selectSize element 12; every call here
		// passes false, unlike hasMore in ConversationsPaginationDtoSerializer.
		serialDesc.j("_id", false);
		serialDesc.j("name", false);
		serialDesc.j("label", false);
		serialDesc.j("type", false);
		serialDesc.j("metadata", false);
		serialDesc.j("placeholder", false);

		serialDesc.j("text", false);
		serialDesc.j("minSize", false);
		serialDesc.j("maxSize", false);
		serialDesc.j("email", false);
		serialDesc.j("options", false);
		serialDesc.j("select", false);
		serialDesc.j("selectSize", false);

		descriptor = serialDesc;
	}

}
