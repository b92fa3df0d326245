/*
 * Function object that decides how a message receipt looks: its label, whether the label shows,
 * its position and its colours. It bases this on the message direction, its delivery status,
 * whether it ends a group, and the theme. Variant 0 unwraps a ReceiptViewRendering and passes its
 * state to a new variant-1 instance with the same inputs; any other variant computes the state.
 * The state path first applies the label and showLabel. It then picks one outcome: inbound,
 * outbound sending, outbound sent, or one of the two failed positions.
 */
package app.messaging.ui;

import kotlin.NoWhenBranchMatchedException;

import app.conversation.model.SentStatus;
import app.conversation.model.ImageContentType;
import app.conversation.model.LocationContentType;
import app.conversation.model.MessageStatus;
import app.conversation.model.PendingStatus;
import app.conversation.model.TextContentType;

import app.messaging.model.MessageReceipt;
import app.messaging.model.MessagingTheme;

import util.color.ColorUtils;

import receipt.ReceiptViewRendering;
import receipt.ReceiptViewRenderingBuilder;
import receipt.ReceiptViewState;
import receipt.ReceiptViewStateBuilder;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.ui.android.conversation.receipt.MessageReceiptPosition;

public final class ReceiptViewUpdater implements util.functions.UnaryFunction {

    // 0 updates a whole rendering, any other value updates only its state
    public final int variant;
    public final MessagingTheme messagingTheme;
    public final MessageReceipt labelData;
    public final boolean showLabel;
    public final MessageDirection direction;
    public final MessageStatus deliveryStatus;
    public final boolean isLastInGroup;

