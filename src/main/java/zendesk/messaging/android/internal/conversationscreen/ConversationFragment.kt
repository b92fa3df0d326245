/*
 * The conversation screen in its host activity: shows the user's default conversation (the one the
 * start loaded, else it loads it) in a ConversationScreenView and keeps it current; the composer
 * sends through the view model, a postback button sends its action, a form sends its reply; a link
 * or file opens in the system's viewer, a web-view button in the conversation extension, an image
 * in the image viewer; while the conversation is queued the message log's wait-time banner shows
 * its place in the queue; the connection banner and the typing row follow the realtime channel; a
 * failure (loading, sending) shows in the message log's failure banner.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.brasara.BrasaRaBuilder
import app.brasara.BrasaRaRendering
import app.brasara.BrasaRaState
import app.conversation.model.Conversation
import app.conversation.model.ResponseTime
import app.waittime.ClearedType
import app.waittime.QueuedType
import app.waittime.WaitTimeBannerHolder
import app.waittime.WaitTimeBannerState
import app.waittime.WaitTimeBannerStateHolder
import app.messaging.model.MessagingTheme
import conversationheader.ConversationHeaderRendering
import conversationheader.ConversationHeaderRenderingBuilder
import conversationheader.ConversationHeaderState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import zendesk.android.Zendesk
import zendesk.ui.android.common.buttonbanner.ButtonBannerRendering
import zendesk.ui.android.common.buttonbanner.ButtonBannerState
import zendesk.ui.android.common.buttonbanner.ButtonBannerViewType
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionActivity
import zendesk.ui.android.conversation.composer.MessageComposerView

class ConversationFragment : Fragment() {
    lateinit var viewModel: ConversationScreenViewModel
    var screenView: ConversationScreenView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ConversationScreenView(requireContext())
        screenView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val screen = view as ConversationScreenView
        viewModel = ViewModelProvider(this, ConversationScreenViewModel.Factory(Zendesk.instance.lorlaVex))[ConversationScreenViewModel::class.java]
        val theme = themeOf(screen)
        screen.composerView.b(unary { rendering ->
            val current = rendering as al.d_2
            al.d_2(unary { text -> viewModel.send(text as String) }, current.b, current.c, "", true, theme.primaryColor, current.g)
        })
        screen.messageLogView.onLoadMore = nullary { viewModel.onLoadMore() }
        screen.messageLogView.onPostback = unary { actionId -> viewModel.postback(actionId as String) }
        screen.messageLogView.onReply = unary { text -> viewModel.send(text as String) }
        screen.messageLogView.onUriClicked = unary { uri -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri as String))) }
        screen.messageLogView.onWebViewClicked = unary { uri -> ConversationExtensionActivity.start(requireActivity(), uri as String, null) }
        screen.messageLogView.onImageClicked = unary { uri -> ImageViewerActivity.start(requireActivity(), uri as String, viewModel.state.value.title) }
        screen.messageLogView.onFormSent = object : util.functions.BinaryFunction<Any?, Any?, Any?> {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(fields: Any?, quotedMessageId: Any?): Any? = viewModel.sendForm(fields as Map<String, String>, quotedMessageId as String)
        }
        screen.headerView.b(unary {
            val builder = ConversationHeaderRenderingBuilder()
            builder.renderer = nullary { requireActivity().finish() }
            builder.state = ConversationHeaderState(viewModel.state.value.title, null, null, theme.onPrimaryColor, theme.primaryColor, theme.primaryColor, null)
            ConversationHeaderRendering(builder)
        })
        arguments?.getString(ARG_CONVERSATION_ID)?.let { viewModel.open(it) } ?: viewModel.show(shownConversation)
        viewModel.loadWaitTime()
        render(screen, theme)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest { render(screen, theme) }
        }
    }

    private fun render(screen: ConversationScreenView, theme: MessagingTheme) {
        val state = viewModel.state.value
        screen.headerView.b(unary { rendering ->
            val current = rendering as ConversationHeaderRendering
            val builder = ConversationHeaderRenderingBuilder()
            builder.renderer = current.renderer
            builder.state = ConversationHeaderState.copyWithDefaults(current.state, state.title, null, null, null, null, null, null, 126)
            ConversationHeaderRendering(builder)
        })
        screen.connectionBannerView.render(unary { rendering ->
            val builder = BrasaRaBuilder()
            builder.messages = (rendering as BrasaRaRendering).messages
            builder.showRetry = false
            builder.state = BrasaRaState(state.connection, theme.onDangerColor, theme.dangerColor, theme.successColor)
            BrasaRaRendering(builder)
        })
        screen.messageLogView.render(listOfNotNull(loadMore.takeIf { state.hasPrevious }) + ConversationScreenViewModel.entriesOf(state.messages) +
            listOfNotNull(state.typing?.let { app.messaging.model.TypingIndicatorContainer(it) }), theme)
        val wait = state.waitTime
        val type = if (wait == null || wait.queuePosition <= 0) ClearedType.INSTANCE
            else QueuedType(wait.responseTime != null, wait.responseTime ?: ResponseTime(0, 0), true, wait.queuePosition, wait.lowestQueuePosition)
        screen.messageLogView.waitTimeBanner.b(unary { WaitTimeBannerHolder(WaitTimeBannerStateHolder().also { it.state = WaitTimeBannerState(type, theme.onBackgroundColor, theme.primaryColor) }) })
        if (state.failure != shownFailure) {
            shownFailure = state.failure
            state.failure?.let { failure ->
                screen.messageLogView.L.b(unary { rendering ->
                    val builder = (rendering as ButtonBannerRendering).toBuilder()
                    builder.state = ButtonBannerState(ButtonBannerViewType.FAILED_BANNER, failure, true, theme.onDangerColor, theme.onDangerColor, theme.dangerColor, null, null, false)
                    ButtonBannerRendering(builder)
                })
            }
        }
    }

    /** The failure the banner last showed (a new one shows it again). */
    private var shownFailure: String? = null

    /** The "load more" cell atop the message log while older messages wait (one item, so re-renders keep its row). */
    private val loadMore = app.messaging.model.LoadMoreItem(zendesk.messaging.android.internal.model.LoadMoreStatus.LOADING)

    private fun themeOf(screen: ConversationScreenView): MessagingTheme {
        val context = screen.context
        fun color(id: Int) = context.getColor(id)
        return MessagingTheme(
            color(com.cubostecnologia.zigcliente.R.color.zma_color_primary), color(com.cubostecnologia.zigcliente.R.color.zma_color_on_primary),
            color(com.cubostecnologia.zigcliente.R.color.zma_color_message), color(com.cubostecnologia.zigcliente.R.color.zma_color_on_message),
            color(com.cubostecnologia.zigcliente.R.color.zma_color_action), color(com.cubostecnologia.zigcliente.R.color.zma_color_on_action),
            color(com.cubostecnologia.zigcliente.R.color.zma_color_inbound_message), color(com.cubostecnologia.zigcliente.R.color.zma_color_system_message),
            color(com.cubostecnologia.zigcliente.R.color.zma_color_background), color(com.cubostecnologia.zigcliente.R.color.zma_color_on_background),
            color(com.cubostecnologia.zigcliente.R.color.zma_color_elevated), color(com.cubostecnologia.zigcliente.R.color.zma_color_notify),
            color(com.cubostecnologia.zigcliente.R.color.zma_color_success), color(com.cubostecnologia.zigcliente.R.color.zma_color_danger),
            color(com.cubostecnologia.zigcliente.R.color.zma_color_on_danger), color(com.cubostecnologia.zigcliente.R.color.zma_color_disabled),
            color(com.cubostecnologia.zigcliente.R.color.zma_color_icon_color_default), color(com.cubostecnologia.zigcliente.R.color.zma_color_action_background),
            color(com.cubostecnologia.zigcliente.R.color.zma_color_on_action_background),
        )
    }

    private fun unary(body: (Any?) -> Any?) = object : util.functions.UnaryFunction<Any?, Any?> {
        override fun invoke(p1: Any?): Any? = body(p1)
    }

    private fun nullary(body: () -> Any?) = object : util.functions.NullaryFunction<Any?> {
        override fun invoke(): Any? = body()
    }

    companion object {
        /** The conversation the start loaded before opening the screen (null: the screen loads it). */
        @JvmField
        var shownConversation: Conversation? = null

        /** The argument naming the conversation to show (else the start's or the default one). */
        const val ARG_CONVERSATION_ID = "ConversationFragment.ARG_CONVERSATION_ID"
    }
}
