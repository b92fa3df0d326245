/*
 * What an avatar shows: the image's uri, its size in pixels (0: the view's own), the background
 * colour behind it and the outline it is clipped to.
 */
package avatar;

import android.net.Uri;

import java.util.Objects;

import zendesk.ui.android.conversation.avatar.AvatarMask;

public final class AvatarState {
    public final Uri uri;
    public final int size;
    public final Integer backgroundColor;
    public final AvatarMask mask;

    public AvatarState(Uri uri, int size, Integer backgroundColor, AvatarMask mask) {
        this.uri = uri;
        this.size = size;
        this.backgroundColor = backgroundColor;
        this.mask = mask;
    }

    /** A copy taking the given values, except those whose bit is set in defaults (1 uri, 2 size, 4 colour, 8 mask), which keep the state's. */
    public static AvatarState copy$default(AvatarState state, Uri uri, int size, Integer backgroundColor, AvatarMask mask, int defaults) {
        return new AvatarState((defaults & 1) != 0 ? state.uri : uri, (defaults & 2) != 0 ? state.size : size,
                (defaults & 4) != 0 ? state.backgroundColor : backgroundColor, (defaults & 8) != 0 ? state.mask : mask);
    }

    /**
     * The carousel's form of copy$default: its default bits are 1 uri, 2 size, 8 colour, 16 mask (4 stands
     * for a field this state does not keep).
     */
    public static AvatarState copy(AvatarState state, Uri uri, int size, Integer backgroundColor, AvatarMask mask, int defaults) {
        return copy$default(state, uri, size, backgroundColor, mask, (defaults & 3) | ((defaults >> 1) & 12));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvatarState)) {
            return false;
        }
        AvatarState state = (AvatarState) other;
        return Objects.equals(uri, state.uri) && size == state.size && Objects.equals(backgroundColor, state.backgroundColor) && mask == state.mask;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, size, backgroundColor, mask);
    }

    @Override
    public String toString() {
        return "AvatarState(uri=" + uri + ", size=" + size + ", backgroundColor=" + backgroundColor + ", mask=" + mask + ")";
    }
}
