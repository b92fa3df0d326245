/*
 * Serializable referral carrying optional signed campaign data, messages and a postback, a
 * required author, and an intent that defaults to Intent.PROACTIVE. The two-argument constructor
 * leaves messages and postback null. The seen-mask constructor needs only the author bit and falls
 * back to null or Intent.PROACTIVE for each absent optional field. Equality checks all five
 * fields, and hashing tolerates nulls only in the first three.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import zendesk.conversationkit.android.internal.rest.model.Intent;

@kotlinx.serialization.s_2

@SuppressWarnings("ALL")
public final class ProactiveMessageReferralDto
{

	@xh.q_2
	public final static ProactiveMessageReferralDtoCompanion Companion = new ProactiveMessageReferralDtoCompanion();

	/**
	 * Slots line up with field indices: slot 1 handles the message list through
	 * MessageDtoSerializer, slot 4 the intent through Intent's companion serializer, and null
	 * slots have no entry.
	 */
	public final static KSerializer[] serializers = new KSerializer[]{
		null,
		new ArrayListSerializer(MessageDtoSerializer.INSTANCE),
		null,
		null,
		Intent.Companion.serializer()
	};

	public final String signedCampaignData;

	public final List messages;

	public final PostbackDto postback;

	public final AuthorDto author;

	public final Intent intent;

	public ProactiveMessageReferralDto(String signedCampaignData, AuthorDto author)
	{
		// Intent.PROACTIVE is the same default the seen-mask constructor uses when bit 4 is clear,
		// so both constructors agree on a missing intent.
		var defaultValue = Intent.PROACTIVE;

		be.e_2.m(defaultValue, "intent");

		this.signedCampaignData = signedCampaignData;
		this.messages = null;
		this.postback = null;
		this.author = author;
		this.intent = defaultValue;
	}

	public ProactiveMessageReferralDto(
		int seen,
		String signedCampaignData,
		List messages,
		PostbackDto postback,
		AuthorDto author,
		Intent intent
	)
	{
		// only "author" is required; the other fields fall back to their defaults
		if ((seen & 8) != 8)
		{
			// Bit 3 (value 8) is author; a mask such as 23 = 1 + 2 + 4 + 16 has every other field
			// but still reaches this call, and the throw null after it stops construction.
			fa.r2_2.P0(
				seen,
				8,
				ProactiveMessageReferralDtoSerializer.descriptor
			);

			throw null;
		}

		// Bits 0, 1, 2 and 4 map to signedCampaignData, messages, postback and intent; for
		// example, seen = 9 keeps the decoded signedCampaignData and author, and defaults
		// messages, postback and intent.
		if ((seen & 1) == 0)
		{
			this.signedCampaignData = null;
		}
		else
		{
			this.signedCampaignData = signedCampaignData;
		}

		if ((seen & 2) == 0)
		{
			this.messages = null;
		}
		else
		{
			this.messages = messages;
		}

		if ((seen & 4) == 0)
		{
			this.postback = null;
		}
		else
		{
			this.postback = postback;
		}

		this.author = author;

		if ((seen & 16) == 0)
		{
			this.intent = Intent.PROACTIVE;
		}
		else
		{
			this.intent = intent;
		}
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other) return true;

		if (!(other instanceof ProactiveMessageReferralDto)) return false;

		var proactiveMessageReferralDto = (ProactiveMessageReferralDto) other;

		if (!be.e_2.g(signedCampaignData, proactiveMessageReferralDto.signedCampaignData))
			return false;

		if (!be.e_2.g(messages, proactiveMessageReferralDto.messages)) return false;

		if (!be.e_2.g(postback, proactiveMessageReferralDto.postback)) return false;

		if (!be.e_2.g(author, proactiveMessageReferralDto.author)) return false;

		// intent is compared by reference rather than through be.e_2.g.
		if (intent != proactiveMessageReferralDto.intent) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// The first three fields count as 0 when null, but author and intent are dereferenced, so
		// both must be non-null for hashing.
		var data = (signedCampaignData == null ? 0 : signedCampaignData.hashCode());
		var result = data;

		result = 31 * result + (messages == null ? 0 : messages.hashCode());
		result = 31 * result + (postback == null ? 0 : postback.hashCode());
		result = 31 * result + author.hashCode();
		result = 31 * result + intent.hashCode();

		return result;
	}

	@Override
	public String toString()
	{
		return "ProactiveMessageReferralDto(signedCampaignData=" + signedCampaignData + ", messages=" + messages + ", postback=" + postback + ", author=" + author + ", intent=" + intent + ")";
	}

}
