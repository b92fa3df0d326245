/*
 * Holds the outcome of a failed attachment download as an immutable value identified by file name,
 * message id and conversation id. Its equals, hashCode and toString all work over those three
 * fields in that order.
 */
package app.attachment;

import com.google.firebase.crashlytics.internal.common.f_2;

import kotlin.jvm.internal.Intrinsics;

import validation.ParameterChecks;

import support.DataClassSupport;

public final class DownloadAttachmentFailed extends f_2 {
    public final String fileName;
    public final String messageId;
    public final String conversationId;

    public DownloadAttachmentFailed(String fileName, String messageId, String conversationId) {
        // hashCode dereferences all three fields, so each must be non-null; the check receives
        // each value paired with its parameter name.
        ParameterChecks.checkNotNullParameters(fileName, "fileName", messageId, "messageId", conversationId, "conversationId");
        this.fileName = fileName;
        this.messageId = messageId;
        this.conversationId = conversationId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadAttachmentFailed)) {
            return false;
        }
        DownloadAttachmentFailed downloadAttachmentFailed = (DownloadAttachmentFailed) obj;
        return Intrinsics.areEqual(this.fileName, downloadAttachmentFailed.fileName) && Intrinsics.areEqual(this.messageId, downloadAttachmentFailed.messageId) && Intrinsics.areEqual(this.conversationId, downloadAttachmentFailed.conversationId);
    }

    public int hashCode() {
        // Folds in fileName, then messageId, then conversationId with multiplier 31; these are the
        // same fields equals compares, so equal instances get equal hashes.
        return this.conversationId.hashCode() + DataClassSupport.addHash(this.messageId, this.fileName.hashCode() * 31, 31);
    }

    public String toString() {
        StringBuilder l = new StringBuilder("DownloadAttachmentFailed(fileName=");
        l.append(this.fileName);
        l.append(", messageId=");
        l.append(this.messageId);
        l.append(", conversationId=");
        return DataClassSupport.appendAndClose(l, this.conversationId, ')');
    }
}
