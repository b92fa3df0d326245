/*
 * ConversationEvent requesting that a url be shown in a web view at a given MessageActionSize for
 * one conversation. The url, size and id are each null-checked before any of them is stored, and
 * all three take part in equality and hashing.
 */
package zendesk.conversationkit.android;

import kotlin.jvm.internal.Intrinsics;
import zendesk.conversationkit.android.model.MessageActionSize;

/**
 * Event when a url action should be opened in a webview
 *
 * @property url The url to open.
 * @property size The size to open the url in.
 * @property conversationId The conversationId that the message action relates to.
 */
public final class OpenWebViewMessageReceived extends ConversationEvent {

    public final String url;

    public final MessageActionSize size;

    public final String conversationId;

    public OpenWebViewMessageReceived(String url, MessageActionSize size, String conversationId) {
        super();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.url = url;
        this.size = size;
        this.conversationId = conversationId;
    }

    @Override
    public final String toString() {
        return "OpenWebViewMessageReceived(url=" + this.url + ", size=" + this.size + ", conversationId=" + this.conversationId + ')';
    }

    @Override
    public final int hashCode() {
        // Folds three hashes in field order. For example, a url hash of 1, a size hash of 2 and an
        // id hash of 3 give (1 * 31 + 2) * 31 + 3 = 33 * 31 + 3 = 1026.
        int result = this.url.hashCode();
        result = result * 31 + this.size.hashCode();
        return result * 31 + this.conversationId.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OpenWebViewMessageReceived)) {
            return false;
        } else {
            OpenWebViewMessageReceived other = (OpenWebViewMessageReceived) o;
            if (!Intrinsics.areEqual(this.url, other.url)) {
                return false;
            } else if (this.size != other.size) {
                return false;
            } else {
                return Intrinsics.areEqual(this.conversationId, other.conversationId);
            }
        }
    }
}
