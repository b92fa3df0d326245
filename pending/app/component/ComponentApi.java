/*
 * Declares the getters that ComponentImpl answers from its providers, plus getComponentBuilder for
 * making scoped components. The implementation's getSettingsStore is not part of it.
 */
package app.component;

import android.content.Context;

import graph.ComponentDefinition;

import kotlinx.coroutines.CoroutineScope;

import lifecycle.ProcessLifecycleObserver;
import metadata.DataClassAnnotation;
import scoping.ComponentAnnotation;

@ComponentAnnotation
@ComponentDefinition
@DataClassAnnotation
public interface ComponentApi {
  Context getContext();

  CoroutineScope getMainScope();

  ComponentBuilder getComponentBuilder();

  ProcessLifecycleObserver getLifecycleObserver();

  zendesk.android.events.internal.a_2 getEventsStore();

  ComponentConfig getComponentConfig();
}
