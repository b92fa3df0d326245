/*
 * Turns a file cell state into one describing a specific media item. Invoke derives a display name
 * from the media URL and picks an int from the message's direction and status. It then creates a
 * fresh FileState with the name, the media size, the captured width twice, that int and the cell
 * direction. The incoming state is checked but not otherwise used.
 */
package app.messaging.ui;

import android.net.Uri;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import app.conversation.model.LocationContentType;
import app.conversation.model.ImageContentType;
import app.conversation.model.TextContentType;
import app.conversation.model.MediaContent;
import app.conversation.model.PendingStatus;
import app.conversation.model.SentStatus;
import app.conversation.model.MessageStatus;
import app.filecell.FileState;
import app.messaging.model.ImageMessageContainer;

import kotlin.jvm.internal.Intrinsics;

import colors.Colors;

import styles.MessageStyles;

import util.functions.UnaryFunction;

import zendesk.core.ui.android.internal.model.MessageDirection;

public final class FileStateMapper implements UnaryFunction {

    public final MediaContent fileContent;
    public final int width;
    public final ImageMessageContainer message;
    public final int inboundSize;
    public final int outboundSize;
    public final int fallbackSize;

    public FileStateMapper(MediaContent mediaContent, int width, ImageMessageContainer imageMessageContainer, int inboundSize, int outboundSize, int fallbackSize) {
        this.fileContent = mediaContent;
        this.width = width;
        this.message = imageMessageContainer;
        this.inboundSize = inboundSize;
        this.outboundSize = outboundSize;
        this.fallbackSize = fallbackSize;
    }

    @Override // util.functions.UnaryFunction
    public final Object invoke(Object obj) {
        int width = this.width;
        FileState fileState = (FileState) obj;
        Intrinsics.checkNotNullParameter(fileState, "state");
        MediaContent mediaContent = this.fileContent;
        String mediaUrl = mediaContent.mediaUrl;
        // The "name" query parameter, if present, overrides the last path segment as file name
        String fileName = StringsKt.substringAfterLast(mediaUrl, "/", mediaUrl);
        try {
            String queryParameter = Uri.parse(mediaUrl).getQueryParameter("name");
            if (queryParameter != null) {
                fileName = queryParameter;
            }
        } catch (NullPointerException unused) {
        }
        long mediaSize = mediaContent.mediaSize;
        ImageMessageContainer imageMessageContainer = this.message;
        int size;
        if (imageMessageContainer.direction == MessageDirection.INBOUND) {
            size = this.inboundSize;
        } else {
            MessageStatus messageStatus = imageMessageContainer.status;
            size = this.outboundSize;
            // Pending outbound messages get faded(outboundSize), and file or image statuses keep
            // outboundSize. Text or location statuses get faded(fallbackSize), and any other
            // status type throws NoWhenBranchMatchedException.
            if (messageStatus instanceof PendingStatus) {
                size = Colors.faded(size);
            } else if (!(messageStatus instanceof SentStatus) && !(messageStatus instanceof ImageContentType)) {
                if (!(messageStatus instanceof TextContentType) && !(messageStatus instanceof LocationContentType)) {
                    throw new NoWhenBranchMatchedException();
                }
                size = Colors.faded(this.fallbackSize);
            }
        }
        // The width fills both int slots that follow the media size.
        return FileState.create(fileName, mediaSize, width, width, size, MessageStyles.fileCellDirection(imageMessageContainer.position, imageMessageContainer.direction));
    }
}
