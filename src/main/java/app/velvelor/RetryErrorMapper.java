/*
 * The retry notice of a conversation extension whose page failed: the given message and a "tap to
 * retry" label, both in the extension's text colour.
 */
package app.velvelor;

import messaging.retryerror.RetryErrorState;

import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView;

public final class RetryErrorMapper implements util.functions.UnaryFunction {
    public final ConversationExtensionView view;
    public final String retryMessage;

    public RetryErrorMapper(ConversationExtensionView view, String retryMessage) {
        this.view = view;
        this.retryMessage = retryMessage;
    }

    @Override
    public Object invoke(Object state) {
        int textColor = view.K.state.textColor;
        String label = view.getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_guide_article_view_tap_to_retry_label);
        return RetryErrorState.create(retryMessage, textColor, textColor, label);
    }
}
