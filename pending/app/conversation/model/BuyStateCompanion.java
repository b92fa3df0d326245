/*
 * Returns the serializer for MessageActionBuyState, read from that type's cached serializer
 * delegate.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import zendesk.conversationkit.android.model.MessageActionBuyState;

import org.jetbrains.annotations.NotNull;

public final class BuyStateCompanion {

    @NotNull
    public KSerializer<MessageActionBuyState> serializer() {
        // The delegate's value is cast to KSerializer to fit the declared return type.
        return (KSerializer) MessageActionBuyState.$cachedSerializer$delegate.getValue();
    }
}
