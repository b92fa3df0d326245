/*
 * Hands out the shared ProactiveMessageReferralDtoSerializer instance as the serializer for
 * ProactiveMessageReferralDto values.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

@SuppressWarnings("ALL")
public final class ProactiveMessageReferralDtoCompanion
{

    @xh.q_2
    public final KSerializer<ProactiveMessageReferralDto> serializer()
    {
        return ProactiveMessageReferralDtoSerializer.INSTANCE;
    }
}
