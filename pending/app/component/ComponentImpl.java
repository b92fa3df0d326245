/*
 * Builds a graph of providers from three modules in its constructor, then hands out objects by
 * calling get on the stored providers and casting the result. Each provider is created after every
 * provider it takes as an argument, so the order of the assignments is a dependency order: moving
 * one above its inputs would pass a null field. Most providers are wrapped with
 * DoubleCheck.provider, while taggedFactory5, indexedProvider and the two ModuleBindingFactory
 * fields stay bare. The fields are public so that ScopedComponentImpl can reuse them when
 * ComponentBuilder makes a scoped graph from this instance.
 */
package app.component;

import android.content.Context;

import assembly.IndexedTripleFactory;
import bindings.TripleBindingFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import io.flutter.plugins.camerax.s3_2;

import kotlinx.coroutines.CoroutineScope;

import lifecycle.ProcessLifecycleObserver;
import moduleproviders.ModuleBindingFactory;
import moduleproviders.ModuleFactory;
import modules.ServicesModule;
import tagged.TaggedFactory;
import wiring.IndexedPairFactory;

public final class ComponentImpl implements ComponentApi {
  /**
   * Yields the ComponentConfig through ConfigProvider index 0. Many later providers take it, so it
   * is assigned first.
   */
  public Provider componentConfigProvider;

  public Provider contextProvider;

  public TaggedFactory taggedFactory5;

  /**
   * Left unwrapped and built over componentConfigProvider with index 2. storageWrapperProvider and
   * the frontend events provider of ScopedComponentImpl both receive this same instance.
   */
  public com.google.android.datatransport.runtime.scheduling.persistence.g_2 indexedProvider;

  public Provider storageWrapperProvider;

  public Provider apiProvider;

  public Provider requestProvider;

  public Provider serviceApiProvider;

  public Provider userServiceProvider;

  public Provider conversationServiceInternalProvider;

  public Provider messagingProvider;

  public Provider settingsDataProvider;

  public Provider settingsStoreProvider2;

  public Provider eventsStoreProvider;

  public Provider mainScope2Provider;

  public Provider processLifecycleObserverProvider;

  public ModuleBindingFactory uiFlagsBuilderProvider;

  public ModuleBindingFactory uiSettingsBuilderProvider;

  /**
   * Refers to this object. getComponentBuilder passes it to each new builder as the parent.
   */
  public final ComponentImpl componentImpl = this;

  public ComponentImpl(
      ComponentModule componentModuleParam,
      zendesk.android.internal.network.c_2 networkModuleParam,
      ServicesModule servicesModuleParam) {
    // ConfigProvider index 0 reads componentModuleParam.componentConfig. The same class with index
    // 1 is used further down for the lifecycle observer.
    this.componentConfigProvider = DoubleCheck.provider(new ConfigProvider(componentModuleParam, 0));
    this.indexedProvider =
        new com.google.android.datatransport.runtime.scheduling.persistence.g_2(componentConfigProvider, 2);
    this.contextProvider = DoubleCheck.provider(new ContextProvider(componentModuleParam, 0));
    // Index 5 selects the binding. It needs contextProvider, which is why that field is set on the
    // line above.
    this.taggedFactory5 = new TaggedFactory(contextProvider, 5);
    this.storageWrapperProvider =
        DoubleCheck.provider(new TripleBindingFactory(componentConfigProvider, indexedProvider, taggedFactory5, 5));
    // The leading 27 is the index argument. networkModuleParam and contextProvider must already be
    // available.
    this.apiProvider = DoubleCheck.provider(new IndexedPairFactory(27, networkModuleParam, contextProvider));
    this.requestProvider =
        DoubleCheck.provider(new IndexedTripleFactory(networkModuleParam, storageWrapperProvider, apiProvider, 29));
    this.serviceApiProvider = DoubleCheck.provider(new s3_2(networkModuleParam, 3));
    this.userServiceProvider =
        DoubleCheck.provider(new zendesk.android.internal.network.d_2(networkModuleParam, serviceApiProvider));
    // Takes requestProvider and userServiceProvider, so it must follow both. messagingProvider and
    // two providers in ScopedComponentImpl build on it.
    this.conversationServiceInternalProvider =
        DoubleCheck.provider(
            new zendesk.android.internal.network.e_2(
                networkModuleParam, componentConfigProvider, requestProvider, userServiceProvider));
    this.messagingProvider =
        DoubleCheck.provider(new IndexedPairFactory(25, componentModuleParam, conversationServiceInternalProvider));
    // Combines messagingProvider, serviceApiProvider and the config with index 6.
    // settingsStoreProvider2 then wraps this result.
    this.settingsDataProvider =
        DoubleCheck.provider(new TripleBindingFactory(messagingProvider, serviceApiProvider, componentConfigProvider, 6));
    this.settingsStoreProvider2 =
        DoubleCheck.provider(
            new com.google.android.datatransport.runtime.scheduling.persistence.g_2(settingsDataProvider, 4));
    // This ModuleFactory is local: it feeds only eventsStoreProvider and is not stored.
    ModuleFactory moduleFactory = new ModuleFactory(servicesModuleParam, 1);
    this.eventsStoreProvider = DoubleCheck.provider(new TaggedFactory(moduleFactory, 4));
    this.mainScope2Provider = DoubleCheck.provider(new ContextProvider(componentModuleParam, 1));
    this.processLifecycleObserverProvider = DoubleCheck.provider(new ConfigProvider(componentModuleParam, 1));

    // These two are not wrapped and differ only by index, 1 versus 0. ScopedComponentImpl reads
    // uiFlagsBuilderProvider twice and uiSettingsBuilderProvider once.
    this.uiFlagsBuilderProvider = new ModuleBindingFactory(servicesModuleParam, 1);
    this.uiSettingsBuilderProvider = new ModuleBindingFactory(servicesModuleParam, 0);
  }

  @Override
  public final Context getContext() {
    // The cast relies on ContextProvider index 0 returning the module's Context. Any other object
    // fails here with ClassCastException.
    return (Context) contextProvider.get();
  }

  @Override
  public final zendesk.android.events.internal.a_2 getEventsStore() {
    return (zendesk.android.events.internal.a_2) eventsStoreProvider.get();
  }

  @Override
  public final ComponentConfig getComponentConfig() {
    return (ComponentConfig) componentConfigProvider.get();
  }

  @Override
  public final CoroutineScope getMainScope() {
    return (CoroutineScope) mainScope2Provider.get();
  }

  @Override
  public final ProcessLifecycleObserver getLifecycleObserver() {
    return (ProcessLifecycleObserver) processLifecycleObserverProvider.get();
  }

  /**
   * Not declared in ComponentApi, so callers need a ComponentImpl reference to reach it.
   */
  public final zendesk.android.settings.internal.a_2 getSettingsStore() {
    return (zendesk.android.settings.internal.a_2) settingsStoreProvider2.get();
  }

  @Override
  public final ComponentBuilder getComponentBuilder() {
    // Creates a new builder on each call. Every builder shares this graph as its parent.
    return new ComponentBuilder(componentImpl);
  }
}
