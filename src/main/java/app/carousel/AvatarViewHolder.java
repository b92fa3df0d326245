/*
 * Carousel view holder for the avatar entry; its titleView field holds the AvatarImageView found
 * under id zuia_carousel_list_item_avatar.
 */
package app.carousel;

import android.view.View;

import com.cubostecnologia.zigcliente.R;

import zendesk.ui.android.conversation.avatar.AvatarImageView;

public final class AvatarViewHolder extends CarouselViewHolder {
    public final AvatarImageView titleView;

    public AvatarViewHolder(final View itemView) {
        super(itemView);
        final View viewById = itemView.findViewById(R.id.zuia_carousel_list_item_avatar);
        be.e_2.l(viewById, "findViewById(...)");
        this.titleView = (AvatarImageView)viewById;
    }
}
