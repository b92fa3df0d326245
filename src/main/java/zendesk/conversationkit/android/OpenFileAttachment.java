/*
 * ConversationEvent asking for a local File to be opened for a given conversation. The file and
 * the id are null-checked in that order before storage, and both fields feed equality and hashing.
 */
package zendesk.conversationkit.android;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event when a file attachment should be opened
 *
 * @property file File for file which needs to be opened
 * @property conversationId String of conversationId that the file attachment relates to
 */
public final class OpenFileAttachment extends ConversationEvent {

    public final File file;

    public final String conversationId;

    public OpenFileAttachment(File file, String conversationId) {
        super();
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.file = file;
        this.conversationId = conversationId;
    }

    @Override
    public final String toString() {
        return "OpenFileAttachment(file=" + this.file + ", conversationId=" + this.conversationId + ')';
    }

    @Override
    public final int hashCode() {
        // File.hashCode works on the abstract pathname, not on the file's contents. The result is
        // then folded with the id hash as path hash * 31 + id hash.
        int result = this.file.hashCode();
        return result * 31 + this.conversationId.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OpenFileAttachment)) {
            return false;
        } else {
            OpenFileAttachment other = (OpenFileAttachment) o;
            // A differing file returns false before the conversation id is looked at.
            if (!Intrinsics.areEqual(this.file, other.file)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.conversationId, other.conversationId);
            }
        }
    }
}
