/*
 * The errors the SDK's entry points fail with: a channel key that doesn't decode, a call before
 * initialize succeeded, and a channel whose messaging is switched off.
 */
package zendesk.android.internal

sealed class ZendeskError(message: String) : Throwable(message) {
    object InvalidChannelKey : ZendeskError("Invalid channel key") {
        private fun readResolve(): Any = InvalidChannelKey
    }

    object NotInitialized : ZendeskError("Zendesk is not initialized") {
        private fun readResolve(): Any = NotInitialized
    }

    object SdkNotEnabled : ZendeskError("Messaging is not enabled for this channel") {
        private fun readResolve(): Any = SdkNotEnabled
    }
}
