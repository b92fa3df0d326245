/*
 * Returns one value per call, chosen by the index given at construction, to code that holds it as
 * a NullaryFunction. Most indices produce serialization objects: a SealedClassSerializer for
 * field, action, content, status or outgoing message types, the WsFayeMessageType table, or the
 * result of a() on a model type. A few indices return fresh runtime values such as the clock or a
 * random UUID. Nothing is cached, so every invoke builds a new object or reads the clock again,
 * and an index outside 0 to 24 falls through to DefaultResult.
 */
package lorlavex.serializers

import app.conversation.model.BuyMessageAction
import app.conversation.model.BuyMessageActionSerializer
import app.conversation.model.Carousel
import app.conversation.model.CarouselSerializer
import app.conversation.model.EmailField
import app.conversation.model.EmailFieldSerializer
import app.conversation.model.Field
import app.conversation.model.FifthMessageAction
import app.conversation.model.FifthMessageActionSerializer
import app.conversation.model.FifthMessageContent
import app.conversation.model.FifthMessageContentSerializer
import app.conversation.model.FileContentType
import app.conversation.model.FileMessage
import app.conversation.model.FileSerializer
import app.conversation.model.FourthMessageAction
import app.conversation.model.FourthMessageActionSerializer
import app.conversation.model.FourthMessageContent
import app.conversation.model.FourthMessageContentSerializer
import app.conversation.model.ImageContentType
import app.conversation.model.ImageContentTypeSerializer
import app.conversation.model.LinkAction
import app.conversation.model.LinkSerializer
import app.conversation.model.LocationContentType
import app.conversation.model.LocationContentTypeSerializer
import app.conversation.model.LocationRequestAction
import app.conversation.model.LocationRequestSerializer
import app.conversation.model.MediaContent
import app.conversation.model.MediaContentSerializer
import app.conversation.model.MessageAction
import app.conversation.model.MessageContent
import app.conversation.model.MessageStatus
import app.conversation.model.PendingStatus
import app.conversation.model.SecondField
import app.conversation.model.SecondFieldSerializer
import app.conversation.model.SentStatusSerializer
import app.conversation.model.SentStatusSerializerInfo
import app.conversation.model.SeventhMessageAction
import app.conversation.model.SeventhMessageActionSerializer
import app.conversation.model.SixthMessageAction
import app.conversation.model.SixthMessageActionSerializer
import app.conversation.model.TextContent
import app.conversation.model.TextContentSerializer
import app.conversation.model.TextContentType
import app.conversation.model.TextContentTypeSerializer
import app.conversation.model.ThirdField
import app.conversation.model.ThirdFieldSerializer
import app.conversation.model.ThirdMessageContent
import app.conversation.model.ThirdMessageContentSerializer
import app.conversation.model.UnsupportedContent
import app.conversation.model.UnsupportedContentSerializer

import lorlavex.rest.model.ActionDto
import lorlavex.rest.model.ConversationDtoSerializerHolder
import lorlavex.rest.model.EmailFieldDto
import lorlavex.rest.model.EmailFieldDtoSerializer
import lorlavex.rest.model.FormResponse
import lorlavex.rest.model.MessageContentSerializer
import lorlavex.rest.model.SecondFieldDto
import lorlavex.rest.model.SecondFieldDtoSerializer
import lorlavex.rest.model.SendMessageDto
import lorlavex.rest.model.TextMessageDto
import lorlavex.rest.model.ThirdFieldDto
import lorlavex.rest.model.ThirdFieldDtoSerializer

import java.time.LocalDateTime
import java.util.UUID

import kotlinx.serialization.SealedClassSerializer

import results.DefaultResult

import util.functions.NullaryFunction

import zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction
import zendesk.android.internal.proactivemessaging.model.IntegrationType
import zendesk.conversationkit.android.internal.faye.WsFayeMessageType
import zendesk.conversationkit.android.internal.rest.model.Intent
import zendesk.conversationkit.android.model.AuthorSubtype
import zendesk.conversationkit.android.model.AuthorType
import zendesk.conversationkit.android.model.ConversationStatus
import zendesk.conversationkit.android.model.ConversationType
import zendesk.conversationkit.android.model.FieldType
import zendesk.conversationkit.android.model.MessageActionBuyState
import zendesk.conversationkit.android.model.MessageActionSize
import zendesk.conversationkit.android.model.MessageActionType
import zendesk.conversationkit.android.model.MessageItemSize
import zendesk.conversationkit.android.model.`MessageStatus$Failure`
import zendesk.conversationkit.android.model.`MessageStatus$StatusType`
import zendesk.conversationkit.android.model.MessageType

/**
 * The suppression covers the values() call below, which the inspection preferring entries would
 * otherwise flag; index is fixed for the instance's life and exposed as a plain JVM field.
 */
@Suppress("EnumValuesSoftDeprecate")
class SerializerSupplier(@JvmField val index: Int) : NullaryFunction {