    public ReceiptViewUpdater(MessagingTheme messagingTheme, MessageReceipt labelData, boolean showLabel, MessageDirection direction, MessageStatus deliveryStatus, boolean isLastInGroup, int variant) {
        this.variant = variant;
        this.messagingTheme = messagingTheme;
        this.labelData = labelData;
        this.showLabel = showLabel;
        this.direction = direction;
        this.deliveryStatus = deliveryStatus;
        this.isLastInGroup = isLastInGroup;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    ReceiptViewRendering rendering = (ReceiptViewRendering)obj;
                    be.e_2.m(rendering, "receiptViewRendering");
                    ReceiptViewRenderingBuilder receiptViewRenderingBuilder = new ReceiptViewRenderingBuilder();
                    ReceiptViewState state = receiptViewRenderingBuilder.state = rendering.state;
                    // Delegating to a variant-1 instance keeps the rendering path and the state
                    // path producing the same state.
                    receiptViewRenderingBuilder.state = (ReceiptViewState) new ReceiptViewUpdater(messagingTheme, labelData, showLabel, direction, deliveryStatus, isLastInGroup, 1).invoke(state);
                    return new ReceiptViewRendering(receiptViewRenderingBuilder);
                }
            default:
                {
                    ReceiptViewState state = (ReceiptViewState)obj;
                    be.e_2.m(state, "state");
                    MessagingTheme theme = messagingTheme;
                    // Secondary colour derived from the theme's onBackgroundColor with factor
                    // 0.65. It is given to a on every path except the two failed positions, which
                    // use onDangerColor instead.
                    int color0 = ColorUtils.adjustAlpha(0.65f, theme.onBackgroundColor);
                    ReceiptViewStateBuilder receiptViewStateBuilder = new ReceiptViewStateBuilder();
                    receiptViewStateBuilder.state = state;
                    String label = labelData.label;
                    be.e_2.m(label, "label");
                    // Two successive copies are made. Under Kotlin's default-argument mask, 62
                    // (binary 111110) applies only the first argument, the label, and 59 (binary
                    // 111011) applies only the third, showLabel. The result is kept as
                    // labelledState for the image case further down.
                    ReceiptViewState labelledState = receiptViewStateBuilder.state = ReceiptViewState.copy$default(receiptViewStateBuilder.state = ReceiptViewState.copy$default(receiptViewStateBuilder.state, label, null, false, null, null, false, 62), null,
                            null, showLabel, null, null, false, 59);
                    MessageDirection inbound = MessageDirection.INBOUND;
                    MessageReceiptPosition position;
                    int color;
                    // both failure positions end in the danger-coloured receipt below
                    failed: {
                        // The condition is false only for inbound messages that have a
                        // TextContentType or LocationContentType status or are last in their
                        // group; those go to INBOUND_FAILED. Every outbound message, and every
                        // other inbound one, enters the block.
                        if ((direction != inbound || !(deliveryStatus instanceof TextContentType)) && (direction != inbound || !isLastInGroup)
                                && (direction != inbound || !(deliveryStatus instanceof LocationContentType))) {
                            // An inbound message that has not failed gets the INBOUND position,
                            // the secondary colour, and the theme's inbound message colour as the
                            // final colour. Mask 47 (binary 101111) applies only the fifth
                            // argument.
                            if (direction == inbound) {
                                receiptViewStateBuilder.c(false);
                                receiptViewStateBuilder.b(MessageReceiptPosition.INBOUND);
                                receiptViewStateBuilder.a(color0);
                                color = theme.inboundMessageColor;
                                return receiptViewStateBuilder.state = ReceiptViewState.copy$default(receiptViewStateBuilder.state, null, null, false, null, color, false, 47);
                            }
                            // Pending is checked before any content type, so a pending outbound
                            // message always shows as sending whatever its other type.
                            boolean pending = deliveryStatus instanceof PendingStatus;
                            color = theme.messageColor;
                            if (pending) {
                                receiptViewStateBuilder.b(MessageReceiptPosition.OUTBOUND_SENDING);
                                receiptViewStateBuilder.c(true);
                                receiptViewStateBuilder.a(color0);
                                // The sending colour is the theme's messageColor adjusted with
                                // 0.66, and this is the only path on which c receives true.
                                color = ColorUtils.adjustAlpha(0.66f, color);
                                return receiptViewStateBuilder.state = ReceiptViewState.copy$default(receiptViewStateBuilder.state, null, null, false, null, color, false, 47);
                            }
                            // For outbound messages, FileContentType goes straight to
                            // OUTBOUND_SENT. TextContentType and LocationContentType become
                            // OUTBOUND_FAILED. ImageContentType is sent after one more copy, and
                            // any other status throws NoWhenBranchMatchedException.
                            if (!(deliveryStatus instanceof SentStatus)) {
                                if (deliveryStatus instanceof TextContentType || deliveryStatus instanceof LocationContentType) {
                                    position = MessageReceiptPosition.OUTBOUND_FAILED;
                                    break failed;
                                }
                                if (!(deliveryStatus instanceof ImageContentType)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                // Images start again from labelledState with true in the third
                                // position (mask 59), which replaces the showLabel value set
                                // earlier.
                                receiptViewStateBuilder.state = ReceiptViewState.copy$default(labelledState, null, null, true, null, null, false, 59);
                            }
                            // File and image statuses both end here, with the unadjusted
                            // messageColor as the final colour.
                            receiptViewStateBuilder.b(MessageReceiptPosition.OUTBOUND_SENT);
                            receiptViewStateBuilder.c(false);
                            receiptViewStateBuilder.a(color0);
                            return receiptViewStateBuilder.state = ReceiptViewState.copy$default(receiptViewStateBuilder.state, null, null, false, null, color, false, 47);
                        }
                        position = MessageReceiptPosition.INBOUND_FAILED;
                    }
                    // Failed receipts use onDangerColor both for a and for the final colour,
                    // whereas the other paths give a the secondary colour.
                    receiptViewStateBuilder.b(position);
                    receiptViewStateBuilder.c(false);
                    color = theme.onDangerColor;
                    receiptViewStateBuilder.a(color);
                    return receiptViewStateBuilder.state = ReceiptViewState.copy$default(receiptViewStateBuilder.state, null, null, false, null, color, false, 47);
                }
        }
    }
}
