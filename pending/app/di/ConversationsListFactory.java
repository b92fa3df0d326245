/*
 * Creates one ConversationsListInjector per activity from the shared app component, a new
 * ChatHelper and two new DefaultModule instances. The injector takes those modules as its
 * view-model module and list module, in that order.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

import app.conversationslist.ConversationsListComponent;
import app.messaging2.ChatHelper;

import modules.DefaultModule;

public final class ConversationsListFactory implements ConversationsListComponent.Factory {
    public final AppComponentImpl component;

    public ConversationsListFactory(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
    }

    public final ConversationsListInjector createConversationsList(AppCompatActivity appCompatActivity) {
        return new ConversationsListInjector(this.component, new DefaultModule(), new DefaultModule(), new ChatHelper(), appCompatActivity);
    }
}
