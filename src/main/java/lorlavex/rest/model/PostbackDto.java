/*
 * Immutable holder for a single actionId string. PostbackDtoSerializer builds it through the
 * masked constructor, and other code uses the one-argument constructor; equality, hashing and text
 * output all depend on actionId alone.
 */
package lorlavex.rest.model;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;
import util.StringBuilderFactory;

@Serializable
public final class PostbackDto {

    @NotNull
    public static final MessageDtoCompanion2 Companion = new MessageDtoCompanion2();
    public final String actionId;

    // Used by the generated serializer; bit 0 of i is set when actionId was read.
    public PostbackDto(int seen, String actionId) {
        // Only bit 0 is tested, so seen = 3 passes while seen = 2 takes the error path.
        if (1 != (seen & 1)) {
            fa.r2_2.P0(seen, 1, PostbackDtoSerializer.descriptor);
            throw null;
        }
        this.actionId = actionId;
    }

    public PostbackDto(String actionId) {
        be.e_2.m(actionId, "actionId");
        this.actionId = actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostbackDto)) {
            return false;
        }
        if (!be.e_2.g(this.actionId, ((PostbackDto) obj).actionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls actionId.hashCode() directly, so it relies on actionId never being null.
        return this.actionId.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.m(new StringBuilder("PostbackDto(actionId="), this.actionId, ')');
    }
}
