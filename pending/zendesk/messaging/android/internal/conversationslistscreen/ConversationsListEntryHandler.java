/*
 * Turns a ConversationListFragment into one-argument callbacks chosen by selector. Selector 0
 * takes an hj.a_2 entry and opens the conversation named by its c field. Any other selector takes
 * an hj.b_2, does not use its contents, and asks the view model to refresh and then scroll to the
 * top.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import be.e_2;

import ee.i0_2;

import util.functions.UnaryFunction;

public final class ConversationsListEntryHandler implements UnaryFunction {
    // Chooses which screen action this instance performs
    public final int selector;
    public final ConversationListFragment screen;

    public ConversationsListEntryHandler(ConversationListFragment conversationListFragment, int i) {
        this.selector = i;
        this.screen = conversationListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ConversationListFragment conversationListFragment = this.screen;
        switch (this.selector) {
            case 0:
                hj.a_2 entry = (hj.a_2) obj;
                e_2.m(entry, "entry");
                // Goes through the fragment's static openConversation helper, the same path the
                // action collector uses for OpenConversation.
                ConversationListFragment.openConversation(conversationListFragment, entry.c);
                return i0_2.a;
            default:
                e_2.m((hj.b_2) obj, "it");
                ConversationsListScreenViewModel conversationsListScreenViewModel = conversationListFragment.conversationsListScreenViewModel;
                if (conversationsListScreenViewModel != null) {
                    // Refresh is sent before ScrollToTop. The field is read again for the second
                    // event, and each read needs the view model to be non-null.
                    conversationsListScreenViewModel.dispatchEvent(RefreshEvent.instance);
                    ConversationsListScreenViewModel conversationsListScreenViewModel2 = conversationListFragment.conversationsListScreenViewModel;
                    if (conversationsListScreenViewModel2 != null) {
                        conversationsListScreenViewModel2.dispatchEvent(ScrollToTopEvent.instance);
                        return i0_2.a;
                    }
                    e_2.X("conversationsListScreenViewModel");
                    throw null;
                }
                e_2.X("conversationsListScreenViewModel");
                throw null;
        }
    }
}
