/*
 * Turns DownloadManager broadcasts into attachment events: the download's row is queried by id,
 * its status and title are read, message and conversation ids are parsed from the title, and a
 * success or failure event is sent on a channel exposed as eventFlow.
 */
package zendesk.conversationkit.android.internal.attachments

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.attachment.DownloadAttachmentFailed
import app.attachment.DownloadAttachmentSuccess
import com.quanerex.android.device.sdk.utils.ObjectMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import zendesk.conversationkit.android.internal.AttachmentEvent

/**
 * A broadcast receiver that handles download broadcasts of [DownloadManager]
 *
 * The receiver returns an event based on the download status, either [DownloadAttachmentSuccess] or
 * [DownloadAttachmentFailed]
 *
 * @see AttachmentsDownloadReceiver.eventFlow
 */
internal class AttachmentsDownloadReceiver(private val coroutineScope: CoroutineScope) : BroadcastReceiver() {

    /**
     * Created with default capacity, so each send suspends until eventFlow's collector takes the
     * event; that is why onReceive launches its sends instead of sending inline.
     */
    private val eventChannel = Channel<AttachmentEvent>()

    /**
     * Returns a flow of the events sent for received broadcasts
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Reassigned from the context on every broadcast; reading it before the first onReceive
     * throws, since it is lateinit.
     */
    lateinit var downloadManager: DownloadManager

    var isRegistered = false

    override fun onReceive(context: Context, intent: Intent?) {
        downloadManager = context.getSystemService(DownloadManager::class.java)
        intent?.let {
            // Defaults to -1 when the extra is absent; an event is emitted only if the query
            // returns a row.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use {
                if (it.moveToFirst()) {
                    val status = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    val fileName = it.getString(it.getColumnIndex(DownloadManager.COLUMN_TITLE))
                    it.close()

                    // Title is expected as name_messageId_conversationId.ext, e.g. photo_m1_c2.png
                    // gives messageId m1 and conversationId c2.
                    val messageId = fileName.substringBeforeLast("_").substringAfterLast("_")
                    val conversationId = fileName.substringAfterLast("_").substringBeforeLast(".")

                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        // If no file is returned, no event is sent at all, not even a failure.
                        val file = ObjectMap.getDownloadedFile(context, fileName)
                        file?.let {
                            coroutineScope.launch {
                                eventChannel.send(
                                    AttachmentEvent(
                                        DownloadAttachmentSuccess(
                                            file,
                                            fileName.toSafeFileName(),
                                            messageId,
                                            conversationId
                                        )
                                    )
                                )
                            }
                        }
                    } else {
                        // Any other status, such as failed or paused, is reported as a failure.
                        coroutineScope.launch {
                            eventChannel.send(
                                AttachmentEvent(
                                    DownloadAttachmentFailed(
                                        fileName.toSafeFileName(),
                                        messageId,
                                        conversationId
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the last two underscore parts and keeps the extension, so photo_m1_c2.png becomes
     * photo.png, while a_b_m1_c2.png becomes a_b.png.
     */
    private fun String.toSafeFileName() = substringBeforeLast("_").substringBeforeLast("_") + "." + substringAfterLast(".")
}
