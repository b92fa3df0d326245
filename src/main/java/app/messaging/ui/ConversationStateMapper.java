/*
 * Turns a carousel message into the complete state a carousel cell draws: a rendering of colours,
 * one CarouselItem per source item with its actions converted, and an optional avatar. invoke
 * ignores its argument and reads everything from fields captured at construction. Item order and
 * action order are kept from the source lists.
 */
package app.messaging.ui;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import avatar.AvatarRenderingBuilder;
import avatar.AvatarState;
import app.carousel.BasicActionItem;
import app.carousel.CarouselCellState;
import app.carousel.CarouselItem;
import app.carousel.CarouselRendering;
import app.carousel.SizedUrlActionItem;
import app.carousel.ToggleActionItem;
import app.carousel.UrlActionItem;
import app.conversation.model.Carousel;
import app.conversation.model.LinkAction;
import app.conversation.model.MessageAction;
import app.conversation.model.MessageItem;
import app.conversation.model.SizedLinkAction;
import app.conversation.model.FourthMessageAction;
import app.messaging.model.CarouselContainer;

import util.functions.UnaryFunction;

import zendesk.core.ui.android.internal.model.MessageActionSize;
import zendesk.core.ui.android.internal.model.MessagePosition;
import zendesk.ui.android.conversation.avatar.AvatarMask;

public final class ConversationStateMapper implements UnaryFunction {
    public final CarouselContainer container;
    public final int backgroundColor;
    public final int textColor;
    public final int actionBackgroundColor;
    public final int actionTextColor;
    public final int disabledActionBackgroundColor;
    public final int avatarBackgroundColor;
    public final int disabledActionTextColor;
    public final int buttonBackgroundColor;
    public final int buttonIconColor;
    public final int borderColor;
    public final int focusedBorderColor;
    public final MessageViewHolder messageViewHolder;
    public final ViewGroup parent;
    public final Carousel carousel;
    /**
     * Shared by every generated action item, so one listener receives clicks from all actions in
     * the carousel.
     */
    public final UnaryFunction actionListener;

