/*
 * Immutable record of three strings, survivingAppUserId, userId and reason, with value equality
 * and a field-by-field text form. One constructor serves UserMergeSerializer and checks a presence
 * mask. The other is for direct construction and first hands all three values to
 * Helpers.requireFields.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import dataclass.DataClassFormat;
import helpers.Helpers;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;

@Serializable
public final class UserMerge {
    @NotNull
    public static final UserMergeCompanion Companion = new UserMergeCompanion();
    public final String survivingAppUserId;
    public final String userId;
    public final String reason;

    // Used by the generated serializer; the mask marks which elements were present.
    public UserMerge(int seen, String survivingAppUserId, String userId, String reason) {
        // Mask bits 1, 2 and 4 stand for the three fields. With only survivingAppUserId and reason
        // present the mask is 5; 5 & 7 differs from 7, so the missing-field path runs.
        if (7 != (seen & 7)) {
            LocationMapper.throwMissingFieldException(seen, 7, UserMergeSerializer.descriptor);
        }
        this.survivingAppUserId = survivingAppUserId;
        this.userId = userId;
        this.reason = reason;
    }

    public UserMerge(String survivingAppUserId, String userId, String reason) {
        Helpers.requireFields(survivingAppUserId, "survivingAppUserId", userId, "userId", reason, "reason");
        this.survivingAppUserId = survivingAppUserId;
        this.userId = userId;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMerge)) {
            return false;
        }
        UserMerge userMerge = (UserMerge) obj;
        if (!Intrinsics.areEqual(survivingAppUserId, userMerge.survivingAppUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(userId, userMerge.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, userMerge.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on survivingAppUserId and reason, so both must be non-null here.
        // The first field's hash is scaled by 31 before userId is folded in.
        int i = survivingAppUserId.hashCode() * 31;
        int hash = DataClassFormat.hashWith(userId, i, 31);
        return reason.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return DataClassFormat.closeWithString(new StringBuilder("UserMerge(survivingAppUserId=").append(survivingAppUserId).append(", userId=").append(userId)
                .append(", reason="), reason, ')');
    }
}
