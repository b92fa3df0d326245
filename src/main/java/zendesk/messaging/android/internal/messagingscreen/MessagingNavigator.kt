/*
 * Shows the messaging screens' fragments in the host activity's container (zma_fragment_container):
 * each replaces the one shown and goes on the back stack under its tag. A conversation screen
 * already on the stack is popped first, so only one stands there.
 */
package zendesk.messaging.android.internal.messagingscreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cubostecnologia.zigcliente.R

class MessagingNavigator(private val fragmentManager: FragmentManager) {
    fun commitFragment(fragment: Fragment, tag: String) {
        if (tag == "ConversationFragment" && fragmentManager.findFragmentByTag(tag) != null) {
            fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.zma_fragment_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}
