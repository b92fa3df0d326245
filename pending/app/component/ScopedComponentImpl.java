/*
 * Builds a second provider graph on top of a parent ComponentImpl, mixing providers read from the
 * parent's public fields with new ones built over ComponentDependencies and the two ServicesModule
 * instances. As in the parent, each assignment must follow the providers it takes as arguments;
 * the chain ends at the provider behind the single getter. The parent's fields are read during
 * construction, so the parent must be fully constructed first. That holds when the builder comes
 * from getComponentBuilder.
 */
package app.component;

import android.support.v4.media.o_2;

import assembly.IndexedTripleFactory;
import bindings.PairBindingFactory;
import bindings.TripleBindingFactory;

import com.google.android.datatransport.runtime.e0_2;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import io.flutter.plugins.camerax.s3_2;

import modules.ServicesModule;
import scopedproviders.ModuleContextFactory;
import wiring.IndexedPairFactory;

public final class ScopedComponentImpl implements Component {
  /**
   * LorlaVexProvider index 0, the conversation kit. Five other providers here take it, so
   * it is assigned first.
   */
  public Provider lorlaVexProvider;

  /**
   * Index 1 of the same factory, yielding the messaging dependency. Only the final provider uses
   * it.
   */
  public Provider lorlaVexProvider2;

  public Provider conversationServiceProvider;

  /**
   * FeatureProvider index 0, the feature flag manager. It is assigned last and no other provider
   * here receives it.
   */
  public Provider featureProvider;

  /**
   * FeatureProvider index 1, the settings dependency. lazyProvider2 and apiProvider2 both take it,
   * so it is built before them.
   */
  public Provider featureProvider2;

  public Provider lazyProvider2;

  public Provider featureManagerProvider;

  public Provider frontendEventsStoreProvider;

  public Provider mappedProvider;

  public Provider apiProvider2;

  /**
   * Bare factory over the parent's serviceApiProvider with index 3. It is a separate object from
   * the parent's field of the same name, which the frontend events provider uses instead.
   */
  public com.google.android.datatransport.runtime.scheduling.persistence.g_2 indexedProvider;

  public Provider storageWrapperProvider2;

  public Provider solsaVelProvider;

  public Provider solsaVelManagerProvider;

  public Provider chatScopeExecutorServiceProvider;

  public Provider componentProvider;

  public Provider uiManagerProvider;

  public Provider componentProvider2;

  public Provider zendeskMessagingProvider;

  public ScopedComponentImpl(
      ComponentImpl componentImpl,
      ComponentDependencies componentDependenciesParam,
      ServicesModule conversationModuleParam,
      ServicesModule viewCommonModuleParam) {
    this.lorlaVexProvider = DoubleCheck.provider(new LorlaVexProvider(componentDependenciesParam, 0));

    this.lorlaVexProvider2 = DoubleCheck.provider(new LorlaVexProvider(componentDependenciesParam, 1));

    // Uses the view-common module with index 26. solsaVelProvider takes the same parent
    // provider with the conversation module and index 28.
    this.conversationServiceProvider =
        DoubleCheck.provider(
            new IndexedPairFactory(26, viewCommonModuleParam, componentImpl.conversationServiceInternalProvider));
    this.featureProvider2 = DoubleCheck.provider(new FeatureProvider(componentDependenciesParam, 1));
    this.lazyProvider2 =
        DoubleCheck.provider(
            new IndexedTripleFactory(viewCommonModuleParam, componentImpl.contextProvider, featureProvider2, 28));
    this.featureManagerProvider =
        DoubleCheck.provider(new PairBindingFactory(lazyProvider2, componentImpl.uiFlagsBuilderProvider, 2));
    // Takes seven arguments, two of them the parent's unwrapped factories.
    // solsaVelManagerProvider and componentProvider2 depend on it, so it is set early.
    this.frontendEventsStoreProvider =
        DoubleCheck.provider(
            new zendesk.android.internal.frontendevents.b_2(
                conversationServiceProvider,
                componentImpl.componentConfigProvider,
                featureManagerProvider,
                lorlaVexProvider,
                componentImpl.indexedProvider,
                componentImpl.taggedFactory5,
                0));
    this.mappedProvider =
        DoubleCheck.provider(new PairBindingFactory(lorlaVexProvider, componentImpl.mainScope2Provider, 4));
    this.apiProvider2 =
        DoubleCheck.provider(
            new ModuleContextFactory(conversationModuleParam, componentImpl.contextProvider, featureProvider2));
    // Depends on apiProvider2 and the parent's flags builder, and in turn feeds uiManagerProvider.
    this.storageWrapperProvider2 =
        DoubleCheck.provider(new PairBindingFactory(apiProvider2, componentImpl.uiFlagsBuilderProvider, 3));
    this.indexedProvider =
        new com.google.android.datatransport.runtime.scheduling.persistence.g_2(componentImpl.serviceApiProvider, 3);
    this.solsaVelProvider =
        DoubleCheck.provider(
            new IndexedPairFactory(28, conversationModuleParam, componentImpl.conversationServiceInternalProvider));
    // Needs storageWrapperProvider2, indexedProvider and solsaVelProvider, which is why
    // those three are assigned above it. The trailing 6 is the index argument.
    this.uiManagerProvider =
        DoubleCheck.provider(
            new e0_2(
                componentImpl.settingsStoreProvider2,
                storageWrapperProvider2,
                indexedProvider,
                solsaVelProvider,
                componentImpl.mainScope2Provider,
                6));
    this.chatScopeExecutorServiceProvider = DoubleCheck.provider(new s3_2(conversationModuleParam, 4));
    this.solsaVelManagerProvider =
        DoubleCheck.provider(
            new TripleBindingFactory(
                frontendEventsStoreProvider, componentImpl.mainScope2Provider, lorlaVexProvider, 3));
    // Has eight inputs; chatScopeExecutorServiceProvider and solsaVelManagerProvider
    // were assigned just before it for that reason. componentProvider2 then builds on this one.
    this.componentProvider =
        DoubleCheck.provider(
            new o_2(
                componentImpl.processLifecycleObserverProvider,
                componentImpl.mainScope2Provider,
                componentImpl.taggedFactory5,
                mappedProvider,
                lorlaVexProvider,
                uiManagerProvider,
                chatScopeExecutorServiceProvider,
                solsaVelManagerProvider));
    this.componentProvider2 =
        DoubleCheck.provider(
            new TripleBindingFactory(
                frontendEventsStoreProvider, componentImpl.uiSettingsBuilderProvider, componentProvider, 4));
    // The end of the chain combines both conversation-kit providers, the parent's main scope and
    // events store, and componentProvider2, with index 5. It must stay after all of them.
    this.zendeskMessagingProvider =
        DoubleCheck.provider(
            new e0_2(
                lorlaVexProvider2,
                componentImpl.mainScope2Provider,
                componentImpl.eventsStoreProvider,
                lorlaVexProvider,
                componentProvider2,
                5));
    this.featureProvider = DoubleCheck.provider(new FeatureProvider(componentDependenciesParam, 0));
  }

  /**
   * Casts whatever the final provider yields, so a type mismatch shows up here as
   * ClassCastException.
   */
  public final zendesk.android.d_2 getZendeskMessaging() {
    return (zendesk.android.d_2) zendeskMessagingProvider.get();
  }
}
