/*
 * Carousel is message content made of a list of items, serialized under the name carousel. Its one
 * serialized element uses the serializer kept in childSerializers, which is built around
 * MessageItemSerializer.INSTANCE. Equality, hashing and the text form depend on items alone.
 */
package app.conversation.model;

import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import helpers.Helpers;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;
import zendesk.conversationkit.android.model.MessageType;

@SerialName("carousel")
@Serializable
public final class Carousel extends MessageContent {
    @NotNull
    public static final CarouselCompanion Companion = new CarouselCompanion();
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(MessageItemSerializer.INSTANCE)};
    public final List items;

    // Used by the generated serializer; the mask marks which elements were present.
    public Carousel(int seen, List items) {
        super();
        // Bit 1 is items, the only element. A mask of 0 means items never appeared, and the
        // missing-field path runs before the field is set.
        if (1 != (seen & 1)) {
            LocationMapper.throwMissingFieldException(seen, 1, CarouselSerializer.descriptor);
        }
        this.items = items;
    }

    public Carousel(ArrayList items) {
        // Carousels built in code pass MessageType.CAROUSEL to the superclass, unlike the decoding
        // constructor, which calls super() with no type.
        super(MessageType.CAROUSEL);
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Carousel)) {
            return false;
        }
        return Intrinsics.areEqual(items, ((Carousel) obj).items);
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return Helpers.finish(new StringBuilder("Carousel(items="), items, ')');
    }
}
