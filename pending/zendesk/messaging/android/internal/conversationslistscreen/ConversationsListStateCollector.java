/*
 * Collects two flows for ConversationListFragment, chosen by selector. Selector 0 receives
 * ConversationsListScreenState values and hands each one to the fragment's conversationListScreen
 * through a u0_2 built from the state and the fragment. Any other selector receives
 * ConversationsListAction values and either requests the notification permission or opens a
 * conversation. emit does its work directly and returns i0_2.a, with no suspending call.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import android.os.Build;

import be.e_2;

import ee.i0_2;

import io.flutter.plugins.webviewflutter.u0_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ConversationsListStateCollector implements FlowCollector {
    // Chooses whether screen states or screen actions are collected
    public final int selector;
    public final ConversationListFragment screen;

    public ConversationsListStateCollector(ConversationListFragment conversationListFragment, int i) {
        this.selector = i;
        this.screen = conversationListFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object unit = i0_2.a;
        ConversationListFragment conversationListFragment = this.screen;
        switch (this.selector) {
            case 0:
                final ConversationsListScreenState state = (ConversationsListScreenState) obj;
                lk.a_2 conversationListScreen = conversationListFragment.conversationListScreen;
                if (conversationListScreen != null) {
                    // Each emitted state is passed on as it arrives. conversationListScreen must
                    // be set before collection starts, or the branch ends in throw null.
                    conversationListScreen.b(new u0_2(14, state, conversationListFragment));
                    return unit;
                }
                e_2.X("conversationListScreen");
                throw null;
            default:
                ConversationsListAction conversationsListAction = (ConversationsListAction) obj;
                // Below API 33 this action does nothing, and emit still returns i0_2.a.
                if (conversationsListAction instanceof RequestNotificationPermission) {
                    // Notifications need a runtime permission only from API 33 on
                    if (Build.VERSION.SDK_INT >= 33) {
                        fk.b_2 permissionRequester = conversationListFragment.permissionRequester;
                        if (permissionRequester != null) {
                            // permissionRequester must already be assigned; otherwise e_2.X runs
                            // with its name and throw null follows.
                            permissionRequester.f(null, "android.permission.POST_NOTIFICATIONS");
                        } else {
                            e_2.X("permissionRequester");
                            throw null;
                        }
                    }
                } else if (!(conversationsListAction instanceof OpenConversation)) {
                    // Only the two action types above are handled. Any other implementation of
                    // ConversationsListAction makes emit throw NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                } else {
                    OpenConversation openConversation = (OpenConversation) conversationsListAction;
                    ConversationListFragment.openConversation(conversationListFragment, openConversation.conversationId);
                    return unit;
                }
                return unit;
        }
    }
}
