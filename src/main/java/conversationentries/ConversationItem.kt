/*
 * One conversation of the list as its cell shows it: title, last message, when that came and
 * how many messages the user has not read.
 */
package conversationentries

data class ConversationItem(
    override val id: String,
    @JvmField val title: String,
    @JvmField val lastMessage: String,
    @JvmField val dateTimestamp: String,
    @JvmField val unreadCount: Int,
) : ListItem
