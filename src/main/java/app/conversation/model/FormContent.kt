/*
 * The form contents of messages and the fields they hold. FourthMessageContent is a form the
 * business sends (its fields, and whether the composer waits until it is answered);
 * FifthMessageContent the user's reply to one (the answered fields and the form's message id).
 * Field kinds: ThirdField text (length bounds, the text typed), EmailField an email address,
 * SecondField a choice among options (the options chosen; an option's id is the name sent back).
 */
package app.conversation.model

import app.conversation.form.SelectOption
import zendesk.conversationkit.android.model.MessageType

class FourthMessageContent(
    @JvmField val fields: List<Field>,
    @JvmField val blockChatInput: Boolean,
) : MessageContent(MessageType.FORM) {
    override fun toString() = "Form(fields=$fields, blockChatInput=$blockChatInput)"
}

class FifthMessageContent(
    @JvmField val quotedMessageId: String?,
    @JvmField val fields: List<Field>,
) : MessageContent(MessageType.FORM_RESPONSE) {
    override fun toString() = "FormResponse(quotedMessageId=$quotedMessageId, fields=$fields)"
}

sealed class Field(@JvmField val id: String, @JvmField val name: String, @JvmField val label: String, @JvmField val placeholder: String?)

class ThirdField(id: String, name: String, label: String, placeholder: String?, @JvmField val minSize: Int, @JvmField val maxSize: Int, @JvmField val text: String?) :
    Field(id, name, label, placeholder) {
    override fun toString() = "Text(name=$name, label=$label, text=$text)"
}

class EmailField(id: String, name: String, label: String, placeholder: String?, @JvmField val email: String?) : Field(id, name, label, placeholder) {
    override fun toString() = "Email(name=$name, label=$label, email=$email)"
}

class SecondField(id: String, name: String, label: String, placeholder: String?, @JvmField val options: List<SelectOption>, @JvmField val select: List<SelectOption>) :
    Field(id, name, label, placeholder) {
    override fun toString() = "Select(name=$name, label=$label, select=$select)"
}
