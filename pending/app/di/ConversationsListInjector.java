/*
 * Builds the object graph for the conversations list screen and injects it into that screen. The
 * constructor takes shared bindings from AppComponentImpl, stacks screen-level bindings on them in
 * dependency order and keeps the top view-model binding. injectMembers then reads that binding and
 * the app component's shared objects, so construction must finish before it is called.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.w0_2;

import app.bindings.QuadBinding;
import app.bindings.SingleBinding;
import app.conversationslist.ConversationsListComponent;
import app.defaults.Defaults;
import app.factories.PairBinding;
import app.factories.TripleBinding;
import app.messaging2.ChatHelper;
import app.settings.StorageBinding;
import app.settings.StorageIndexedBinding;
import app.shared.DependencyHolder;
import app.ui.ActivityBindings;

import com.google.android.datatransport.runtime.e0_2;
import com.google.android.datatransport.runtime.scheduling.persistence.g_2;
import com.google.firebase.messaging.z_2;

import modules.DefaultModule;

import providers.BindingProvider;
import providers.CachedProvider;
import providers.InstanceProvider;

import util.pool.SimplePool;

import zendesk.messaging.android.internal.conversationslistscreen.w_2;

public final class ConversationsListInjector implements ConversationsListComponent {
    public final AppComponentImpl component;
    /**
     * Not used while the bindings are built; injectMembers passes it to ActivityBindings.bind
     * together with activity on every call.
     */
    public final ChatHelper dependencies;
    public final AppCompatActivity activity;
    public InstanceProvider activityProvider;
    public TripleBinding repositoryProvider;
    public BindingProvider guideKitProvider;
    public BindingProvider conversationsProvider;
    public BindingProvider dataSourceProvider;
    public BindingProvider viewModelProvider;

    public ConversationsListInjector(AppComponentImpl appComponentImpl,
                                     DefaultModule viewModelModule,
                                     DefaultModule listModule,
                                     ChatHelper chatHelper,
                                     AppCompatActivity appCompatActivity) {
        this.component = appComponentImpl;
        this.dependencies = chatHelper;
        this.activity = appCompatActivity;
        // Set first because the view-model binding at the end of the constructor reads this field
        // back.
        this.activityProvider = InstanceProvider.of(appCompatActivity);
        InstanceProvider contextProvider = appComponentImpl.contextProvider;
        SingleBinding providerCache = appComponentImpl.providerCache;
        zendesk.guidekit.android.internal.di.module.a_2 guideKitModule = appComponentImpl.guideKitModule;
        // Stored before it is read back into repository below; if it were assigned later, both the
        // QuadBinding and the e0_2 binding would receive null.
        this.repositoryProvider = new TripleBinding(contextProvider, providerCache, guideKitModule, 7);
        ChatHelper sharedChatHelper = org.chromium.support_lib_boundary.util.a_2.a;
        g_2 persistenceBinding = new g_2(sharedChatHelper, 5);
        BindingProvider guideKit = CachedProvider.of(new zendesk.guidekit.android.internal.di.module.a_2(listModule, persistenceBinding, 3));
        this.guideKitProvider = guideKit;
        InstanceProvider settingsProvider = appComponentImpl.settingsProvider;
        BindingProvider conversations = CachedProvider.of(new z_2(listModule, contextProvider, guideKit, settingsProvider, 25));
        this.conversationsProvider = conversations;
        StorageIndexedBinding messagingModule = appComponentImpl.messagingModule;
        // Built over the app component's messaging module and this screen's conversations binding,
        // so each injector gets its own data source.
        BindingProvider dataSource = CachedProvider.of(new PairBinding(messagingModule, conversations, 5));
        this.dataSourceProvider = dataSource;
        TripleBinding repository = this.repositoryProvider;
        // Combines the app-wide context, provider cache and guide-kit module with this screen's
        // repository. e0_2 then joins it with the data source into one conversations binding.
        QuadBinding repositoryBinding = new QuadBinding(contextProvider, providerCache, repository, guideKitModule, 4);
        e0_2 conversationsBinding = new e0_2(contextProvider, repository, settingsProvider, dataSource, repositoryBinding, 8);
        InstanceProvider lorlaVexProvider = appComponentImpl.lorlaVexProvider;
        StorageBinding helperFactory = appComponentImpl.helperFactory;
        DefaultModule defaultModule = Defaults.MODULE;
        QuadBinding listBinding = new QuadBinding(lorlaVexProvider, helperFactory, conversationsBinding, defaultModule, 5);
        InstanceProvider activityProvider = this.activityProvider;
        BindingProvider messagingProvider = appComponentImpl.messagingProvider;
        BindingProvider storeProvider = appComponentImpl.storeProvider;
        // Top of the chain: through listBinding it reaches the whole screen graph, along with the
        // activity, settings, conversation kit, messaging and store providers.
        this.viewModelProvider = CachedProvider.of(new DependencyHolder(viewModelModule, settingsProvider, lorlaVexProvider, activityProvider, listBinding, messagingProvider, storeProvider, 8));
    }

    /**
     * Each call fetches the view model from its provider and assigns one new SimplePool over a
     * freshly bound activity binding. The other three fields receive the app component's shared
     * instances unchanged. The cast throws ClassCastException if the provider yields anything
     * other than w_2.
     */
    public final void injectMembers(zendesk.messaging.android.internal.conversationslistscreen.d_2 target) {
        target.q0 = (w_2) this.viewModelProvider.get();
        AppComponentImpl appComponentImpl = this.component;
        target.r0 = appComponentImpl.messagingSettings;
        target.s0 = appComponentImpl.eventsHandler;
        target.t0 = appComponentImpl.retryPolicy;
        AppCompatActivity appCompatActivity = this.activity;
        w0_2 activityBinding = ActivityBindings.bind(this.dependencies, appCompatActivity);
        target.u0 = new SimplePool(activityBinding);
    }
}
