/*
 * The messaging screen: hosts the conversation screen (ConversationFragment) for the user's
 * default conversation.
 */
package zendesk.messaging.android.internal.messagingscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

class MessagingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = CONTAINER_ID
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(CONTAINER_ID, ConversationFragment()).commitNow()
        }
    }

    companion object {
        private const val CONTAINER_ID = 0x7f0b0001

        /** Opens the conversation screen. */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MessagingActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
