/*
 * Value wrapper around one avatar URL: equality, hashing and the text form depend only on that
 * string.
 */
package app.messaging.model;

import com.quanerex.android.device.sdk.utils.c_2;

import util.Checks;

public final class UserAvatar extends c_2 {

    public final String avatarUrl;

    public UserAvatar(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserAvatar)) return false;
        UserAvatar otherAvatar = (UserAvatar) other;
        if (!Checks.areEqual(this.avatarUrl, otherAvatar.avatarUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Derived from avatarUrl alone, the same value equals compares.
        return this.avatarUrl.hashCode();
    }

    @Override
    public final String toString() {
        return "User(avatarUrl=" + this.avatarUrl + ')';
    }
}
