/*
 * The messaging instance the screens work with: the SDK's main object, and the component that
 * fills a screen's injected fields from it. The conversations list screen's component gives the
 * list its view model factory (on the conversation kit), the channel's messaging settings, the
 * colour palettes and the navigator of its host activity.
 */
package zendesk.messaging.android.internal

import androidx.appcompat.app.AppCompatActivity
import app.messaging.model.MessagingTheme
import dependencies.ConversationsListDependency
import dispatchers.DispatcherProvider
import zendesk.android.Zendesk
import zendesk.messaging.android.internal.analytics.AnalyticsReporter
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListViewModelFactory
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationsListService
import zendesk.messaging.android.internal.messagingscreen.MessagingNavigator

class DefaultMessaging(val zendesk: Zendesk) {
    val messagingComponent = MessagingComponent(zendesk)
}

class MessagingComponent(private val zendesk: Zendesk) {
    internal fun conversationsListScreenComponentFactory() = ConversationsListScreenComponent.Factory(zendesk)
}

internal class ConversationsListScreenComponent(private val zendesk: Zendesk, private val activity: AppCompatActivity) {
    /** Fills the list screen's injected fields. */
    fun inject(fragment: ConversationListFragment) {
        val settings = zendesk.messagingSettings
        fragment.conversationsListDependency = ConversationsListDependency(settings.title, settings.description, settings.logoUrl)
        fragment.conversationsListScreenViewModelFactory = ConversationsListViewModelFactory(
            fragment.conversationsListDependency, zendesk.lorlaVex, ConversationsListService(zendesk.lorlaVex),
            DispatcherProvider(), AnalyticsReporter(), activity,
        )
        fragment.primaryPalette = MessagingTheme.DEFAULT
        fragment.secondaryPalette = MessagingTheme.DEFAULT
        fragment.messagingNavigator = MessagingNavigator(activity.supportFragmentManager)
    }

    class Factory(private val zendesk: Zendesk) {
        fun create(activity: AppCompatActivity) = ConversationsListScreenComponent(zendesk, activity)
    }
}
