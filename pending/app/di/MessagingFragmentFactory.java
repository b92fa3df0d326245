/*
 * Creates the conversation screen's o_2 graph from the shared app component, a new ChatHelper, two
 * new DefaultModule instances, the hosting activity, the fragment and the saved Bundle. Nothing is
 * cached, so every call builds a separate graph.
 */
package app.di;

import android.os.Bundle;
import android.support.v4.media.o_2;

import androidx.appcompat.app.AppCompatActivity;

import app.conversation.ConversationScreenComponent;
import app.messaging2.ChatHelper;

import modules.DefaultModule;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class MessagingFragmentFactory implements ConversationScreenComponent.Factory {
    public final AppComponentImpl component;

    public MessagingFragmentFactory(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
    }

    public final o_2 createMessagingFragment(AppCompatActivity appCompatActivity, ConversationFragment conversationFragment, Bundle bundle) {
        return new o_2(this.component, new DefaultModule(), new DefaultModule(), new ChatHelper(), appCompatActivity, conversationFragment, bundle);
    }
}
