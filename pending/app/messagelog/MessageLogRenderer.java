/*
 * Serves as one UnaryFunction for two unrelated callbacks, chosen by constructor. The
 * MessageLogView constructor gives selector 0, which labels a ButtonBannerState banner state as NEW_MESSAGES
 * with an unread count. The m0_2 constructor gives selector 1, which works on a layout scope with
 * that m0_2. count and target mean different things in each mode.
 */
package app.messagelog;

import androidx.compose.ui.layout.l0_2;
import androidx.compose.ui.layout.m0_2;

import app.messaging.model.MessagingTheme;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import util.functions.UnaryFunction;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.ui.android.common.buttonbanner.ButtonBannerViewType;
import zendesk.ui.android.common.buttonbanner.ButtonBannerState;

public final class MessageLogRenderer implements UnaryFunction {
    public final int selector;

    public final int count;
    /**
     * Holds either a MessageLogView or an m0_2, and invoke casts it according to selector.
     */
    public final Object target;

    public MessageLogRenderer(int count, MessageLogView messageLogView) {
        this.selector = 0;
        this.count = count;
        this.target = messageLogView;
    }

    public MessageLogRenderer(m0_2 placeable, int count) {
        this.selector = 1;
        this.target = placeable;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                MessageLogView messageLogView = (MessageLogView) this.target;
                ButtonBannerState state = (ButtonBannerState) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                // A count of 100 stands for "100 or more" and uses its own label.
                String string = this.count == 100 ? messageLogView.getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_new_messages_nighty_night_plus_label) : messageLogView.getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_new_messages_label, Integer.valueOf(this.count));
                // The label above uses the plus text only for exactly 100. For example, a count of
                // 7 gets the counted label formatted with 7, and 150 would also get the counted
                // label.
                MessagingTheme theme = messageLogView.O.messageLogState.messagingTheme;

                int color = theme.onBackgroundColor;
                // Passes TRUE and 448, matching the labelled SEE_LATEST branch of
                // MessageLogBannerMapper.
                return ButtonBannerState.copyWithDefaults(state, ButtonBannerViewType.NEW_MESSAGES, string, Boolean.TRUE, color, color, theme.elevatedColor, null, null, false, 448);
            default:
                m0_2 placeable = (m0_2) this.target;
                l0_2 layoutScope = (l0_2) obj;
                Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
                // count is passed as the fourth argument after 0, whereas in selector 0 it feeds
                // the label.
                l0_2.f(layoutScope, placeable, 0, this.count);
                return Unit.INSTANCE;
        }
    }
}