    public ConversationStateMapper(CarouselContainer container, int backgroundColor, int textColor,
            int actionBackgroundColor, int actionTextColor, int disabledActionBackgroundColor,
            int avatarBackgroundColor, int disabledActionTextColor, int buttonBackgroundColor, int buttonIconColor,
            int borderColor, int focusedBorderColor, MessageViewHolder messageViewHolder, LinearLayout parent,
            Carousel carousel, UnaryFunction actionListener) {
        this.container = container;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.actionBackgroundColor = actionBackgroundColor;
        this.actionTextColor = actionTextColor;
        this.disabledActionBackgroundColor = disabledActionBackgroundColor;
        this.avatarBackgroundColor = avatarBackgroundColor;
        this.disabledActionTextColor = disabledActionTextColor;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.buttonIconColor = buttonIconColor;
        this.borderColor = borderColor;
        this.focusedBorderColor = focusedBorderColor;
        this.messageViewHolder = messageViewHolder;
        this.parent = parent;
        this.carousel = carousel;
        this.actionListener = actionListener;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList;
        AvatarState avatarState;
        boolean showAvatar = false;
        // The flag is true only for GROUP_BOTTOM or STANDALONE; every other position passes false.
        MessagePosition messagePosition = this.container.position;
        if (messagePosition == MessagePosition.GROUP_BOTTOM || messagePosition == MessagePosition.STANDALONE) {
            showAvatar = true;
        }
        // The order of arguments matters here: the flag sits between buttonIconColor and
        // borderColor.
        CarouselRendering carouselRendering = new CarouselRendering(this.backgroundColor, this.textColor, this.actionBackgroundColor, this.actionTextColor, this.disabledActionBackgroundColor, this.avatarBackgroundColor, this.disabledActionTextColor, this.buttonBackgroundColor, this.buttonIconColor, showAvatar, this.borderColor, this.focusedBorderColor);
        ViewGroup viewGroup = this.parent;
        // Fetched once before the loops and reused as the label of every unsupported action.
        String unsupportedActionLabel = viewGroup.getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_carousel_action_not_supported);
        Iterable<MessageItem> carouselItems = (Iterable) this.carousel.items;
        UnaryFunction unaryFunction = this.actionListener;
        // Presized to the item count, or to 10 when the iterable is not a Collection.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(carouselItems, 10));
        for (MessageItem messageItem : carouselItems) {
            Iterable<MessageAction> iterable = (Iterable) messageItem.getActions();
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (MessageAction messageAction : iterable) {
                if (messageAction instanceof LinkAction) {
                    LinkAction linkAction = (LinkAction) messageAction;
                    // arrayList only carries the outer list reference through the branch and is
                    // written back after it, so every CarouselItem lands in the same outer list.
                    arrayList = arrayList2;
                    arrayList3.add(new UrlActionItem(linkAction.getId(), linkAction.getText(), unaryFunction, linkAction.getUri()));
                } else {
                    arrayList = arrayList2;
                    if (messageAction instanceof FourthMessageAction) {
                        FourthMessageAction toggleAction = (FourthMessageAction) messageAction;
                        // A postback (the conversation kit's FourthMessageAction): the kit keeps no
                        // loading state for it, so its button starts enabled.
                        arrayList3.add(new ToggleActionItem(toggleAction.getId(), toggleAction.getText(), unaryFunction, false));
                    } else if (messageAction instanceof SizedLinkAction) {
                        SizedLinkAction sizedLinkAction = (SizedLinkAction) messageAction;
                        String actionId = sizedLinkAction.getId();
                        String actionText = sizedLinkAction.text;
                        String actionUri = sizedLinkAction.uri;
                        // The size is converted by enum name, so both enums must share constant
                        // names or valueOf throws IllegalArgumentException.
                        MessageActionSize messageActionSizeValueOf = MessageActionSize.valueOf(sizedLinkAction.size.name());
                        SizedUrlActionItem sizedUrlActionItem = new SizedUrlActionItem(actionId, actionText, unaryFunction, actionUri, messageActionSizeValueOf);
                        arrayList3.add(sizedUrlActionItem);
                    } else {
                        // Actions the carousel can't render are shown as unsupported.
                        String id = messageAction.getId();
                        BasicActionItem basicActionItem = new BasicActionItem(id, unsupportedActionLabel, unaryFunction);
                        arrayList3.add(basicActionItem);
                    }
                }
                arrayList2 = arrayList;
            }
            // Each CarouselItem takes the item's title, description and media, with its actions
            // mapped in their original order; an item with no actions gets an empty list.
            arrayList2.add(new CarouselItem(messageItem.getTitle(), messageItem.getDescription(), messageItem.getMediaUrl(), messageItem.getMediaType(), arrayList3));
        }
        String avatarUrl = this.container.avatarUrl;
        // A null avatar URL gives a null avatar state.
        if (avatarUrl != null) {
            AvatarRenderingBuilder avatarHolder = new AvatarRenderingBuilder();
            // The three copies set the background colour, then the CIRCLE mask, then the parsed
            // URI, each keeping what the earlier copy set; the same avatarBackgroundColor also
            // feeds the rendering above.
            avatarHolder.state = AvatarState.copy(avatarHolder.state, null, 0, this.avatarBackgroundColor, null, 23);
            avatarHolder.state = AvatarState.copy(avatarHolder.state, null, 0, null, AvatarMask.CIRCLE, 15);
            // Uri.parse does not validate, so a malformed URL still yields a Uri here.
            avatarState = AvatarState.copy(avatarHolder.state, Uri.parse(avatarUrl), 0, null, null, 30);
            avatarHolder.state = avatarState;
        } else {
            avatarState = null;
        }
        return new CarouselCellState(arrayList2, avatarState, carouselRendering);
    }
}
