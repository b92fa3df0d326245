/*
 * Carousel entry of type AVATAR that wraps a avatar.AvatarState avatar image state, with equals, hashCode and
 * toString based on that one field. AvatarRenderingMapper reads the stored state, and
 * CarouselNavigationClickListener checks whether the first carousel entry is one of these.
 */
package app.carousel;

import zendesk.ui.android.conversation.carousel.CarouselViewType;

public final class AvatarCarouselItem extends CarouselViewItem {
    public final avatar.AvatarState avatarImageState;

    public AvatarCarouselItem(final avatar.AvatarState avatarImageState) {
        super(CarouselViewType.AVATAR);
        this.avatarImageState = avatarImageState;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarCarouselItem)) {
            return false;
        }
        final AvatarCarouselItem avatarCarouselItem = (AvatarCarouselItem)obj;
        // Two items are equal when be.e_2.g holds for their avatarImageState values. viewType is
        // not compared, because every instance has AVATAR.
        return be.e_2.g(this.avatarImageState, avatarCarouselItem.avatarImageState);
    }

    @Override
    public int hashCode() {
        final avatar.AvatarState avatarImageState = this.avatarImageState;
        int hashCode;
        // A null state hashes to 0; otherwise the state's own hash is used unchanged.
        if (avatarImageState == null) {
            hashCode = 0;
        }
        else {
            hashCode = avatarImageState.hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Avatar(avatarImageState=");
        sb.append(this.avatarImageState);
        sb.append(')');
        return sb.toString();
    }
}
