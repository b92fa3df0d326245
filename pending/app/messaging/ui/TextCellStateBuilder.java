/*
 * Computes a fresh TextCellState for a text message from the message itself and the colours and
 * dimensions captured at construction. invoke ignores its argument. The text comes from the
 * content when it is TextContent, two values are chosen by direction and status, and the bubble
 * shape comes from position and direction. The context menu always holds a single copy entry.
 */
package app.messaging.ui;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.contextmenu.ContextMenuItem;
import app.conversation.model.EssentialMessage;
import app.conversation.model.FileContentType;
import app.conversation.model.ImageContentType;
import app.conversation.model.LocationContentType;
import app.conversation.model.MessageContent;
import app.conversation.model.MessageStatus;
import app.conversation.model.PendingStatus;
import app.conversation.model.TextContent;
import app.conversation.model.TextContentType;
import app.messaging.model.TextMessageContainer;
import app.messaging.util.MessageCellUtils;
import app.textcell.TextCellState;

import util.color.ColorUtils;
import util.functions.UnaryFunction;

import zendesk.conversationkit.android.model.AuthorSubtype;
import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.ui.android.conversation.textcell.TextCellView;

public final class TextCellStateBuilder implements UnaryFunction {
    public final TextMessageContainer item;
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final int paddingBottom;
    public final int marginStart;
    public final int marginEnd;
    public final TextCellView textCellView;
    public final ViewFlags rendererOwner;
    public final int textColor;
    public final int backgroundColor;
    public final int strokeColor;
    public final int textSize;
    public final int cornerRadius;
    public final int strokeWidth;
    public final int maxWidth;
    public final int minHeight;
    public final int elevation;

    public TextCellStateBuilder(TextMessageContainer item, int paddingStart, int paddingTop, int paddingEnd,
            int paddingBottom, int marginStart, int marginEnd, TextCellView textCellView, ViewFlags rendererOwner,
            int textColor, int backgroundColor, int strokeColor, int textSize, int cornerRadius, int strokeWidth,
            int maxWidth, int minHeight, int elevation) {
        this.item = item;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.textCellView = textCellView;
        this.rendererOwner = rendererOwner;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.textSize = textSize;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        TextMessageContainer textMessageContainer = this.item;
        EssentialMessage essentialMessage = textMessageContainer.message;
        MessageContent content = essentialMessage.content;
        // Content that is not TextContent yields an empty string for the text, while formattedText
        // stays null.
        TextContent textContent2 = content instanceof TextContent ? (TextContent) content : null;
        String str2 = textContent2 != null ? textContent2.text : null;
        if (str2 == null) {
            str2 = "";
        }
        TextContent textContent3 = content instanceof TextContent ? (TextContent) content : null;
        String formattedText = null;
        if (textContent3 != null) {
            formattedText = textContent3.formattedText;
        }
        // True only when the author's subtypes include AuthorSubtype.AI.
        boolean zContains = essentialMessage.author.subtypes.contains(AuthorSubtype.AI);
        MessageDirection direction = MessageDirection.INBOUND;
        MessageStatus messageStatus = textMessageContainer.status;
        MessageDirection messageDirection = textMessageContainer.direction;
        // The first value is paddingStart for inbound messages, paddingTop for outbound messages
        // with a TextContentType status, and paddingEnd for every other outbound status.
        int i3 = this.paddingEnd;
        if (messageDirection == direction) {
            i3 = this.paddingStart;
        } else if (messageStatus instanceof TextContentType) {
            i3 = this.paddingTop;
        }
        // Outbound messages take their second colour from the delivery status.
        if (messageDirection == direction) {
            // Inbound messages use paddingBottom whatever their status. Outbound PendingStatus
            // gives ColorUtils.adjustAlpha(0.66f, marginStart), File or Image statuses give
            // marginStart, Text or Location statuses give marginEnd, and any other status throws
            // NoWhenBranchMatchedException.
            i = this.paddingBottom;
        } else if (messageStatus instanceof PendingStatus) {
            i = ColorUtils.adjustAlpha(0.66f, this.marginStart);
        } else {
            i = this.marginStart;
            if (!((messageStatus instanceof FileContentType) || (messageStatus instanceof ImageContentType))) {
                if (!(messageStatus instanceof TextContentType) && !(messageStatus instanceof LocationContentType)) {
                    throw new NoWhenBranchMatchedException();
                }
                i = this.marginEnd;
            }
        }
        EssentialMessage essentialMessage2 = textMessageContainer.message;
        // The shape depends on both grouping position and direction.
        int iW = MessageCellUtils.shapeFor(textMessageContainer.position, messageDirection);
        MessageContent messageContent = essentialMessage2.content;
        View view = this.textCellView;
        Context context = view.getContext();
        // Content items are built from the whole message content, not only its text, using the
        // view's context for resources.
        ArrayList arrayListV = MessageCellUtils.buildContentItems(messageContent, context);
        Context context2 = view.getContext();
        // The menu list always holds exactly one entry, the localized copy label.
        ArrayList arrayList = new ArrayList();
        String string = context2.getString(com.cubostecnologia.zigcliente.R.string.zma_contextual_menu_copy);
        arrayList.add(new ContextMenuItem(string));
        // Argument order matters: the two chosen values sit between strokeColor and the shape, and
        // the size and dimension fields follow in constructor order.
        return TextCellState.create(str2, formattedText, arrayListV, arrayList, zContains, this.textColor, this.backgroundColor, this.strokeColor, i3, i, iW, this.textSize, this.cornerRadius, this.strokeWidth, this.maxWidth, this.minHeight, this.elevation);
    }
}
