/*
 * Request body for creating an app user, serialized with kotlinx.serialization. Optional profile
 * fields, properties and payloads default to null, and intent defaults to CONVERSATION_START.
 */
package lorlavex.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.internal.rest.model.Intent

@Serializable
data class AppUserRequestDto constructor(
    val client: @Serializable(with = ClientDtoSerializer::class) ClientDto,
    val userId: String? = null,
    val givenName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val properties: Map<String, @Contextual Any>? = null,
    val intent: Intent = Intent.CONVERSATION_START,
    val signedCampaignData: String? = null,
    val messages: List<@Serializable(with = MessageDtoSerializer::class) MessageDto>? = null,
    val postback: @Serializable(with = PostbackDtoSerializer::class) PostbackDto? = null,
    val conversation: CreateConversationRequestDto? = null
) {
    /**
     * Shortcut for requests that carry only a client, intent, campaign data and a conversation.
     * Profile fields and properties keep their null defaults, and messages and postback are passed
     * as null explicitly.
     */
    constructor(client: ClientDto, intent: Intent, signedCampaignData: String?, conversation: CreateConversationRequestDto?) :
        this(
            client = client,
            intent = intent,
            signedCampaignData = signedCampaignData,
            messages = null,
            postback = null,
            conversation = conversation,
        )
}
