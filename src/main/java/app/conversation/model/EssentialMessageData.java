/*
 * Copies selected fields of an EssentialMessage into an immutable value with field-by-field
 * equality, hashing and a readable string. The constructor reads nine fields from the message. Six
 * of them, the ones hashCode later dereferences, pass through be.e_2.m first. created, metadata
 * and sourceId are copied without that step, and hashCode treats them as possibly null. equals and
 * hashCode cover the same nine fields, so instances with matching values compare equal and hash
 * alike.
 */
package app.conversation.model;

import java.time.LocalDateTime;
import java.util.Map;

import util.StringBuilderFactory;

public final class EssentialMessageData {
   public final Author author;
   public final LocalDateTime created;
   public final MessageContent content;
   public final LocalDateTime received;
   public final String id;
   public final String localId;
   public final Map metadata;
   public final String sourceId;
   public final MessageStatus status;

   public EssentialMessageData(EssentialMessage message) {
      // The message must be non-null, since its fields are read right after this line.
      be.e_2.m(message, "message");
      String messageId = message.id;
      be.e_2.m(messageId, "id");
      Author messageAuthor = message.author;
      be.e_2.m(messageAuthor, "author");
      MessageStatus messageStatus = message.status;
      be.e_2.m(messageStatus, "status");
      LocalDateTime receivedAt = message.received;
      be.e_2.m(receivedAt, "received");
      MessageContent messageContent = message.content;
      be.e_2.m(messageContent, "content");
      String messageLocalId = message.localId;
      be.e_2.m(messageLocalId, "localId");
      // Fields are kept by reference, so content and the metadata map are the same objects the
      // source message holds.
      this.id = messageId;
      this.author = messageAuthor;
      this.status = messageStatus;
      this.received = receivedAt;
      this.created = message.sentAt;
      this.content = messageContent;
      this.metadata = message.metadata;
      this.sourceId = message.reference;
      this.localId = messageLocalId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EssentialMessageData)) {
         return false;
      } else {
         EssentialMessageData data = (EssentialMessageData)other;
         // Fields are compared in the order id, author, status, received, created, content,
         // metadata, sourceId, localId. The method returns false at the first pair for which
         // be.e_2.g returns false.
         if (!be.e_2.g(this.id, data.id)) {
            return false;
         } else if (!be.e_2.g(this.author, data.author)) {
            return false;
         } else if (!be.e_2.g(this.status, data.status)) {
            return false;
         } else if (!be.e_2.g(this.received, data.received)) {
            return false;
         } else if (!be.e_2.g(this.created, data.created)) {
            return false;
         } else if (!be.e_2.g(this.content, data.content)) {
            return false;
         } else if (!be.e_2.g(this.metadata, data.metadata)) {
            return false;
         } else if (!be.e_2.g(this.sourceId, data.sourceId)) {
            return false;
         } else {
            return be.e_2.g(this.localId, data.localId);
         }
      }
   }

   @Override
   public int hashCode() {
      // Equivalent to folding the nine field hashes in equals order as h = h * 31 + next, starting
      // from id and ending with localId. created, metadata and sourceId add 0 when null; the other
      // six throw NullPointerException when null. Overflow wraps as normal int arithmetic.
      int result = this.id.hashCode();
      result = (((result * 31 + this.author.hashCode()) * 31 + this.status.hashCode()) * 31 + this.received.hashCode()) * 31;
      LocalDateTime createdAt = this.created;
      int sourceHash = 0;
      int fieldHash;
      if (createdAt == null) {
         fieldHash = 0;
      } else {
         fieldHash = createdAt.hashCode();
      }

      // The multiply by 31 was already applied on the line above, so created's hash is added
      // without another factor.
      result += fieldHash;
      result = (result * 31 + this.content.hashCode()) * 31;
      Map meta = this.metadata;
      if (meta == null) {
         fieldHash = 0;
      } else {
         fieldHash = meta.hashCode();
      }

      int withMetadata = (result + fieldHash) * 31;
      String source = this.sourceId;
      if (source != null) {
         sourceHash = source.hashCode();
      }

      return (withMetadata + sourceHash) * 31 + this.localId.hashCode();
   }

   @Override
   public String toString() {
      // Output reads EssentialMessageData(id=..., author=..., ..., localId=...), and
      // StringBuilder.append prints a null field as null.
      StringBuilder builder = new StringBuilder("EssentialMessageData(id=");
      builder.append(this.id);
      builder.append(", author=");
      builder.append(this.author);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", received=");
      builder.append(this.received);
      builder.append(", created=");
      builder.append(this.created);
      builder.append(", content=");
      builder.append(this.content);
      builder.append(", metadata=");
      builder.append(this.metadata);
      builder.append(", sourceId=");
      builder.append(this.sourceId);
      builder.append(", localId=");
      return StringBuilderFactory.appendAndFinish(builder, this.localId, ')');
   }
}
