/*
 * What an entry of a carousel cell shows: the author's avatar before the items, or an item.
 */
package zendesk.ui.android.conversation.carousel;

public enum CarouselViewType {
    AVATAR,
    ITEM
}
