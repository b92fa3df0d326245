/*
 * Builds new outgoing user messages with fresh random ids and a pending status, and exposes the
 * serializer for EssentialMessage.
 */
package app.conversation.model;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;

import zendesk.conversationkit.android.model.AuthorType;

import org.jetbrains.annotations.NotNull;
import dates.DateTimes;
import support.KotlinSupport;

public final class MessageCompanion {

    /**
     * Bits in mask pick defaults: 2 takes the current time in place of createdTime, 4 takes
     * y_2.s0() in place of map, and 8 forces the failure text to null.
     */
    public static EssentialMessage create$default(MessageCompanion messageCompanion, MessageContent messageContent, LocalDateTime createdTime, Map map, String str, int mask) {
        LocalDateTime currentDateTime = (mask & 2) != 0 ? LocalDateTime.now() : createdTime;
        Map map1;
        if ((mask & 4) != 0) {
            map1 = kotlin.collections.y_2.s0();
        } else {
            map1 = map;
        }
        String failure = (mask & 8) != 0 ? null : str;
        messageCompanion.getClass();
        KotlinSupport.checkParameterNotNull(currentDateTime, "createdTime");
        KotlinSupport.checkParameterNotNull(map1, "metadata");
        // The same random id fills both the first and the tenth argument of EssentialMessage,
        // while the author gets its own separate random id.
        String messageId = UUID.randomUUID().toString();
        KotlinSupport.checkValueNotNull(messageId, "toString(...)");
        // One timestamp fills both date slots, and the seconds value truncates: 1,500 ms since the
        // epoch becomes 1 second.
        return new EssentialMessage(messageId, new Author(UUID.randomUUID().toString(), AuthorType.USER, EmptyList.INSTANCE, "", null), new PendingStatus(), currentDateTime, currentDateTime, TimeUnit.MILLISECONDS.toSeconds(DateTimes.toEpochMillis(currentDateTime)), messageContent, map1, null, messageId, failure);
    }

    @NotNull
    public KSerializer<EssentialMessage> serializer() {
        return EssentialMessageSerializer.INSTANCE;
    }
}
