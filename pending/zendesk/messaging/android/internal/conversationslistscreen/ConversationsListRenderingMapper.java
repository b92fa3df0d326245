/*
 * Maps each part of the conversations list screen's rendering from the values in view.params, with
 * selector choosing the part. Selectors 0, 2 and 3 rebuild the header, the list and the connection
 * banner. For the state inside each one, they create a second mapper on the same view with
 * selector 6, 5 or 4. Selector 1 builds the loading rendering from the current list state. Because
 * params is read on every call, the output follows the view's params at mapping time rather than
 * at construction.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import android.net.Uri;

import be.e_2;

import io.flutter.plugins.webviewflutter.u0_2;

import util.functions.NullaryFunction;

import util.functions.UnaryFunction;

import zendesk.lorlavex.android.ConnectionStatus;
import zendesk.core.ui.android.internal.model.ConversationEntry$LoadMoreStatus;

public final class ConversationsListRenderingMapper implements UnaryFunction {
    // Chooses which rendering or state of the screen this instance maps
    public final int selector;
    public final ConversationsListScreenView view;

    public ConversationsListRenderingMapper(ConversationsListScreenView conversationsListScreenView, int i) {
        this.selector = i;
        this.view = conversationsListScreenView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0: {
                fl.b_2 headerRendering = (fl.b_2) obj;
                e_2.m(headerRendering, "conversationHeaderRendering");
                fl.a_2 headerBuilder = new fl.a_2();
                headerBuilder.a = headerRendering.a;
                fl.c_2 headerState = headerBuilder.b = headerRendering.b;
                // The header state copied from the old rendering is passed through a nested mapper
                // with selector 6 before the header is built.
                headerBuilder.b = (fl.c_2) new ConversationsListRenderingMapper(this.view, 6).invoke(headerState);
                // Replaces the callback copied from the old rendering, so the header's a callback
                // always comes from params.onBackPressed.
                headerBuilder.a = this.view.params.onBackPressed;
                return new fl.b_2(headerBuilder);
            }
            case 1: {
                pl.b_2 loadingRendering = (pl.b_2) obj;
                e_2.m(loadingRendering, "loadingRendering");
                ConversationsListState conversationsListState = this.view.params.state.conversationsListState;
                pl.a_2 loadingBuilder = new pl.a_2();
                loadingBuilder.a = loadingRendering.a;
                // The u0_2 receives the list state read from params at this moment, together with
                // the view.
                loadingBuilder.a(new u0_2(15, conversationsListState, this.view));
                return new pl.b_2(loadingBuilder);
            }
            case 2: {
                bk.i_2 listRendering = (bk.i_2) obj;
                e_2.m(listRendering, "listRendering");
                bk.h_2 listBuilder = new bk.h_2(listRendering);
                UnaryFunction onRetryItemClick = this.view.params.onRetryItemClick;
                e_2.m(onRetryItemClick, "onRetryItemClickLambda");
                listBuilder.b = onRetryItemClick;
                UnaryFunction onListItemClick = this.view.params.onListItemClick;
                e_2.m(onListItemClick, "onListItemClickLambda");
                listBuilder.a = onListItemClick;
                NullaryFunction onLastItemScrolled = this.view.params.onLastItemScrolled;
                e_2.m(onLastItemScrolled, "onLastItemScrolled");
                listBuilder.d = onLastItemScrolled;
                // A nested mapper with selector 5 rebuilds listBuilder.e from params after the
                // callbacks are set and before the list rendering is built.
                listBuilder.e = (bk.f_2) new ConversationsListRenderingMapper(this.view, 5).invoke(listBuilder.e);
                return new bk.i_2(listBuilder);
            }
            case 3: {
                nk.b_2 brasaRaRendering = (nk.b_2) obj;
                e_2.m(brasaRaRendering, "brasaRaRendering");
                nk.a_2 bannerBuilder = new nk.a_2();
                bannerBuilder.a = brasaRaRendering.a;
                nk.h_2 bannerState = bannerBuilder.b = brasaRaRendering.c;
                // c is forced to false on every mapping, whatever value the old rendering held.
                bannerBuilder.c = false;
                bannerBuilder.b = (nk.h_2) new ConversationsListRenderingMapper(this.view, 4).invoke(bannerState);
                return new nk.b_2(bannerBuilder);
            }
            case 4: {
                nk.h_2 bannerState = (nk.h_2) obj;
                e_2.m(bannerState, "state");
                ConnectionStatus connectionStatus = this.view.params.state.connectionStatus;
                int statusIndex;
                if (connectionStatus == null) {
                    statusIndex = -1;
                } else {
                    // The enum ordinal is looked up in ConversationsListSwitchMaps to get a branch
                    // index. A null status skips the lookup and uses -1.
                    statusIndex = ConversationsListSwitchMaps.$SwitchMap$zendesk$lorlavex$android$ConnectionStatus[connectionStatus.ordinal()];
                }
                // Index 1 picks nk.d_2.b, 2 picks nk.f_2.b and 3 picks nk.e_2.b. Any other index,
                // for example -1 from a null status, picks nk.c_2.b.
                nk.g_2 bannerConnectionState = statusIndex != 1 ? statusIndex != 2 ? statusIndex != 3 ? nk.c_2.b : nk.e_2.b : nk.f_2.b : nk.d_2.b;
                ek.m_2 messagingTheme = this.view.params.state.messagingTheme;
                int backgroundColor = messagingTheme.i;
                // Theme fields i, j and m fill the banner state's remaining arguments, in that
                // order.
                return new nk.h_2(bannerConnectionState, backgroundColor, messagingTheme.j, messagingTheme.m);
            }
            case 5: {
                bk.f_2 listState = (bk.f_2) obj;
                e_2.m(listState, "state");
                ConversationsListScreenState screenState = this.view.params.state;
                ef.c_2 conversations = screenState.conversations;
                e_2.m(conversations, "conversations");
                ConversationEntry$LoadMoreStatus loadMoreStatus = listState.b;
                e_2.m(loadMoreStatus, "loadMoreStatus");
                ek.m_2 messagingTheme = screenState.messagingTheme;
                e_2.m(messagingTheme, "messagingTheme");
                // Only loadMoreStatus is kept from the incoming state. Conversations and theme
                // always come from params.state.
                return new bk.f_2(conversations, loadMoreStatus, messagingTheme);
            }
            default: {
                fl.c_2 headerState = (fl.c_2) obj;
                e_2.m(headerState, "state");
                ConversationsListScreenState state = this.view.params.state;
                // Uri.parse needs a non-null logoUrl here. Theme field a is passed twice and field
                // b twice, and the trailing 8 is passed through unchanged.
                return fl.c_2.a(headerState, state.title, state.description, Uri.parse(state.logoUrl), this.view.params.state.messagingTheme.a, this.view.params.state.messagingTheme.a, this.view.params.state.messagingTheme.b, this.view.params.state.messagingTheme.b, 8);
            }
        }
    }
}
