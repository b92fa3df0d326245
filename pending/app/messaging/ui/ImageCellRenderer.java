/*
 * Rebuilds an ImageCellRendering for one image message. Invoke starts a builder from the incoming
 * rendering and runs its state through ImageCellStateMapper, using the captured media, layout ints
 * and source. It then installs fresh click callbacks wired to this message, its view holder and
 * the supplied handlers. Every captured value is fixed at construction, so one instance always
 * builds renderings for the same message and view.
 */
package app.messaging.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.conversation.model.MediaContent;
import app.imagecell.ImageCellRendering;
import app.imagecell.ImageCellState;
import app.imagecell.ImageCellStateBuilder;
import app.messaging.model.ImageMessageContainer;

import kotlin.jvm.internal.Intrinsics;

import util.functions.BinaryFunction;
import util.functions.TernaryFunction;
import util.functions.UnaryFunction;

import zendesk.messaging.android.internal.MessagingCallbacks;
import zendesk.messaging.android.internal.conversationscreen.ActionFunction;
import zendesk.messaging.android.internal.conversationscreen.ConversationCallbacks;
import zendesk.ui.android.conversation.imagecell.ImageCellView;

public final class ImageCellRenderer implements UnaryFunction {

    public final MediaContent imageContent;
    public final ViewGroup parent;
    public final ImageMessageContainer message;
    public final ImageCellView imageView;
    /**
     * The eight int fields are never read here except to pass them, unchanged and in this order,
     * to ImageCellStateMapper.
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
    public final MessagingCallbacks callbacks;
    /**
     * Holds the ConversationCallbacks given to the constructor, which becomes the last argument of
     * the ChoiceFieldState listener.
     */
    public final UnaryFunction actionHandler;
    public final MessageViewHolder viewHolder;
    /**
     * Declared as a general TernaryFunction, but the constructor only accepts a UriActionHandler;
     * it is wrapped for web-view menu clicks.
     */
    public final TernaryFunction uriHandler;
    public final BinaryFunction actionTextHandler;

    public ImageCellRenderer(MediaContent mediaContent, LinearLayout linearLayout, ImageMessageContainer imageMessageContainer, ImageCellView imageCellView, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, String str, MessagingCallbacks messagingCallbacks, ConversationCallbacks conversationCallbacks, MessageViewHolder messageViewHolder, UriActionHandler uriActionHandler, BinaryFunction binaryFunction) {
        this.imageContent = mediaContent;
        this.parent = linearLayout;
        this.message = imageMessageContainer;
        this.imageView = imageCellView;
        this.paddingStart = i;
        this.paddingTop = i2;
        this.paddingEnd = i3;
        this.paddingBottom = i4;
        this.bubbleWidth = i5;
        this.bubbleHeight = i6;
        this.minWidth = i7;
        this.minHeight = i8;
        this.source = str;
        this.callbacks = messagingCallbacks;
        this.actionHandler = conversationCallbacks;
        this.viewHolder = messageViewHolder;
        this.uriHandler = uriActionHandler;
        this.actionTextHandler = binaryFunction;
    }

    /**
     * Returns a new ImageCellRendering on each call, and a null rendering is rejected before any
     * builder work starts.
     */
    @Override // util.functions.UnaryFunction
    public final Object invoke(Object obj) {
        MessageViewHolder messageViewHolder = this.viewHolder;
        ImageCellRendering imageCellRendering = (ImageCellRendering) obj;
        Intrinsics.checkNotNullParameter(imageCellRendering, "imageCellRendering");
        ImageCellStateBuilder imageCellStateBuilder = new ImageCellStateBuilder();
        imageCellStateBuilder.listener = imageCellRendering.listener;
        imageCellStateBuilder.onPostbackButtonClicked = imageCellRendering.onPostbackButtonClicked;
        // The incoming state serves as the base that the mapper's copy starts from.
        imageCellStateBuilder.state = imageCellRendering.state;
        imageCellStateBuilder.state = (ImageCellState) new ImageCellStateMapper(this.imageContent, this.parent, this.message, this.imageView, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.bubbleWidth, this.bubbleHeight, this.minWidth, this.minHeight, this.source).invoke(imageCellStateBuilder.state);
        // The listener and postback callback copied from the incoming rendering above are
        // overwritten here and below, so the result always carries this message's callbacks
        // instead.
        imageCellStateBuilder.listener = new ChoiceFieldState(this.message, this.callbacks, this.imageContent, this.actionHandler);
        imageCellStateBuilder.onActionButtonClicked = new ActionFunction(2, messageViewHolder, this.callbacks);
        // Kind 0 of UrlActionForwarder passes url, size and source unchanged to uriHandler, which
        // then calls onUriClicked.
        imageCellStateBuilder.onWebViewMenuItemClicked = new UrlActionForwarder(this.uriHandler, 0);
        // Postback clicks forward actionId and text unchanged to actionTextHandler.
        imageCellStateBuilder.onPostbackButtonClicked = new ActionTextForwarder(0, this.actionTextHandler);
        return new ImageCellRendering(imageCellStateBuilder);
    }
}
