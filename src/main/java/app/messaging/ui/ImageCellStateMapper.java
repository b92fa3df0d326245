/*
 * Maps an image cell state to one describing a specific media item and message. Invoke parses the
 * media and local URIs, resolves the loading-error text, the cell direction and the content style.
 * It then returns a copy of the given state carrying those values plus the layout ints and source
 * captured at construction. It reads its fields afresh on each call and stores nothing back.
 */
package app.messaging.ui;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import app.conversation.model.MediaContent;
import app.conversation.model.MessageContent;
import app.imagecell.ImageCellState;
import app.messaging.model.ImageMessageContainer;

import kotlin.jvm.internal.Intrinsics;

import com.cubostecnologia.zigcliente.R;

import styles.MessageStyles;

import util.functions.UnaryFunction;

import zendesk.ui.android.conversation.imagecell.ImageCellDirection;
import zendesk.ui.android.conversation.imagecell.ImageCellView;

public final class ImageCellStateMapper implements UnaryFunction {

    public final MediaContent imageContent;
    public final ViewGroup parent;
    public final ImageMessageContainer message;
    public final ImageCellView imageView;
    /**
     * Written into the copied state in declaration order: the four paddings first, then
     * bubbleWidth, bubbleHeight, minWidth and minHeight.
     */
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final int paddingBottom;
    public final int bubbleWidth;
    public final int bubbleHeight;
    public final int minWidth;
    public final int minHeight;
    public final String source;

    public ImageCellStateMapper(MediaContent mediaContent, ViewGroup viewGroup, ImageMessageContainer imageMessageContainer, ImageCellView imageCellView, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom, int bubbleWidth, int bubbleHeight, int minWidth, int minHeight, String source) {
        this.imageContent = mediaContent;
        this.parent = viewGroup;
        this.message = imageMessageContainer;
        this.imageView = imageCellView;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.bubbleWidth = bubbleWidth;
        this.bubbleHeight = bubbleHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.source = source;
    }

    @Override // util.functions.UnaryFunction
    public final Object invoke(Object obj) {
        ImageCellState imageCellState = (ImageCellState) obj;
        Intrinsics.checkNotNullParameter(imageCellState, "state");
        MediaContent mediaContent = this.imageContent;
        // mediaUrl is parsed unconditionally and so must be non-null, while localUri is optional
        // and yields a null Uri when absent.
        Uri uri = Uri.parse(mediaContent.mediaUrl);
        String localUriString = mediaContent.localUri;
        Uri localUri = localUriString != null ? Uri.parse(localUriString) : null;
        String mediaType = mediaContent.mediaType;
        String text = mediaContent.text;
        String altText = mediaContent.altText;
        // Resolved through the parent's context, whereas the content style below uses the image
        // view's own context.
        String loadingErrorText = this.parent.getContext().getString(R.string.zma_image_view_loading_error);
        ImageMessageContainer imageMessageContainer = this.message;
        // Direction is derived from both the container's position and its direction, not from
        // direction alone.
        ImageCellDirection direction = MessageStyles.imageCellDirection(imageMessageContainer.position, imageMessageContainer.direction);
        MessageContent messageContent = imageMessageContainer.message.content;
        Context context = this.imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Values after the state are positional: the two false flags and the trailing 96 are the
        // same on every call, while the error string, direction and source come last.
        return ImageCellState.copy(imageCellState, uri, localUri, mediaType, text, altText, false, false, MessageStyles.contentStyle(messageContent, context), this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.bubbleWidth, this.bubbleHeight, this.minWidth, this.minHeight, loadingErrorText, direction, this.source, 96);
    }
}
