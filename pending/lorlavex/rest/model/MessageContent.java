/*
 * Abstract base for message content that holds a static value built with
 * LazyThreadSafetyMode.PUBLICATION and a shared companion; its constructor takes a seen mask.
 */
package lorlavex.rest.model;

import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.s_2

@SuppressWarnings("ALL")
public abstract class MessageContent
{

	@SuppressWarnings("ALL")
	public final static ee.o_2 serializerLazy = androidx.compose.ui.graphics.vector.e0_2.k(
		6,
		LazyThreadSafetyMode.PUBLICATION
	);

	@xh.q_2
	public final static LazyDtoCompanion Companion = new LazyDtoCompanion();

	public MessageContent(int seen)
	{
	}
}
