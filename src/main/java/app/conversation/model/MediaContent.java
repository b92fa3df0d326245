/*
 * An image a message carries: its caption text and alt text, the image's url (and, while the
 * user's own image uploads, its local uri), media type and size in bytes.
 */
package app.conversation.model;

import java.util.Objects;

import zendesk.conversationkit.android.model.MessageType;

public final class MediaContent extends MessageContent {
    public final String text;
    public final String altText;
    public final String mediaUrl;
    public final String localUri;
    public final String mediaType;
    public final long mediaSize;

    public MediaContent(String text, String altText, String mediaUrl, String localUri, String mediaType, long mediaSize) {
        super(MessageType.IMAGE);
        this.text = text;
        this.altText = altText;
        this.mediaUrl = mediaUrl;
        this.localUri = localUri;
        this.mediaType = mediaType;
        this.mediaSize = mediaSize;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaContent)) {
            return false;
        }
        MediaContent o = (MediaContent) other;
        return Objects.equals(text, o.text) && Objects.equals(altText, o.altText) && Objects.equals(mediaUrl, o.mediaUrl)
                && Objects.equals(localUri, o.localUri) && Objects.equals(mediaType, o.mediaType) && mediaSize == o.mediaSize;
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, altText, mediaUrl, localUri, mediaType, mediaSize);
    }

    @Override
    public String toString() {
        return "Image(text=" + text + ", mediaUrl=" + mediaUrl + ", mediaType=" + mediaType + ", mediaSize=" + mediaSize + ")";
    }
}
