/*
 * Holds the outcome of a successful attachment download: the local File, plus the file name,
 * message id and conversation id it belongs to. Instances are immutable values whose equals,
 * hashCode and toString cover all four fields in declaration order.
 */
package app.attachment;

import com.google.firebase.crashlytics.internal.common.f_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import support.DataClassSupport;

public final class DownloadAttachmentSuccess extends f_2 {
    public final File file;
    public final String fileName;
    public final String messageId;
    public final String conversationId;

    public DownloadAttachmentSuccess(File file, String fileName, String messageId, String conversationId) {
        // Every field is required, because hashCode dereferences each one without a null guard.
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.file = file;
        this.fileName = fileName;
        this.messageId = messageId;
        this.conversationId = conversationId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadAttachmentSuccess)) {
            return false;
        }
        DownloadAttachmentSuccess downloadAttachmentSuccess = (DownloadAttachmentSuccess) obj;
        // Files compare through File.equals, so two distinct File objects with the same abstract
        // path count as equal here.
        return Intrinsics.areEqual(this.file, downloadAttachmentSuccess.file) && Intrinsics.areEqual(this.fileName, downloadAttachmentSuccess.fileName) && Intrinsics.areEqual(this.messageId, downloadAttachmentSuccess.messageId) && Intrinsics.areEqual(this.conversationId, downloadAttachmentSuccess.conversationId);
    }

    public int hashCode() {
        // Chains the four hashes with multiplier 31, starting from file and adding conversationId
        // last; these are the same fields equals checks.
        return this.conversationId.hashCode() + DataClassSupport.addHash(this.messageId, DataClassSupport.addHash(this.fileName, this.file.hashCode() * 31, 31), 31);
    }

    public String toString() {
        StringBuilder l = new StringBuilder("DownloadAttachmentSuccess(file=");
        l.append(this.file);
        l.append(", fileName=");
        l.append(this.fileName);
        l.append(", messageId=");
        l.append(this.messageId);
        l.append(", conversationId=");
        return DataClassSupport.appendAndClose(l, this.conversationId, ')');
    }
}
