/*
 * IntegrationTypeCompanion returns the serializer stored in IntegrationType's cached serializer
 * delegate, cast to KSerializer.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

import zendesk.android.internal.proactivemessaging.model.IntegrationType;

public final class IntegrationTypeCompanion {
    @xh.q_2
    public final KSerializer<IntegrationType> serializer() {
        return (KSerializer) IntegrationType.$cachedSerializer$delegate.getValue();
    }
}
