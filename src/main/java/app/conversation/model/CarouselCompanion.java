/*
 * Returns CarouselSerializer.INSTANCE as the Carousel serializer, so every call hands back the
 * same shared object.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class CarouselCompanion {
    public CarouselCompanion() {
    }

    @NotNull
    public final KSerializer<Carousel> serializer() {
        return CarouselSerializer.INSTANCE;
    }
}
