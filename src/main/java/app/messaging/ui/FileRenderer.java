/*
 * Rebuilds a FileRendering for one file message. Invoke picks an int from the message's direction
 * and status, then feeds it, with the captured media and three ints, into FileStateMapper to
 * produce the new state. It replaces the cell-click callback with an ActionRouter bound to this
 * message, its media and both handlers. The click callback copied from the incoming rendering is
 * therefore always replaced.
 */
package app.messaging.ui;

import app.conversation.model.MediaContent;
import app.conversation.model.SentStatus;
import app.filecell.FileRendering;
import app.filecell.FileRenderingBuilder;
import app.filecell.FileState;
import app.messaging.model.ImageMessageContainer;

import kotlin.jvm.internal.Intrinsics;

import colors.Colors;

import util.functions.UnaryFunction;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.messaging.android.internal.conversationscreen.ActionRouter;

public final class FileRenderer implements UnaryFunction {

    public final MediaContent fileContent;
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final UnaryFunction actionHandler;
    public final UnaryFunction messageHandler;

    public final ImageMessageContainer message;

    public final int inboundWidth;

    public final int outboundWidth;

    public FileRenderer(ImageMessageContainer imageMessageContainer, int inboundWidth, int outboundWidth, MediaContent mediaContent, int paddingStart, int paddingTop, int paddingEnd, UnaryFunction actionHandler, UnaryFunction messageHandler) {
        this.message = imageMessageContainer;
        this.inboundWidth = inboundWidth;
        this.outboundWidth = outboundWidth;
        this.fileContent = mediaContent;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.actionHandler = actionHandler;
        this.messageHandler = messageHandler;
    }

    @Override // util.functions.UnaryFunction
    public final Object invoke(Object obj) {
        UnaryFunction unaryFunction = this.messageHandler;
        FileRendering fileRendering = (FileRendering) obj;
        Intrinsics.checkNotNullParameter(fileRendering, "fileRendering");
        ImageMessageContainer imageMessageContainer = this.message;
        MessageDirection messageDirection = imageMessageContainer.direction;
        // Inbound messages use inboundWidth, and outbound ones whose status is a FileContentType
        // use outboundWidth. Every other case, including any direction besides INBOUND and
        // OUTBOUND, gets Colors.faded(outboundWidth). For example, an OUTBOUND message with a
        // pending status yields faded(outboundWidth).
        int i = (messageDirection == MessageDirection.INBOUND ? this.inboundWidth : ((messageDirection == MessageDirection.OUTBOUND && (imageMessageContainer.status instanceof SentStatus)) ? this.outboundWidth : Colors.faded(this.outboundWidth)));
        FileRenderingBuilder builder = new FileRenderingBuilder();
        builder.onCellClicked = fileRendering.onCellClicked;
        FileState fileState = builder.state = fileRendering.state;
        // The three padding fields arrive in FileStateMapper as inboundSize, outboundSize and
        // fallbackSize, where a similar direction-and-status choice is made again.
        builder.state = (FileState) new FileStateMapper(this.fileContent, i, imageMessageContainer, this.paddingStart, this.paddingTop, this.paddingEnd).invoke(fileState);
        builder.onCellClicked = new ActionRouter(this.message, this.actionHandler, this.fileContent, unaryFunction, 1);
        return new FileRendering(builder);
    }
}
