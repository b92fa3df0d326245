/*
 * A message content value serialized under the name "file", carrying text, alt text, media URL,
 * media type, media size and an attachment id. One constructor serves decoding: it takes a
 * seenMask and refuses to build an instance unless all six properties were read. The other builds
 * a value directly and passes MessageType.FILE to the MessageContent constructor. equals, hashCode
 * and toString all cover the same six properties in the same order.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;
import util.StringBuilderFactory;

import zendesk.conversationkit.android.model.MessageType;

@Serializable
@SerialName("file")
public final class FileMessage extends MessageContent {
   @NotNull
   public static final FileCompanion Companion = new FileCompanion();
   public final String altText;
   public final String attachmentId;
   public final long mediaSize;
   public final String mediaType;
   public final String mediaUrl;
   public final String text;

   /**
    * Takes a bitmask of the properties actually read. Unlike the other constructor, it calls
    * super() without a MessageType.
    */
   public FileMessage(int seenMask, String text, String altText, String mediaUrl, String mediaType, long mediaSize, String attachmentId) {
      super();
      // all six properties are required when decoding
      if (63 != (seenMask & 63)) {
         // 63 is six set bits. Example: a payload lacking only the sixth property gives 31, and 31
         // & 63 = 31, so the missing-field call is made with FileSerializer.descriptor and no
         // field is assigned.
         LocationMapper.throwMissingFieldException(seenMask, 63, FileSerializer.descriptor);
         throw null;
      } else {
         this.text = text;
         this.altText = altText;
         this.mediaUrl = mediaUrl;
         this.mediaType = mediaType;
         this.mediaSize = mediaSize;
         this.attachmentId = attachmentId;
      }
   }

   /**
    * Builds an instance directly, without checking any property.
    */
   public FileMessage(String text, String altText, String mediaUrl, String mediaType, long mediaSize, String attachmentId) {
      super(MessageType.FILE);
      this.text = text;
      this.altText = altText;
      this.mediaUrl = mediaUrl;
      this.mediaType = mediaType;
      this.mediaSize = mediaSize;
      this.attachmentId = attachmentId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FileMessage)) {
         return false;
      } else {
         FileMessage file = (FileMessage)other;
         if (!be.e_2.g(this.text, file.text)) {
            return false;
         } else if (!be.e_2.g(this.altText, file.altText)) {
            return false;
         } else if (!be.e_2.g(this.mediaUrl, file.mediaUrl)) {
            return false;
         } else if (!be.e_2.g(this.mediaType, file.mediaType)) {
            return false;
         } else if (this.mediaSize != file.mediaSize) {
            return false;
         } else {
            return be.e_2.g(this.attachmentId, file.attachmentId);
         }
      }
   }

   @Override
   public int hashCode() {
      // text is dereferenced directly, so a null text throws NullPointerException here.
      // attachmentId adds 0 when null, and its hash is added without a final multiply by 31.
      int hash = this.text.hashCode() * 31;
      int withAltText = StringBuilderFactory.mixStringHash(this.altText, hash, 31);
      int withMediaUrl = StringBuilderFactory.mixStringHash(this.mediaUrl, withAltText, 31);
      int withMediaType = StringBuilderFactory.mixStringHash(this.mediaType, withMediaUrl, 31);
      int withMediaSize = androidx.compose.ui.graphics.vector.e0_2.c(this.mediaSize, withMediaType, 31);
      String attachment = this.attachmentId;
      return withMediaSize + (attachment == null ? 0 : attachment.hashCode());
   }

   @Override
   public String toString() {
      // Output begins with File( rather than the class name.
      StringBuilder builder = new StringBuilder("File(text=");
      builder.append(this.text);
      builder.append(", altText=");
      builder.append(this.altText);
      builder.append(", mediaUrl=");
      builder.append(this.mediaUrl);
      builder.append(", mediaType=");
      builder.append(this.mediaType);
      builder.append(", mediaSize=");
      builder.append(this.mediaSize);
      builder.append(", attachmentId=");
      return StringBuilderFactory.appendAndFinish(builder, this.attachmentId, ')');
   }
}
