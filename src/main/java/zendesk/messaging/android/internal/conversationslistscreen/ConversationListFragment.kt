/*
 * Shows the conversations list in its host activity. Once the view exists, it reads a credentials
 * string from the arguments, initializes the Zendesk client, injects its fields through the
 * messaging component, and builds the view model. It then renders each emitted screen state into
 * the list view. A missing or unparsable credential, a failed initialization or a
 * non-DefaultMessaging result finishes the activity. Tapping a row commits a conversation fragment
 * built from the same credentials string.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cubostecnologia.zigcliente.R
import conversationscreen.ConversationFragmentFactory
import credentials.CredentialsParser
import dependencies.ConversationsListDependency
import javax.inject.Inject
import kotlinx.coroutines.launch
import listener.NavigationListener
import logging.Logger
import zendesk.messaging.android.internal.messagingscreen.MessagingNavigator
import app.messaging.model.MessagingTheme as ColorPalette
import zendesk.android.Zendesk as ZendeskClient
import zendesk.android.Failure
import zendesk.android.Success
import zendesk.messaging.android.internal.DefaultMessaging
import zendesk.messaging.android.internal.Screen
import zendesk.messaging.android.internal.ScreenTracker
import zendesk.messaging.android.internal.extension.initialize

internal class ConversationListFragment : Fragment(R.layout.zma_screen_conversations_list) {

    @Inject
    lateinit var conversationsListScreenViewModelFactory: ConversationsListViewModelFactory

    @Inject
    lateinit var conversationsListDependency: ConversationsListDependency

    @Inject
    lateinit var primaryPalette: ColorPalette

    @Inject
    lateinit var secondaryPalette: ColorPalette

    @Inject
    lateinit var messagingNavigator: MessagingNavigator

    /**
     * Null until onViewCreated looks it up, and rendering is skipped while it is null.
     */
    private var conversationsListView: ConversationsListScreenView? = null

    /**
     * Assigned only on the success path of setupDependencies, which must finish before
     * collectStateUpdates reads it.
     */
    private lateinit var conversationsListScreenViewModel: ConversationsListScreenViewModel

    private var navigationListener: NavigationListener? = null

    /**
     * Enabled from construction, so while it is registered every back press finishes the activity
     * instead of popping fragments.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeScreen()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the listener, the field stays null and only a warning is
        // logged.
        if (context is NavigationListener) {
            navigationListener = context
        } else {
            Logger.w("ConversationListFragment", "Hosting activity must implement the NavigationListener: $context")
        }
    }

    override fun onDetach() {
        super.onDetach()
        onBackPressedCallback.remove()
    }

    override fun onDestroy() {
        ScreenTracker.activeScreens.remove(Screen.CONVERSATIONS_LIST)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered with viewLifecycleOwner, so the dispatcher drops the callback when the view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        conversationsListView = view.findViewById(R.id.zma_conversations_list_screen)

        // Both steps run in order in one coroutine, so injection and view model creation finish
        // before collection starts; the coroutine is cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            setupDependencies()
            if (::conversationsListScreenViewModel.isInitialized) {
                collectStateUpdates()
            }
        }
    }

    private suspend fun setupDependencies() {
        val context = requireContext()
        val bundle = arguments

        // Each early exit finishes the activity and leaves the view model unassigned.
        if (bundle == null) {
            closeScreen()
            return
        }

        val credentialsString = bundle
            .getString("ConversationListFragment.ARG_CREDENTIALS") ?: run {
            closeScreen()
            return
        }

        val credentials = CredentialsParser.parse(credentialsString) ?: run {
            closeScreen()
            return
        }

        when (val result = ZendeskClient.initialize(context, credentials)) {
            is Failure -> closeScreen()
            is Success -> {
                when (val messaging = result.value) {
                    !is DefaultMessaging -> closeScreen()
                    else -> {
                        // Injection fills the @Inject fields, including the factory used on the
                        // next statement, and requires the host activity to be an
                        // AppCompatActivity.
                        messaging.messagingComponent.conversationsListScreenComponentFactory()
                            .create(requireActivity() as AppCompatActivity)
                            .inject(this@ConversationListFragment)
                        // The provider is scoped to this fragment's ViewModelStore, so it returns
                        // the existing instance while that store survives.
                        conversationsListScreenViewModel = ViewModelProvider(
                            this@ConversationListFragment,
                            conversationsListScreenViewModelFactory
                        ).get(ConversationsListScreenViewModel::class.java)
                    }
                }
            }
        }
    }

    private suspend fun collectStateUpdates() {
        // Suspends for as long as the view lives, and every state renders again with
        // openConversation as the row callback.
        conversationsListScreenViewModel.state.collect { screenState ->
            conversationsListView?.render(screenState, ::openConversation)
        }
    }

    private fun openConversation(conversationId: String) {
        Logger.d("ConversationListFragment", "openConversation: $conversationId")
        // Nothing is opened if the credentials argument is absent.
        arguments?.getString("ConversationListFragment.ARG_CREDENTIALS")?.let {
            messagingNavigator.commitFragment(
                fragment = ConversationFragmentFactory.create(it, conversationId, null),
                tag = "ConversationFragment"
            )
        }
    }

    fun closeScreen() {
        Logger.d("ConversationListFragment", "closeScreen")
        // This does nothing when the fragment is not attached, because activity is then null.
        activity?.finish()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
