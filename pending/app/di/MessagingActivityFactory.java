/*
 * Builds a DependencyHolder for the messaging activity from the shared app component, a new
 * DefaultModule, a new ChatHelper, the activity passed twice and a Bundle. Unlike the other
 * factories, it implements the ComponentModule marker interface.
 */
package app.di;

import android.os.Bundle;

import app.messaging2.ChatHelper;
import app.shared.DependencyHolder;

import modules.DefaultModule;

import zendesk.messaging.android.internal.messagingscreen.MessagingActivity;

public final class MessagingActivityFactory implements ComponentModule.ModuleMarker {
    public final AppComponentImpl component;

    public MessagingActivityFactory(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
    }

    public final DependencyHolder createMessagingActivity(MessagingActivity messagingActivity, MessagingActivity messagingActivity2, Bundle bundle) {
        return new DependencyHolder(this.component, new DefaultModule(), new ChatHelper(), messagingActivity, messagingActivity2, bundle);
    }
}
