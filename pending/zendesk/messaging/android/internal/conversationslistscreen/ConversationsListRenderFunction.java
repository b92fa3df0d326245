/*
 * Turns conversations-list renderings and states into updated copies for the screen view, and the
 * variant decides which type invoke expects and returns. Variants 0 and 1 work on whole renderings
 * and create nested instances of this class for their inner state: 0 hands the button state to
 * variant 4, and 1 hands the bottom sheet state to variant 3. Variants 3 and 4 read
 * view.rendering.state each time they run, so their result follows the screen state at that
 * moment, not at construction. Passing an object of the wrong type for the variant fails with a
 * ClassCastException.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import android.content.Context;

import com.cubostecnologia.zigcliente.R;

import app.button.ButtonState;
import app.button.Snapshot;
import app.button.StateHolder;
import messaging.retryerror.RetryErrorStateBuilder;
import messaging.retryerror.RetryErrorStateSnapshot;
import app.messaging.model.MessagingTheme;
import util.functions.UnaryFunction;
import zendesk.messaging.android.internal.conversationscreen.ConversationCallbacks;
import zendesk.ui.android.conversation.bottomsheet.BottomSheetBuilder;
import zendesk.ui.android.conversation.bottomsheet.BottomSheetRendering;
import zendesk.ui.android.conversation.bottomsheet.BottomSheetState;

public final class ConversationsListRenderFunction implements UnaryFunction {

    // Selects which rendering update this instance performs.
    public final int variant;
    public final Context context;
    public final ConversationsListScreenView view;

    /**
     * General constructor; i picks the branch of invoke, and any value outside 0 to 3 falls to the
     * default branch, which updates a ButtonState.
     */
    public ConversationsListRenderFunction(Context context, ConversationsListScreenView view, int i) {
        this.variant = i;
        this.context = context;
        this.view = view;
    }

    /**
     * Fixes the variant at 1, so invoke expects a BottomSheetRendering.
     */
    public ConversationsListRenderFunction(ConversationsListScreenView conversationsListScreenView, Context context) {
        this.variant = 1;
        this.view = conversationsListScreenView;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Context context = this.context;
        final ConversationsListScreenView conversationsListScreenView = this.view;
        switch (i) {
            case 0:
                Snapshot buttonRendering = (Snapshot) obj;
                StateHolder builder = buttonRendering.toBuilder();
                // The nested variant-4 instance shares this context and view, so the button's
                // text, colors and loading flag come from the same screen.
                ConversationsListRenderFunction newButtonState = new ConversationsListRenderFunction(context, conversationsListScreenView, 4);
                builder.update(newButtonState);
                // A click on the button goes through ConversationsListAction2 variant 2, which
                // calls the rendering's onNewConversationClicked.
                builder.handler = new ConversationsListAction2(conversationsListScreenView, 2);
                return new Snapshot(builder);
            case 1:
                BottomSheetRendering rendering = (BottomSheetRendering) obj;
                BottomSheetBuilder builder2 = new BottomSheetBuilder();
                // onDismissed and the incoming state carry over unchanged before the state is
                // recomputed below.
                builder2.onDismissed = rendering.onDismissed;
                BottomSheetState state = rendering.state;
                builder2.state = state;
                // Variant 0 of ConversationsListAction2 routes the sheet's action click to
                // ConversationsListScreenView.handleBottomSheetAction.
                ConversationsListAction2 sendAction = new ConversationsListAction2(conversationsListScreenView, 0);
                builder2.onActionClicked = sendAction;
                ConversationsListRenderFunction updateState = new ConversationsListRenderFunction(context, conversationsListScreenView, 3);
                // Overwrites the state set above with the variant-3 result, which is computed from
                // that same incoming state.
                builder2.state = (BottomSheetState) updateState.invoke(state);
                return new BottomSheetRendering(builder2);
            case 2:
                RetryErrorStateSnapshot retryErrorRendering = (RetryErrorStateSnapshot) obj;
                String apply = context.getString(R.string.zuia_conversations_list_tap_to_retry_message_label);
                RetryErrorStateBuilder builder3 = retryErrorRendering.toBuilder();
                // The retry label is resolved once here and passed to ConversationCallbacks
                // variant 6 together with the view and context.
                ConversationCallbacks updateState2 = new ConversationCallbacks(conversationsListScreenView, context, apply, 6);
                builder3.updateState(updateState2);
                // A retry tap runs ConversationsListAction2 variant 1, which calls the rendering's
                // onRetryClicked.
                builder3.retryAction = new ConversationsListAction2(conversationsListScreenView, 1);
                return new RetryErrorStateSnapshot(builder3);
            case 3:
                BottomSheetState state2 = (BottomSheetState) obj;
                String string = context.getString(R.string.zma_new_conversation_error_alert);
                String string2 = context.getString(R.string.zma_new_conversation_error_alert_dismiss_button);
                ConversationsListScreenState conversationsListScreenState = conversationsListScreenView.rendering.state;
                MessagingTheme messagingTheme = conversationsListScreenState.messagingTheme;
                Integer valueOf = Integer.valueOf(messagingTheme.onDangerColor);
                // True only when creating a conversation has FAILED; any other create state, such
                // as LOADING, gives false.
                boolean z = conversationsListScreenState.createConversationState == CreateConversationState.FAILED;
                Integer valueOf2 = Integer.valueOf(messagingTheme.dangerColor);
                // dangerColor is passed twice, in both of the last two color arguments.
                return BottomSheetState.copy(state2, string, string2, z, valueOf, valueOf2, Integer.valueOf(messagingTheme.dangerColor));
            default:
                ButtonState buttonBannerState = (ButtonState) obj;
                String string3 = context.getString(R.string.zma_new_conversation_button);
                ConversationsListScreenState conversationsListScreenState2 = conversationsListScreenView.rendering.state;
                Integer valueOf3 = Integer.valueOf(conversationsListScreenState2.messagingTheme.buttonTextColor);
                // True only while creation is LOADING, so FAILED or any other state gives false.
                boolean z2 = conversationsListScreenState2.createConversationState == CreateConversationState.LOADING;
                Integer valueOf4 = Integer.valueOf(conversationsListScreenState2.messagingTheme.actionColor);
                return ButtonState.copyWithDefaults(buttonBannerState, string3, z2, valueOf3, valueOf4, Integer.valueOf(conversationsListScreenState2.messagingTheme.actionColor), false, 32);
        }
    }
}
