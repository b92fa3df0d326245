/*
 * Immutable description of one attachment: its id, an optional size, a file name, a content type
 * and a content URL. Equality and hashing cover all five fields, so two attachments with the same
 * id but different URLs are not equal.
 */
package app.guide;

import kotlin.jvm.internal.Intrinsics;

public final class GuideAttachment {

    public final long attachmentId;

    /**
     * Boxed so that an unknown size can be null. equals uses areEqual, which treats two nulls as
     * equal.
     */
    public final Long size;

    public final String fileName;

    public final String contentType;

    public final String contentUrl;

    public GuideAttachment(
        long attachmentId,
        Long size,
        String fileName,
        String contentType,
        String contentUrl
    ) {
this.attachmentId = attachmentId;
        this.size = size;
        this.fileName = fileName;
        this.contentType = contentType;
        this.contentUrl = contentUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuideAttachment)) return false;
        GuideAttachment that = (GuideAttachment) other;
        if (this.attachmentId != that.attachmentId) return false;
        if (!Intrinsics.areEqual(this.size, that.size)) return false;
        if (!Intrinsics.areEqual(this.fileName, that.fileName)) return false;
        if (!Intrinsics.areEqual(this.contentType, that.contentType)) return false;
        if (!Intrinsics.areEqual(this.contentUrl, that.contentUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
      // Only size has a null guard here. The id enters through Long.hashCode, which XORs the upper
      // 32 bits into the lower 32, so an id of 5 contributes 5.
      int
result = Long.hashCode(this.attachmentId);        result = 31 * result + (this.size == null ? 0 : this.size.hashCode());
        result = 31 * result + this.fileName.hashCode();
        result = 31 * result + this.contentType.hashCode();
        result = 31 * result + this.contentUrl.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("GuideAttachment(id=").append(this.attachmentId).append(", size=").append(this.size).append(", fileName=").append(this.fileName).append(", contentType=").append(this.contentType).append(", contentUrl=").append(this.contentUrl).append(')').toString();
    }
}
