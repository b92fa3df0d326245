/*
 * The channel's messaging settings the conversations list shows: its title (the header's, and the
 * title of a conversation that has no name), description and logo.
 */
package dependencies

class ConversationsListDependency(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val logoUrl: String?,
)
