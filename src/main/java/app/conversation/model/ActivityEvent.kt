/*
 * An activity the realtime channel tells of in a conversation (a participant started or stopped
 * typing): the conversation, what it is and the avatar of who shows it.
 */
package app.conversation.model

import zendesk.conversationkit.android.model.ActivityData

data class ActivityEvent(
    @JvmField val conversationId: String,
    @JvmField val activityData: ActivityData,
    @JvmField val avatarUrl: String?,
)
