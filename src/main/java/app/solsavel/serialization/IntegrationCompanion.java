/*
 * IntegrationCompanion hands out the single shared IntegrationSerializer for Integration values.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

public final class IntegrationCompanion {
    @xh.q_2
    public final KSerializer<Integration> serializer() {
        return IntegrationSerializer.INSTANCE;
    }
}
