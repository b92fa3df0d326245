/*
 * Returns UserMergeSerializer.INSTANCE, the single serializer shared by every caller that reads or
 * writes UserMerge.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class UserMergeCompanion {
    public UserMergeCompanion() {
    }

    @NotNull
    public final KSerializer<UserMerge> serializer() {
        return UserMergeSerializer.INSTANCE;
    }
}
