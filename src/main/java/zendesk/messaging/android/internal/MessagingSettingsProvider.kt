/*
 * The shared provider of messaging settings handed to the conversations list's view model; no
 * member of it is called yet (the list's settings come as ConversationsListDependency).
 */
package zendesk.messaging.android.internal

object MessagingSettingsProvider
