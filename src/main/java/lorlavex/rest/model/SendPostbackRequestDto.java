/*
 * Body of a postback: who presses the button (author) and which action (postback).
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

public final class SendPostbackRequestDto {
    public static final Companion Companion = new Companion();

    public final AuthorDto author;
    public final PostbackDto postback;

    /** The form SendPostbackRequestDtoSerializer builds it with: the mask of the elements read, then the values. */
    public SendPostbackRequestDto(int seen, AuthorDto author, PostbackDto postback) {
        if ((seen & 3) != 3) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, SendPostbackRequestDtoSerializer.descriptor);
        }
        this.author = author;
        this.postback = postback;
    }

    public SendPostbackRequestDto(AuthorDto author, PostbackDto postback) {
        this.author = author;
        this.postback = postback;
    }

    /** Hands kotlinx.serialization the serializer. */
    public static final class Companion {
        public KSerializer<SendPostbackRequestDto> serializer() {
            return SendPostbackRequestDtoSerializer.INSTANCE;
        }
    }
}
