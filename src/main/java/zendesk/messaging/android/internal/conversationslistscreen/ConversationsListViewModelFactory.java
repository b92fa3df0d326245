/*
 * Supplies the conversations list screen's view model through the AndroidX saved-state factory,
 * which passes create a SavedStateHandle tied to the activity's saved state. The constructor keeps
 * its services in final fields. Every ConversationsListScreenViewModel this factory builds gets
 * those services together with that handle.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dependencies.ConversationsListDependency;
import dispatchers.DispatcherProvider;
import zendesk.conversationkit.android.LorlaVex;
import zendesk.messaging.android.internal.MessagingSettingsProvider;
import zendesk.messaging.android.internal.analytics.AnalyticsReporter;
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationsListService;

public final class ConversationsListViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final AnalyticsReporter analytics;
    public final LorlaVex lorlaVex;
    public final ConversationsListService conversationHandler;
    public final ConversationsListDependency conversationsRepository;
    public final DispatcherProvider dispatcher;
    /**
     * Taken from the shared MessagingSettingsProvider.INSTANCE when the factory is built, not from
     * a constructor argument.
     */
    public final MessagingSettingsProvider settings = MessagingSettingsProvider.INSTANCE;

    public ConversationsListViewModelFactory(ConversationsListDependency conversationsListDependency, LorlaVex lorlaVex, ConversationsListService conversationsListService, DispatcherProvider dispatcherProvider, AnalyticsReporter analytics, AppCompatActivity appCompatActivity) {
        // The activity acts as the saved-state owner, and null means no default arguments are put
        // into the handle.
        super(appCompatActivity, null);
        this.conversationsRepository = conversationsListDependency;
        this.lorlaVex = lorlaVex;
        this.conversationHandler = conversationsListService;
        this.dispatcher = dispatcherProvider;
        this.analytics = analytics;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        return new ConversationsListScreenViewModel(this.conversationsRepository, this.lorlaVex, handle, this.conversationHandler, this.settings, this.dispatcher, this.analytics);
    }
}
