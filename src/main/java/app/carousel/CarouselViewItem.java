/*
 * Base for carousel entries that fixes each entry's CarouselViewType when it is built;
 * AvatarCarouselItem uses AVATAR and CarouselItem uses ITEM.
 */
package app.carousel;

import zendesk.ui.android.conversation.carousel.CarouselViewType;

public abstract class CarouselViewItem {
    public final CarouselViewType viewType;
    public CarouselViewItem(final CarouselViewType viewType) {
        super();
        this.viewType = viewType;
    }
}