    /**
     * Each branch runs at call time, so two calls with index 13 yield two separate
     * SealedClassSerializer instances rather than a shared one.
     */
    override fun invoke(): Any = when (index) {
        // Indices 0, 2, 4, 7 to 10, 12, 14 to 16, 18 and 20 to 22 return whatever a() on the named
        // type returns.
        0 -> ProactiveCampaignAnalyticsAction.a()
        // A boxed Long of wall-clock milliseconds since the epoch, read anew on every call.
        1 -> System.currentTimeMillis()
        2 -> IntegrationType.a()
        // Passes the enum's serial name, its values() and two index-aligned arrays of eight
        // entries each: the first holds one string per position, the third being
        // conversation:added, and the second is all null.
        3 -> com.google.firebase.crashlytics.internal.common.f_2.T(
            "zendesk.conversationkit.android.internal.faye.WsFayeMessageType",
            WsFayeMessageType.values(),
            arrayOf(
                "message",
                "activity",
                "conversation:added",
                "conversation:removed",
                "conversation:update",
                "user:merge",
                "upload:failed",
                "unknown"
            ),
            arrayOf(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        )
        4 -> Intent.a()
        // SealedClassSerializer takes the serial name, the base class, the subclasses, their
        // serializers in the same order and the class annotations. Here the serial name string,
        // not ActionDto, becomes the descriptor's name. The library pairs the two arrays by index
        // and rejects them if their sizes differ.
        5 -> SealedClassSerializer(
            "zendesk.conversationkit.android.internal.rest.model.SendFieldResponseDto",
            ActionDto::class,
            arrayOf(
                EmailFieldDto::class,
                SecondFieldDto::class,
                ThirdFieldDto::class,
            ),
            arrayOf(
                EmailFieldDtoSerializer,
                SecondFieldDtoSerializer,
                ThirdFieldDtoSerializer,
            ),
            arrayOf(),
        )
        // The pairing is by position, so FormResponse gets ConversationDtoSerializerHolder and
        // TextMessageDto gets MessageContentSerializer; reordering one array without the other
        // would attach a subclass to the wrong serializer.
        6 -> SealedClassSerializer(
            "zendesk.conversationkit.android.internal.rest.model.SendMessageDto",
            SendMessageDto::class,
            arrayOf(
                FormResponse::class,
                TextMessageDto::class,
            ),
            arrayOf(
                ConversationDtoSerializerHolder,
                MessageContentSerializer,
            ),
            arrayOf(),
        )
        7 -> AuthorSubtype.a()
        8 -> AuthorType.a()
        9 -> ConversationStatus.a()
        10 -> ConversationType.a()
        // Three Field subclasses are matched one to one with three serializers, so adding a
        // subclass needs an entry at the same position in both arrays.
        11 -> SealedClassSerializer(
            "zendesk.conversationkit.android.model.Field",
            Field::class,
            arrayOf(
                EmailField::class,
                SecondField::class,
                ThirdField::class,
            ),
            arrayOf(
                EmailFieldSerializer,
                SecondFieldSerializer,
                ThirdFieldSerializer,
            ),
            arrayOf(),
        )
        12 -> FieldType.a()
        // There are seven action subclasses; for example, the second, LinkAction, is handled by
        // the second serializer, LinkSerializer.
        13 -> SealedClassSerializer(
            "zendesk.conversationkit.android.model.MessageAction",
            MessageAction::class,
            arrayOf(
                BuyMessageAction::class,
                LinkAction::class,
                LocationRequestAction::class,
                FourthMessageAction::class,
                FifthMessageAction::class,
                SixthMessageAction::class,
                SeventhMessageAction::class,
            ),
            arrayOf(
                BuyMessageActionSerializer,
                LinkSerializer,
                LocationRequestSerializer,
                FourthMessageActionSerializer,
                FifthMessageActionSerializer,
                SixthMessageActionSerializer,
                SeventhMessageActionSerializer,
            ),
            arrayOf(),
        )
        14 -> MessageActionBuyState.a()
        15 -> MessageActionSize.a()
        16 -> MessageActionType.a()
        // There are eight content subclasses, and the empty trailing array means no class-level
        // annotations go on the descriptor.
        17 -> SealedClassSerializer(
            "zendesk.conversationkit.android.model.MessageContent",
            MessageContent::class,
            arrayOf(
                Carousel::class,
                FileMessage::class,
                ThirdMessageContent::class,
                FourthMessageContent::class,
                FifthMessageContent::class,
                MediaContent::class,
                TextContent::class,
                UnsupportedContent::class,
            ),
            arrayOf(
                CarouselSerializer,
                FileSerializer,
                ThirdMessageContentSerializer,
                FourthMessageContentSerializer,
                FifthMessageContentSerializer,
                MediaContentSerializer,
                TextContentSerializer,
                UnsupportedContentSerializer,
            ),
            arrayOf(),
        )
        18 -> MessageItemSize.a()
        // The five subclasses are paired by position, so PendingStatus, fourth in the first array,
        // uses SentStatusSerializerInfo and FileContentType, fifth, uses SentStatusSerializer.
        19 -> SealedClassSerializer(
            "zendesk.conversationkit.android.model.MessageStatus",
            MessageStatus::class,
            arrayOf(
                LocationContentType::class,
                ImageContentType::class,
                TextContentType::class,
                PendingStatus::class,
                FileContentType::class,
            ),
            arrayOf(
                LocationContentTypeSerializer,
                ImageContentTypeSerializer,
                TextContentTypeSerializer,
                SentStatusSerializerInfo,
                SentStatusSerializer,
            ),
            arrayOf(),
        )
        20 -> `MessageStatus$Failure`.a()
        21 -> `MessageStatus$StatusType`.a()
        22 -> MessageType.a()
        // The current local date-time from the system default time-zone clock, a new value on each
        // call.
        23 -> LocalDateTime.now()
        // A random version 4 UUID in its 36-character hyphenated text form.
        24 -> UUID.randomUUID().toString()
        else -> DefaultResult
    }
}
