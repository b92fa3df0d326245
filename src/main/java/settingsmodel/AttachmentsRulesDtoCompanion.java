/*
 * Exposes AttachmentsRulesDtoSerializer's shared INSTANCE as the serializer for
 * AttachmentsRulesDto.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class AttachmentsRulesDtoCompanion {
    @NotNull
    public final KSerializer<AttachmentsRulesDto> serializer() {
        return AttachmentsRulesDtoSerializer.INSTANCE;
    }
}
