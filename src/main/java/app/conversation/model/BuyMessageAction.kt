/*
 * Buy action in a message, with its type fixed to BUY through the MessageAction constructor. It is
 * a plain class rather than a data class, so equals, hashCode and toString are written by hand.
 * All three cover the same seven fields: id, metadata, text, uri, amount, currency and state.
 */
package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.MessageActionBuyState
import zendesk.conversationkit.android.model.MessageActionType

/**
 * "buy" is the name written for this subclass when a MessageAction is serialized polymorphically.
 */
@SerialName("buy")
@Serializable
class BuyMessageAction(
    override val id: String,
    val metadata: Map<String, @Contextual Any> = mapOf(),
    /**
     * Text of the buy action.
     */
    val text: String,
    /**
     * Redirect URI string.
     */
    val uri: String,
    val amount: Long,
    val currency: String,
    val state: MessageActionBuyState
) : MessageAction(type = MessageActionType.BUY) {

    /**
     * Fields are checked in declaration order and the first mismatch returns false. The type is
     * not compared because it is always BUY.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BuyMessageAction) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (metadata != other.metadata) {
            return false
        }

        if (text != other.text) {
            return false
        }

        if (uri != other.uri) {
            return false
        }

        if (amount != other.amount) {
            return false
        }

        if (currency != other.currency) {
            return false
        }

        if (state != other.state) {
            return false
        }

        return true
    }

    /**
     * Folds the same fields that equals compares, multiplying by 31 at each step, so actions that
     * are equal always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints "Buy" in place of the class name and lists the same fields that equals uses.
        return "Buy(id=$id, metadata=$metadata, text=$text, uri=$uri, amount=$amount, currency=$currency, state=$state)"
    }
}
