/*
 * Bundles many small callbacks into one UnaryFunction class, with the callback chosen by action.
 * Some cases only null-check their argument, or unbox a Boolean, and return Unit, so they act as
 * listeners that do nothing. Most cast the argument to a view's rendering or state type and return
 * it unchanged, so they act as identity mappers. Case 5 ignores its input and returns a new
 * default ReceiptViewRendering, and case 24 writes one semantics entry.
 */
package app.conversation.form;

import java.util.List;

import app.checks.Intrinsics;
import rj.b_2;
import kotlin.Unit;
import conversationheader.ConversationHeaderRendering;
import app.imagecell.ImageCellSnapshot;
import app.item.ItemGroupRendering;
import item.ItemState;
import app.messages.MessagesStateReader;
import quickreply.QuickReplyOptionState;
import kl.g_2;
import receipt.ReceiptViewRendering;
import receipt.ReceiptViewRenderingBuilder;
import app.typingindicator.TypingIndicatorRendering;
import app.waittime.WaitTimeBannerHolder;

import imageviewer.Rendering;

import util.functions.UnaryFunction;

import zendesk.ui.android.conversation.form.FieldResponseView;
import zendesk.ui.android.conversation.form.FieldView;
import zendesk.ui.android.conversation.form.FormResponseView;
import zendesk.ui.android.conversation.header.ConversationHeaderView;
import zendesk.ui.android.conversation.imagecell.ImageCellView;
import zendesk.ui.android.conversation.imagerviewer.ImageViewerView;
import zendesk.ui.android.conversation.item.ItemGroupView;
import zendesk.ui.android.conversation.item.ItemView;
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView;
import zendesk.ui.android.conversation.quickreply.QuickReplyOptionView;
import zendesk.ui.android.conversation.quickreply.QuickReplyView;
import zendesk.ui.android.conversation.receipt.MessageReceiptView;
import zendesk.ui.android.conversation.typingindicatorcell.TypingIndicatorCellView;
import zendesk.ui.android.conversation.waittimebanner.WaitTimeBannerView;

public final class ViewCallbacks implements UnaryFunction {
    public final int action;

    /**
     * The action is fixed at construction. Values 0 to 24 pick a case, and any other value falls
     * to the default branch, which expects a WaitTimeBannerHolder.
     */
    public ViewCallbacks(int i) {
        this.action = i;
    }

