/*
 * Carousel card entry of type ITEM. It holds a title, an optional description, media url and media
 * type, and a list of actions. equals, hashCode and toString all cover these five fields in the
 * same order, so a field added here must be added to all three.
 */
package app.carousel;

import java.util.ArrayList;
import java.util.List;

import zendesk.ui.android.conversation.carousel.CarouselViewType;

public final class CarouselItem extends CarouselViewItem {
    public final String description;
    public final String mediaUrl;
    public final String mediaType;
    public final String title;
    /**
     * Must not be null: hashCode calls actions.hashCode() directly, while the three optional
     * strings are checked for null.
     */
    public final List actions;

    public CarouselItem(final String title, final String description, final String mediaUrl, final String mediaType, final ArrayList actions) {
        super(CarouselViewType.ITEM);
        // title goes through be.e_2.m after the superclass call; the other arguments are stored
        // as given.
        be.e_2.m(title, "title");
        this.title = title;
        this.description = description;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
        this.actions = actions;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarouselItem)) {
            return false;
        }
        final CarouselItem carouselItem = (CarouselItem)o;
        return be.e_2.g(this.title, carouselItem.title) && be.e_2.g(this.description, carouselItem.description) && be.e_2.g(this.mediaUrl, carouselItem.mediaUrl) && be.e_2.g(this.mediaType, carouselItem.mediaType) && be.e_2.g(this.actions, carouselItem.actions);
    }

    @Override
    public int hashCode() {
        // A 31-based fold over title, description, mediaUrl, mediaType and actions, where a null
        // string adds 0. Example: with the three optional strings null, title hash h and actions
        // hash a, the result is h * 923521 + a, because 31 to the fourth power is 923521; int
        // overflow wraps.
        final int hashCode = this.title.hashCode();
        final String description = this.description;
        int hashCode2 = 0;
        int hashCode3;
        if (description == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = description.hashCode();
        }
        final String mediaUrl = this.mediaUrl;
        int hashCode4;
        if (mediaUrl == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = mediaUrl.hashCode();
        }
        final String mediaType = this.mediaType;
        if (mediaType != null) {
            hashCode2 = mediaType.hashCode();
        }
        return ((((hashCode * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode2) * 31) + this.actions.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Item(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", mediaUrl=");
        sb.append(this.mediaUrl);
        sb.append(", mediaType=");
        sb.append(this.mediaType);
        sb.append(", actions=");
        // The finished string is what q6.c_2.d returns when given the builder, the actions and
        // ')'.
        return q6.c_2.d(sb, this.actions, ')');
    }
}
