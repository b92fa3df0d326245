/*
 * Hands kotlinx.serialization the serializer of TextContent.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

public final class TextContentCompanion {
    public KSerializer<TextContent> serializer() {
        return TextContentSerializer.INSTANCE;
    }
}
