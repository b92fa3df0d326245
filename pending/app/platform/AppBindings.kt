/*
 * Implements several library and SDK callback interfaces with one class that holds no state, and
 * keeps standalone helpers in its companion. The helpers check ConversationField values and return
 * an error message or null, parse dotted version text, and turn a content URI into an UploadFile.
 * The overrides return fixed dispatchers or constant results, or rethrow.
 */
package app.platform

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.datastore.core.CorruptionException
import androidx.window.core.VerificationMode
import app.conversation.ConversationField
import app.logging.LogSettings
import app.messaging.model.UploadFile
import app.verification.VerificationLogger
import coil.util.o_2
import coroutines.internal.MainDispatcherHolder
import coroutines.scheduling.SchedulerDispatcher
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.q0_2
import kotlinx.coroutines.z1_2
import lifecycle.state.SavedStateController
import lifecycle.state.SavedStateOwner
import zendesk.android.messaging.UrlSource
import zendesk.conversationkit.android.a_2
import zendesk.conversationkit.android.d0
import zendesk.conversationkit.android.internal.b1_2
import zendesk.conversationkit.android.internal.t0_2
import zendesk.conversationkit.android.internal.u0_2
import zendesk.core.ui.android.internal.model.MessageActionSize
import zendesk.messaging.android.internal.conversationscreen.conversationextension.e_2
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.d_2
import androidx.window.core.j_2
import androidx.window.core.i_2

class AppBindings : o_2,
    androidx.datastore.core.b_2,
    b1_2,
    u0_2,
    zendesk.messaging.android.internal.t_2,
    e_2,
    d_2,
    zendesk.messaging.android.internal.conversationslistscreen.j_2 {

    /**
     * The six named instances are distinct objects rather than one shared singleton, though with
     * no fields they behave the same.
     */
    companion object {
        /**
         * Starts null and is a plain var that any caller can replace, so readers must handle the
         * unset case.
         */
        var lorlaVex: a_2? = null
        val coilInstance = AppBindings()
        val dataStoreInstance = AppBindings()
        val conversationInstance = AppBindings()
        val urlSourceInstance = AppBindings()
        val guideInstance = AppBindings()
        val listsInstance = AppBindings()

        // Validate the value provided for this conversation field.
        fun validateFieldValue(
            field: ConversationField
        ): String? {
            val value = field.value
            val type = field.type
            val fieldName = field.name

            // Order matters: a non-String fails first, then the exact empty string, and any other
            // String passes; so 42 gives the type message, "" gives the empty message and " "
            // gives null.
            return when (value) {
                // The three placeholders take the field name, a value derived from String::class,
                // then the field's declared type.
                !is String -> String.format(
                    "The value provided for the Conversation Field: %s is not correct. Expected value of type %s for a field of type %s.",
                    fieldName,
                    String::class.c(),
                    type
                )

                "" -> String.format("Conversation Field: %s value can not be empty", fieldName)
                else -> null
            }
        }

        // Validate the regex match provided for this conversation field.
        fun validateFieldRegex(
            field: ConversationField
        ): String? {
            val value = field.value
            val type = field.type
            val fieldName = field.name
            val match = field.regex
            // A null regex skips the check and returns null; otherwise a new Regex is compiled on
            // every call.
            return when {
                // The value is matched through toString, so non-String values are tested by their
                // text form.
                match != null && !Regex(match).d(value.toString()) -> String.format(
                    "The value provided for the Conversation Field: %s is not correct. Expected value did not pass the regular expression validation for a field of type %s",
                    fieldName,
                    type
                )

                else -> null
            }
        }

        /**
         * For "2.10.3-beta" this yields j_2("beta", 2, 10, 3); "2.10" returns null because minor
         * and patch are both required.
         */
        fun parseVersion(version: String?): j_2? {
            if (version.isNullOrBlank()) {
                return null
            }

            val filePattern = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?")
            val matcher = filePattern.matcher(version)

            // matches() needs the whole string, so "v1.2.3" fails; after a match, groups 1 to 3
            // always exist and a missing suffix becomes "".
            return if (matcher.matches()) {
                matcher.group(1)?.let { major ->
                    matcher.group(2)?.let { minor ->
                        matcher.group(3)?.let { patch ->
                            val preRelease = matcher.group(4)
                            // Each part goes through toInt, so a number above Int.MAX_VALUE throws
                            // NumberFormatException instead of returning null.
                            j_2(
                                preRelease ?: "",
                                major.toInt(),
                                minor.toInt(),
                                patch.toInt()
                            )
                        }
                    }
                }
            } else {
                null
            }
        }

        fun wrapOwner(owner: SavedStateOwner): SavedStateController {
            return SavedStateController(owner)
        }

        /**
         * Passes the caller's two arguments with VerificationLogger.DEFAULT appended.
         */
        fun createVerifier(enabled: Any, mode: VerificationMode): i_2 {
            return i_2(enabled, mode, VerificationLogger.DEFAULT)
        }

        /**
         * Starts from size 0 and an empty name and MIME type, and any value that cannot be read
         * keeps that default in the result.
         */
        fun getFileInfo(context: Context, uri: Uri): UploadFile {
            var fileSize: Long = 0
            var fileName = ""
            var mimeType = ""

            val attachmentPath = context.contentResolver

            val cursor: Cursor? = attachmentPath?.query(uri, null, null, null, null)

            val hasRow = cursor?.moveToFirst() == true

            cursor?.apply {
                try {
                    if (hasRow) {
                        getColumnIndex(OpenableColumns.DISPLAY_NAME).let {
                            // orEmpty turns a null display name into an empty string.
                            if (it >= 0) fileName = getString(it).orEmpty()
                        }
                        getColumnIndex(OpenableColumns.SIZE).let {
                            if (it >= 0) fileSize = getLong(it)
                        }
                    }
                } finally {
                    close()
                }
            }

            // The extension is lowercased before lookup, so "photo.JPG" is looked up as "jpg" and
            // maps to "image/jpeg".
            val fileExtension: String =
                MimeTypeMap.getFileExtensionFromUrl(fileName).lowercase(Locale.ROOT)
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)?.apply {
                mimeType = lowercase(Locale.ROOT)
            }.orEmpty()

            return UploadFile(fileSize, uri.toString(), fileName, mimeType)
        }
    }

    override fun c(): z1_2 {
        q0_2.a
        return MainDispatcherHolder.dispatcher
    }

    override fun d(): SchedulerDispatcher {
        q0_2.a
        return SchedulerDispatcher.INSTANCE
    }

    override fun e(uri: String, size: MessageActionSize) {
        UrlSource.c
    }

    override fun log(message: String) {
        LogSettings.level
    }

    /**
     * Completes at once with d0(Unit), ignoring requestResult.
     */
    override suspend fun f(requestResult: t0_2) = d0(Unit)

    override fun b() {}

    /**
     * Rethrows the exception unchanged, so this handler never produces a value.
     */
    override fun a(ex: CorruptionException): Any {
        throw ex
    }
}
