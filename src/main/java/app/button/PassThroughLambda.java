/*
 * One function object whose behaviour is picked by a kind number fixed at construction, with 29
 * explicit cases plus a default. Some kinds hand the input back unchanged after passing it to
 * e_2.m. Others consume the input and return i0_2.a, and kinds 7 and 9 always answer
 * Boolean.FALSE. Every case casts its input to its own type, so a caller must pair each kind with
 * matching input or get a ClassCastException.
 */
package app.button;

import be.e_2;

import ee.i0_2;

import app.conversation.form.EmailState;
import app.conversation.form.SelectState;

import java.util.List;

import util.functions.UnaryFunction;

import uk.h_2;

import zendesk.ui.android.common.button.ButtonView;
import zendesk.ui.android.common.buttonbanner.ButtonBannerView;
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView;
import zendesk.ui.android.common.loadmore.LoadMoreView;
import zendesk.ui.android.conversation.actionbutton.ActionButtonView;
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentState$ArticleLoadingStatus;
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderState$ButtonName;
import zendesk.ui.android.conversation.avatar.AvatarImageView;
import zendesk.ui.android.conversation.composer.MessageComposerView;
import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderState$ButtonName;
import zendesk.ui.android.conversation.file.FileView;
import app.brasara.BrasaRaRendering;
import app.loadmore.LoadMoreRenderState;

public final class PassThroughLambda implements UnaryFunction {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 falls to the default branch, which
     * expects a Boolean.
     */
    public final int kind;

    public PassThroughLambda(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        // Shared result for every case that only consumes its input.
        Object unit = i0_2.a;
        switch(this.kind) {
            // Kinds 0 to 4, 14, 15, 19 and 23 return the very object they were given, so the
            // caller gets the same reference back.
            case 0: {
                Snapshot value = (Snapshot)input;
                int ignored = ButtonView.Q;
                e_2.m(value, "it");
                return value;
            }
            case 1: {
                zendesk.ui.android.common.buttonbanner.ButtonBannerRendering value = (zendesk.ui.android.common.buttonbanner.ButtonBannerRendering)input;
                int ignored = ButtonBannerView.S;
                e_2.m(value, "it");
                return value;
            }
            case 2: {
                BrasaRaRendering value = (BrasaRaRendering)input;
                int ignored = ConnectionBannerView.w;
                e_2.m(value, "it");
                return value;
            }
            case 3: {
                LoadMoreRenderState value = (LoadMoreRenderState)input;
                int ignored = LoadMoreView.t;
                e_2.m(value, "it");
                return value;
            }
            case 4: {
                rk.c_2 value = (rk.c_2)input;
                int ignored = ActionButtonView.Q;
                e_2.m(value, "it");
                return value;
            }
            // Kinds 5, 6, 8, 10 to 13, 16, 18, 21 and 22 pass the cast input to e_2.m and then
            // return unit.
            case 5: {
                e_2.m(((kl.a_2)input), "it");
                int ignored = rj.b_2.a;
                return unit;
            }
            case 6: {
                e_2.m(((ArticleHeaderState$ButtonName)input), "it");
                int ignored = rj.b_2.a;
                return unit;
            }
            // Kinds 7 and 9 only cast the String, so null passes too, and the answer is always
            // Boolean.FALSE whatever the text.
            case 7: {
                String value = (String)input;
                int ignored = rj.b_2.a;
                return Boolean.FALSE;
            }
            case 8: {
                e_2.m(((h_2)input), "it");
                int ignored = rj.b_2.a;
                return unit;
            }
            case 9: {
                String value = (String)input;
                int ignored = rj.b_2.a;
                return Boolean.FALSE;
            }
            case 10: {
                e_2.m(((ArticleContentState$ArticleLoadingStatus)input), "it");
                int ignored = rj.b_2.a;
                return unit;
            }
            case 11: {
                e_2.m(((h_2)input), "it");
                int ignored = rj.b_2.a;
                return unit;
            }
            case 12: {
                e_2.m(((ArticleHeaderState$ButtonName)input), "it");
                int ignored = rj.b_2.a;
                return unit;
            }
            case 13: {
                e_2.m(((kl.a_2)input), "it");
                int ignored = rj.b_2.a;
                return unit;
            }
            case 14: {
                avatar.AvatarRendering value = (avatar.AvatarRendering)input;
                int ignored = AvatarImageView.t;
                e_2.m(value, "it");
                return value;
            }
            case 15: {
                zendesk.ui.android.conversation.bottomsheet.BottomSheetRendering value = (zendesk.ui.android.conversation.bottomsheet.BottomSheetRendering)input;
                int ignored = zendesk.ui.android.conversation.bottomsheet.BottomSheetView.t;
                e_2.m(value, "it");
                return value;
            }
            case 16: {
                e_2.m(((String)input), "it");
                int ignored = rj.b_2.a;
                return unit;
            }
            // Unboxing makes a null Integer throw NullPointerException before unit is returned.
            case 17: {
                ((Integer)input).intValue();
                int ignored = rj.b_2.a;
                return unit;
            }
            case 18: {
                e_2.m(((String)input), "it");
                int ignored = rj.b_2.a;
                return unit;
            }
            case 19: {
                al.d_2 value = (al.d_2)input;
                int ignored = MessageComposerView.w;
                e_2.m(value, "it");
                return value;
            }
            // Unlike kinds 16, 18 and 21, the String here is only cast and never passed to e_2.m,
            // so null is accepted.
            case 20: {
                String value = (String)input;
                int ignored = rj.b_2.a;
                return unit;
            }
            case 21: {
                e_2.m(((String)input), "it");
                int ignored = rj.b_2.a;
                return unit;
            }
            case 22: {
                e_2.m(((ConversationExtensionHeaderState$ButtonName)input), "it");
                int ignored = rj.b_2.a;
                return unit;
            }
            case 23: {
                app.filecell.FileRendering value = (app.filecell.FileRendering)input;
                int ignored = FileView.s;
                e_2.m(value, "it");
                return value;
            }
            // Kinds 24 to 27 read no static field; they just pass the cast input to e_2.m and
            // return unit.
            case 24: {
                e_2.m(((EmailState)input), "it");
                return unit;
            }
            case 25: {
                e_2.m(((String)input), "it");
                return unit;
            }
            // Here and in the default branch, unboxing throws NullPointerException on a null
            // input.
            case 26: {
                ((Boolean)input).booleanValue();
                return unit;
            }
            case 27: {
                e_2.m(((SelectState)input), "it");
                return unit;
            }
            case 28: {
                e_2.m(((List)input), "it");
                return unit;
            }
            // Handles kind 29 and every other unmatched value, negative ones included.
            default: {
                ((Boolean)input).booleanValue();
                return unit;
            }
        }
    }
}
