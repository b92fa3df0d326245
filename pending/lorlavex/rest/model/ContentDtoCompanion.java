/*
 * Returns the single shared ContentDto serializer instance held by ContentDtoSerializer.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

public final class ContentDtoCompanion {

    @xh.q_2
    public final KSerializer<ContentDto> serializer() {
        return ContentDtoSerializer.INSTANCE;
    }
}
