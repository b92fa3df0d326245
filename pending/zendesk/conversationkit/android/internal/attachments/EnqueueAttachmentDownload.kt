/*
 * After a fixed delay, checks one download's status and, if it is neither successful nor still
 * running, removes it and sends a failure event on the downloader's channel.
 */
package zendesk.conversationkit.android.internal.attachments

import android.app.DownloadManager
import app.attachment.DownloadAttachmentFailed
import kotlinx.coroutines.delay
import zendesk.conversationkit.android.internal.AttachmentEvent

internal suspend fun AttachmentDownloader.enqueueAttachmentDownload(
    downloadId: Long,
    fileName: String,
    messageId: String,
    conversationId: String
) {
    delay(AttachmentDownloader.delayMillis)
    downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use {
        if (it.moveToFirst()) {
            val status = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))
            it.close()
            // Pending or paused counts as failed too; if the query finds no row, nothing is sent.
            if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_RUNNING) {
                downloadManager.remove(downloadId)
                channel.send(AttachmentEvent(DownloadAttachmentFailed(fileName, messageId, conversationId)))
            }
        }
    }
}
