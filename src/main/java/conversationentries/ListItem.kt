/*
 * An entry of the conversations list; entries are told apart by their id.
 */
package conversationentries

interface ListItem {
    val id: String
}
