/*
 * Supplies the shared UnsupportedContentSerializer instance for reading and writing
 * UnsupportedContent.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UnsupportedContentCompanion {

    @NotNull
    public KSerializer<UnsupportedContent> serializer() {
        return UnsupportedContentSerializer.INSTANCE;
    }
}
