/*
 * Image and file messages in the message log. An image whose type can be shown is an ImageCellView
 * (its state from ImageCellStateMapper: the image, its caption and colours); another image, or a
 * file, is a FileView (FileRenderer: its name, size and colours after the message's direction and
 * state). A tap on an image opens it in the image viewer (onImageClicked), on a file its url
 * (onUriClicked).
 */
package zendesk.messaging.android.internal.conversationscreen.messagelog;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.conversation.model.FileMessage;
import app.conversation.model.MediaContent;
import app.imagecell.ImageCellSnapshot;
import app.imagecell.ImageCellState;
import app.imagecell.ImageCellStateBuilder;
import app.messaging.model.FileMessageContainer;
import app.messaging.model.ImageMessageContainer;
import app.messaging.model.MessagingTheme;
import app.messaging.ui.FileRenderer;
import app.messaging.ui.ImageCellStateMapper;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.ui.android.conversation.file.FileView;
import zendesk.ui.android.conversation.imagecell.ImageCellView;

public final class MediaMessageDelegate extends MessageRowDelegate {
    public MediaMessageDelegate(MessageLogView view) {
        super(view);
    }

    @Override
    public boolean isForItem(Object item, List items, int position) {
        return item instanceof ImageMessageContainer || item instanceof FileMessageContainer;
    }

    @Override
    public void bindViewHolder(Object item, RecyclerView.ViewHolder viewHolder, List items) {
        ImageMessageContainer message;
        MediaContent content;
        if (item instanceof FileMessageContainer) {
            FileMessageContainer file = (FileMessageContainer) item;
            FileMessage fileContent = (FileMessage) file.message.content;
            message = new ImageMessageContainer(file.id, file.label, file.avatarUrl, file.direction, file.position, file.shape, file.status, file.message, file.receipt, null);
            content = new MediaContent(fileContent.text, fileContent.altText, fileContent.mediaUrl, null, fileContent.mediaType, fileContent.mediaSize);
        } else {
            message = (ImageMessageContainer) item;
            content = (MediaContent) message.message.content;
        }
        boolean inbound = message.direction == MessageDirection.INBOUND;
        LinearLayout parent = row(viewHolder, message.label, message.avatarUrl, inbound);
        MessagingTheme theme = view.theme;
        receipt(viewHolder, message.receipt, message.direction, message.status);
        if (item instanceof ImageMessageContainer && content.mediaType != null && content.mediaType.matches("image/(jpeg|jpg|png|gif|webp)")) {
            ImageCellView cell = new ImageCellView(parent.getContext());
            cell.b(snapshot -> {
                ImageCellStateBuilder builder = new ImageCellStateBuilder();
                builder.listener = uri -> view.onImageClicked.invoke(content.mediaUrl);
                builder.state = (ImageCellState) new ImageCellStateMapper(content, parent, message, cell,
                        inbound ? theme.onBackgroundColor : theme.onMessageColor, theme.dangerColor, theme.onDangerColor,
                        inbound ? theme.inboundMessageColor : theme.messageColor, theme.actionColor, theme.onActionColor,
                        theme.onBackgroundColor, theme.elevatedColor, message.authorizationToken).invoke(((ImageCellSnapshot) snapshot).state);
                return new ImageCellSnapshot(builder);
            });
            parent.addView(cell);
        } else {
            FileView file = new FileView(parent.getContext());
            file.b(new FileRenderer(message, theme.onBackgroundColor, theme.onMessageColor, content, theme.inboundMessageColor, theme.messageColor,
                    theme.dangerColor, failed -> kotlin.Unit.INSTANCE, uri -> view.onUriClicked.invoke(uri)));
            parent.addView(file);
        }
    }
}
