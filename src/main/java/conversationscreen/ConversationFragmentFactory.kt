/*
 * Makes the conversation screen for a conversation the user picked: its arguments carry the
 * credentials and the conversation's id, which the screen loads.
 */
package conversationscreen

import androidx.core.os.bundleOf
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

object ConversationFragmentFactory {
    fun create(credentials: String, conversationId: String?, startedFrom: String?) = ConversationFragment().apply {
        arguments = bundleOf(
            "ConversationFragment.ARG_CREDENTIALS" to credentials,
            ConversationFragment.ARG_CONVERSATION_ID to conversationId,
        )
    }
}
