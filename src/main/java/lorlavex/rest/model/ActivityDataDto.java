/*
 * Serializable value carrying one required type string; one constructor takes the string directly,
 * and the other takes a seen bit mask checked against ActivityDataDtoSerializer.descriptor.
 */
package lorlavex.rest.model;

import kotlinx.serialization.Serializable;

@kotlinx.serialization.s_2

@SuppressWarnings("ALL")
public final class ActivityDataDto
{

	@xh.q_2
	public final static ActivityDataDtoCompanion Companion = new ActivityDataDtoCompanion();
	public final String type;

	public ActivityDataDto(String type)
	{
		be.e_2.m(type, "type");

		this.type = type;
	}

	public ActivityDataDto(
		int seen,
		String type
	)
	{
		// "type" is required
		if ((seen & 1) == 0)
		{
			// Bit 0 marks type as present; when it is clear, P0 gets the mask, the required mask 1
			// and the descriptor, and the throw null after it means construction never completes
			// on this path.
			fa.r2_2.P0(
				seen,
				1,
				ActivityDataDtoSerializer.descriptor
			);

			throw null;
		}

		this.type = type;
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other) return true;

		if (!(other instanceof ActivityDataDto)) return false;

		var activityDataDto = (ActivityDataDto) other;

		if (!be.e_2.g(type, activityDataDto.type)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Hashing dereferences type directly, so it must be non-null.
		return type.hashCode();
	}

	@Override
	public String toString()
	{
		return a0.e_2.m(
			new StringBuilder("ActivityDataDto(type="),
			type,
			')'
		);
	}

}