    @Override // util.functions.UnaryFunction
    public final Object invoke(Object obj) {
        // Cases that break rather than return give back this Unit instance.
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                // The cast throws ClassCastException for a non-TextState argument, and the check
                // throws for null. There is no other effect.
                Intrinsics.checkParameterNotNull((TextState) obj, "it");
                break;
            case 1:
                Intrinsics.checkParameterNotNull((String) obj, "it");
                break;
            case 2:
                ((Boolean) obj).booleanValue();
                break;
            case 3:
                FieldResponseStateRef fieldResponseState = (FieldResponseStateRef) obj;
                int i = FieldResponseView.n;
                Intrinsics.checkParameterNotNull(fieldResponseState, "it");
                // Returns the same object, so a rendering passed through this mapper comes back
                // untouched.
                return fieldResponseState;
            case 4:
                TextState textState = (TextState) obj;
                int i2 = FieldView.u;
                Intrinsics.checkParameterNotNull(textState, "it");
                return textState;
            case 5:
                ReceiptViewRendering receipt = (ReceiptViewRendering) obj;
                int i3 = FieldView.u;
                Intrinsics.checkParameterNotNull(receipt, "it");
                // The incoming receipt is only checked. The result comes from a fresh builder, so
                // the caller's receipt state is replaced by the builder's defaults.
                ReceiptViewRenderingBuilder receiptBuilder = new ReceiptViewRenderingBuilder();
                return new ReceiptViewRendering(receiptBuilder);
            case 6:
                // Cases 6 and 7 have the same body: they only require a non-null List.
                Intrinsics.checkParameterNotNull((List) obj, "it");
                break;
            case 7:
                Intrinsics.checkParameterNotNull((List) obj, "it");
                break;
            case 8:
                ((Boolean) obj).booleanValue();
                break;
            case 9:
                FormResponseSnapshot formResponseSnapshot = (FormResponseSnapshot) obj;
                int i5 = FormResponseView.n;
                Intrinsics.checkParameterNotNull(formResponseSnapshot, "it");
                // Same identity behaviour as case 3, for a FormResponseSnapshot.
                return formResponseSnapshot;
            case 10:
                ConversationHeaderRendering headerRendering = (ConversationHeaderRendering) obj;
                int i6 = ConversationHeaderView.n;
                Intrinsics.checkParameterNotNull(headerRendering, "it");
                return headerRendering;
            case 11:
                ImageCellSnapshot imageCellSnapshot = (ImageCellSnapshot) obj;
                int i7 = ImageCellView.W;
                Intrinsics.checkParameterNotNull(imageCellSnapshot, "it");
                return imageCellSnapshot;
            case 12:
                Rendering rendering = (Rendering) obj;
                int i8 = ImageViewerView.t;
                Intrinsics.checkParameterNotNull(rendering, "it");
                return rendering;
            case 13:
                ItemGroupRendering itemGroupRendering = (ItemGroupRendering) obj;
                int i9 = ItemGroupView.e;
                Intrinsics.checkParameterNotNull(itemGroupRendering, "it");
                return itemGroupRendering;
            case 14:
                ItemState itemRendering = (ItemState) obj;
                int i10 = ItemView.n;
                Intrinsics.checkParameterNotNull(itemRendering, "it");
                return itemRendering;
            case 15:
                MessagesStateReader messagesStateReader = (MessagesStateReader) obj;
                int i11 = MessagesDividerView.O;
                Intrinsics.checkParameterNotNull(messagesStateReader, "it");
                return messagesStateReader;
            case 16:
                // Cases 16, 17 and 18 have the same body; each returns its
                // QuickReplyOptionState unchanged.
                QuickReplyOptionState optionState = (QuickReplyOptionState) obj;
                int i12 = QuickReplyOptionView.n;
                Intrinsics.checkParameterNotNull(optionState, "it");
                return optionState;
            case 17:
                QuickReplyOptionState optionState2 = (QuickReplyOptionState) obj;
                int i13 = QuickReplyOptionView.n;
                Intrinsics.checkParameterNotNull(optionState2, "it");
                return optionState2;
            case 18:
                QuickReplyOptionState optionState3 = (QuickReplyOptionState) obj;
                int i14 = QuickReplyOptionView.n;
                Intrinsics.checkParameterNotNull(optionState3, "it");
                return optionState3;
            case 19:
                g_2 quickReplyRendering = (g_2) obj;
                int i15 = QuickReplyView.n;
                Intrinsics.checkParameterNotNull(quickReplyRendering, "it");
                return quickReplyRendering;
            case 20:
                ReceiptViewRendering receiptRendering = (ReceiptViewRendering) obj;
                int i16 = MessageReceiptView.s;
                Intrinsics.checkParameterNotNull(receiptRendering, "it");
                return receiptRendering;
            case 21:
                // Cases 21 and 22 require a non-null String and return Unit.
                Intrinsics.checkParameterNotNull((String) obj, "it");
                int i17 = b_2.a;
                break;
            case 22:
                Intrinsics.checkParameterNotNull((String) obj, "it");
                int i18 = b_2.a;
                break;
            case 23:
                TypingIndicatorRendering typingIndicatorRendering = (TypingIndicatorRendering) obj;
                int i19 = TypingIndicatorCellView.e;
                Intrinsics.checkParameterNotNull(typingIndicatorRendering, "it");
                return typingIndicatorRendering;
            case 24:
                androidx.compose.ui.semantics.s_2 semantics = (androidx.compose.ui.semantics.s_2) obj;
                // The argument is the receiver of a semantics block and must not be null.
                Intrinsics.checkParameterNotNull(semantics, "$this$semantics");
                kotlin.reflect.l_2[] properties = androidx.compose.ui.semantics.q_2.a;
                androidx.compose.ui.semantics.r_2 key = androidx.compose.ui.semantics.o_2.k;
                kotlin.reflect.l_2 property = androidx.compose.ui.semantics.q_2.a[3];
                androidx.compose.ui.semantics.d_2 value = new androidx.compose.ui.semantics.d_2();
                // The key is null-checked before it is used.
                key.getClass();
                // Calls e on the receiver with key o_2.k and a new d_2, then returns Unit.
                semantics.e(key, value);
                break;
            default:
                // The default branch covers every action outside 0 to 24; a WaitTimeBannerHolder
                // passes through unchanged.
                WaitTimeBannerHolder waitTimeBannerHolder = (WaitTimeBannerHolder) obj;
                int i20 = WaitTimeBannerView.s;
                Intrinsics.checkParameterNotNull(waitTimeBannerHolder, "it");
                return waitTimeBannerHolder;
        }
        return unit;
    }
}
