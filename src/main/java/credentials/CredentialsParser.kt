/*
 * Reads the credentials a messaging screen is opened with: the channel key; a blank string is
 * no credentials (null).
 */
package credentials

import zendesk.android.ZendeskCredentials

object CredentialsParser {
    fun parse(value: String): ZendeskCredentials? = value.trim().takeIf { it.isNotEmpty() }?.let { ZendeskCredentials(it) }
}
