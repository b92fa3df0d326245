/*
 * Serializable response bundling a conversation, its message list, a previous-page flag, one app
 * user and a map of app users. The seen-mask constructor is the only way to build it and needs all
 * five bits set; equality compares every field in order, while hashing lets only messages and
 * hasPrevious be null.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

import java.util.List;
import java.util.Map;

@kotlinx.serialization.s_2

@SuppressWarnings("ALL")
public final class ConversationResponseDto
{

	@xh.q_2
	public final static ConversationResponseDtoCompanion Companion = new ConversationResponseDtoCompanion();

	/**
	 * Slots line up with the five fields by index: slot 1 serializes the message list through
	 * MessageDtoSerializer, slot 4 the map with StringSerializer.INSTANCE keys and AppUserDtoSerializer values, and
	 * null slots have no entry.
	 */
	public final static KSerializer[] serializers = new KSerializer[]{
		null,
		new ArrayListSerializer(MessageDtoSerializer.INSTANCE),
		null,
		null,
		new LinkedHashMapSerializer(StringSerializer.INSTANCE, AppUserDtoSerializer.INSTANCE)
	};

	public final ConversationDto conversation;

	public final List messages;

	public final Boolean hasPrevious;

	public final AppUserDto appUser;

	public final Map appUsers;

	public ConversationResponseDto(
		int seen,
		ConversationDto conversation,
		List messages,
		Boolean hasPrevious,
		AppUserDto appUser,
		Map appUsers
	)
	{
		// all five fields are required
		if ((seen & 31) != 31)
		{
			// 31 is binary 11111, one bit per field; for example, a mask of 27 (hasPrevious, bit
			// 2, missing) fails the test and reaches this call, and the throw null after it stops
			// construction.
			fa.r2_2.P0(
				seen,
				31,
				ConversationResponseDtoSerializer.descriptor
			);

			throw null;
		}

		this.conversation = conversation;
		this.messages = messages;
		this.hasPrevious = hasPrevious;
		this.appUser = appUser;
		this.appUsers = appUsers;
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other) return true;

		if (!(other instanceof ConversationResponseDto)) return false;

		var conversationResponseDto = (ConversationResponseDto) other;

		if (!be.e_2.g(conversation, conversationResponseDto.conversation)) return false;

		if (!be.e_2.g(messages, conversationResponseDto.messages)) return false;

		if (!be.e_2.g(hasPrevious, conversationResponseDto.hasPrevious)) return false;

		if (!be.e_2.g(appUser, conversationResponseDto.appUser)) return false;

		if (!be.e_2.g(appUsers, conversationResponseDto.appUsers)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// conversation, appUser and appUsers are dereferenced directly, while messages and
		// hasPrevious add 0 when null, so only those two may be null without hashCode throwing.
		var result = conversation.hashCode();

		result = 31 * result + (messages == null ? 0 : messages.hashCode());
		result = 31 * result + (hasPrevious == null ? 0 : hasPrevious.hashCode());
		result = 31 * result + appUser.hashCode();
		result = 31 * result + appUsers.hashCode();

		return result;
	}

	@Override
	public String toString()
	{
		var sb = new StringBuilder("ConversationResponseDto(conversation=");

		sb.append(conversation).append(", messages=").append(messages).append(", hasPrevious=").append(hasPrevious).append(", appUser=").append(appUser).append(", appUsers=");

		return sb.append(appUsers).append(')').toString();
	}

}
