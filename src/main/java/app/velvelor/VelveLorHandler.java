/*
 * One unary callback for an extension view, with the index fixed at construction picking the job.
 * Some indexes forward events to the view's K callbacks, such as link text and header buttons;
 * others rewrite renderings for the header, loading indicator and retry error so they draw from
 * the current K.state. Renderings are rebuilt through their builders, and cases 2 and 3 create new
 * handlers with indexes 5, 6 and 4 to fill in their parts.
 */
package app.velvelor;

import kotlin.jvm.internal.Intrinsics;

import extensionheader.HeaderRendering;
import extensionheader.HeaderRenderingBuilder;
import extensionheader.HeaderState;

import extensionloading.LoadingRendering;
import extensionloading.LoadingRenderingBuilder;
import extensionloading.LoadingState;

import app.velvelor.RetryErrorMapper;

import kotlin.NoWhenBranchMatchedException;

import messaging.retryerror.RetryErrorStateBuilder;
import messaging.retryerror.RetryErrorStateSnapshot;

import kotlin.Unit;

import util.functions.NullaryFunction;
import util.functions.UnaryFunction;

import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView;
import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderState$ButtonName;

public final class VelveLorHandler implements UnaryFunction {

    /**
     * Fixed per instance; indexes 0 to 5 have their own branch, and every other value takes the
     * button branch.
     */
    public final int index;
    public final ConversationExtensionView view;

    public VelveLorHandler(ConversationExtensionView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.index) {
            // Forwards the string unchanged to K.onLinkClicked, with no null check here.
            case 0:
                String newTitle = (String) object;
                view.K.onLinkClicked.invoke(newTitle);
                return Unit.INSTANCE;
            // Keeps the incoming rendering's values, applies an update built from the view and a
            // localized failure label, and sets the retry action to VelveLorAction
            // index 1, which calls K.onBackClicked.
            case 1:
                RetryErrorStateSnapshot retryErrorRendering = (RetryErrorStateSnapshot) object;
                ConversationExtensionView extensionView = view;
                int i = ConversationExtensionView.S;
                Intrinsics.checkNotNullParameter(retryErrorRendering, "retryErrorRendering");
                // Looked up on each call; the check after it throws if getString returned null.
                String retryMessage = extensionView.getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_guide_article_view_article_failed_to_load_label);
                Intrinsics.checkNotNullExpressionValue(retryMessage, "getString(...)");
                RetryErrorStateBuilder builder = retryErrorRendering.toBuilder();
                builder.updateState(new RetryErrorMapper(extensionView, retryMessage));
                builder.retryAction = new VelveLorAction(extensionView, 1);
                return new RetryErrorStateSnapshot(builder);
            // Copies the rendering, then replaces its state with the case 5 result and its button
            // callback with a case 6 handler, so the incoming callback never survives.
            case 2:
                HeaderRendering headerRendering = (HeaderRendering) object;
                ConversationExtensionView extensionView2 = view;
                int i3 = ConversationExtensionView.S;
                Intrinsics.checkNotNullParameter(headerRendering, "headerRendering");
                HeaderRenderingBuilder builder2 = new HeaderRenderingBuilder();
                builder2.onButtonClicked = headerRendering.onButtonClicked;
                HeaderState headerChange = headerRendering.state;
                builder2.state = headerChange;
                UnaryFunction updateHeader = new VelveLorHandler(extensionView2, 5);
                builder2.state = (HeaderState) updateHeader.invoke(headerChange);
                builder2.onButtonClicked = new VelveLorHandler(extensionView2, 6);
                return new HeaderRendering(builder2);
            // Copies the loading state, then passes a case 4 handler to updateState.
            case 3:
                LoadingRendering loadingRendering = (LoadingRendering) object;
                ConversationExtensionView extensionView3 = view;
                int i4 = ConversationExtensionView.S;
                Intrinsics.checkNotNullParameter(loadingRendering, "loadingRendering");
                LoadingRenderingBuilder builder3 = new LoadingRenderingBuilder();
                builder3.state = loadingRendering.state;
                UnaryFunction updateContent = new VelveLorHandler(extensionView3, 4);
                builder3.updateState(updateContent);
                return new LoadingRendering(builder3);
            // Ignores the incoming state beyond its null check and returns a fresh one with
            // K.state's indicator color and true.
            case 4:
                LoadingState loadingState = (LoadingState) object;
                ConversationExtensionView extensionView4 = view;
                int i5 = ConversationExtensionView.S;
                Intrinsics.checkNotNullParameter(loadingState, "state");
                VelveLorState extensionState = extensionView4.K.state;
                return new LoadingState(extensionState.indicatorColor, true);
            // Takes only accentColor from the incoming header state; background, button
            // background, icon color, back button, title and text color come from K.state at call
            // time.
            case 5:
                HeaderState state = (HeaderState) object;
                ConversationExtensionView extensionView5 = view;
                int i6 = ConversationExtensionView.S;
                Intrinsics.checkNotNullParameter(state, "state");
                VelveLorState outterState = extensionView5.K.state;
                return new HeaderState(
                    outterState.backgroundColor,
                    outterState.buttonBackgroundColor,
                    outterState.iconColor,
                    state.accentColor,
                    outterState.showBackButton,
                    outterState.title,
                    outterState.textColor
                );
            // Any index from 6 up maps a header button: ordinal 0 runs K.onSecondButtonClicked,
            // ordinal 1 K.onRefreshClicked, and any other ordinal throws
            // NoWhenBranchMatchedException before any callback runs.
            default:
                ConversationExtensionHeaderState$ButtonName buttonName = (ConversationExtensionHeaderState$ButtonName) object;
                ConversationExtensionView extensionView6 = view;
                int i7 = ConversationExtensionView.S;
                Intrinsics.checkNotNullParameter(buttonName, "it");
                NullaryFunction ca;
                switch (buttonName.ordinal()) {
                    case 0:
                        ca = extensionView6.K.onSecondButtonClicked;
                        break;
                    case 1:
                        ca = extensionView6.K.onRefreshClicked;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                ca.invoke();
                return Unit.INSTANCE;
        }
    }
}
