/*
 * Turns one ConversationListFragment into several no-argument callbacks, with selector picking the
 * action when invoke() runs. Selector 0 goes to the back-pressed dispatcher reached through j0().
 * Selectors 1 to 4 send LoadMoreEvent, NewConversationEvent, ScrollToTopEvent and RetryEvent to
 * the fragment's view model, and any other value sends q.b_2.u. The view model field is read at
 * call time, not at construction, so a handler may be built before that field is assigned.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import be.e_2;

import ee.i0_2;

import util.functions.NullaryFunction;

public final class ConversationsListBackHandler implements NullaryFunction {
    // Chooses which screen action this instance performs
    public final int selector;
    /**
     * Held by reference, so each call reads the fragment's current fields rather than values
     * captured when the handler was made.
     */
    public final ConversationListFragment screen;

    public ConversationsListBackHandler(ConversationListFragment conversationListFragment, int i) {
        this.selector = i;
        this.screen = conversationListFragment;
    }

    @Override
    public final Object invoke() {
        ConversationListFragment conversationListFragment = this.screen;
        // Every branch returns i0_2.a when it succeeds. A selector outside 0 to 4, for example 7,
        // does not fail: it falls to the default branch and sends q.b_2.u.
        switch (this.selector) {
            case 0:
                conversationListFragment.j0().getOnBackPressedDispatcher().d();
                return i0_2.a;
            case 1:
                ConversationsListScreenViewModel conversationsListScreenViewModel = conversationListFragment.conversationsListScreenViewModel;
                // The view model must be assigned before this callback fires. If it is still null,
                // e_2.X is called with the field name and throw null ends the branch, so invoke
                // never returns normally.
                if (conversationsListScreenViewModel != null) {
                    conversationsListScreenViewModel.dispatchEvent(LoadMoreEvent.instance);
                    return i0_2.a;
                }
                e_2.X("conversationsListScreenViewModel");
                throw null;
            case 2:
                ConversationsListScreenViewModel conversationsListScreenViewModel2 = conversationListFragment.conversationsListScreenViewModel;
                if (conversationsListScreenViewModel2 != null) {
                    conversationsListScreenViewModel2.dispatchEvent(NewConversationEvent.instance);
                    return i0_2.a;
                }
                e_2.X("conversationsListScreenViewModel");
                throw null;
            case 3:
                ConversationsListScreenViewModel conversationsListScreenViewModel3 = conversationListFragment.conversationsListScreenViewModel;
                if (conversationsListScreenViewModel3 != null) {
                    conversationsListScreenViewModel3.dispatchEvent(ScrollToTopEvent.instance);
                    return i0_2.a;
                }
                e_2.X("conversationsListScreenViewModel");
                throw null;
            case 4:
                ConversationsListScreenViewModel conversationsListScreenViewModel4 = conversationListFragment.conversationsListScreenViewModel;
                if (conversationsListScreenViewModel4 != null) {
                    conversationsListScreenViewModel4.dispatchEvent(RetryEvent.instance);
                    return i0_2.a;
                }
                e_2.X("conversationsListScreenViewModel");
                throw null;
            default:
                ConversationsListScreenViewModel conversationsListScreenViewModel5 = conversationListFragment.conversationsListScreenViewModel;
                if (conversationsListScreenViewModel5 != null) {
                    conversationsListScreenViewModel5.dispatchEvent(q.b_2.u);
                    return i0_2.a;
                }
                e_2.X("conversationsListScreenViewModel");
                throw null;
        }
    }
}
