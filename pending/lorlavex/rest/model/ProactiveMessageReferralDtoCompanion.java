/*
 * Hands out the shared ProactiveMessageReferralDtoSerializer instance as the serializer for
 * ProactiveMessageReferralDto values.
 */
package lorlavex.rest.model;

@SuppressWarnings("ALL")
public final class ProactiveMessageReferralDtoCompanion
{

    @xh.q_2
    public final kotlinx.serialization.h_2<ProactiveMessageReferralDto> serializer()
    {
        return ProactiveMessageReferralDtoSerializer.INSTANCE;
    }
}
