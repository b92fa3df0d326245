/*
 * The messaging screen: hosts the conversation screen (ConversationFragment) for the user's
 * default conversation, or the conversations list (ConversationListFragment) when opened with
 * credentials.
 */
package zendesk.messaging.android.internal.messagingscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import listener.NavigationListener
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

class MessagingActivity : AppCompatActivity(), NavigationListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = CONTAINER_ID
        setContentView(container)
        if (savedInstanceState == null) {
            val credentials = intent.getStringExtra(EXTRA_CREDENTIALS)
            val fragment = if (credentials == null) ConversationFragment() else ConversationListFragment().apply {
                arguments = bundleOf("ConversationListFragment.ARG_CREDENTIALS" to credentials)
            }
            supportFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment).commitNow()
        }
    }

    companion object {
        private val CONTAINER_ID = com.cubostecnologia.zigcliente.R.id.zma_fragment_container
        private const val EXTRA_CREDENTIALS = "credentials"

        /** Opens the conversation screen. */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MessagingActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the conversations list of the SDK initialized with credentials (the channel key). */
        @JvmStatic
        fun startConversationsList(context: Context, credentials: String) {
            val intent = Intent(context, MessagingActivity::class.java).putExtra(EXTRA_CREDENTIALS, credentials)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
