/*
 * Carries the four values that ContextProvider and ConfigProvider read for ComponentImpl.
 * mainScope, componentConfig and the lifecycle observer go through Checks.checkNotNullParameter,
 * while context is stored without that check.
 */
package app.component;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import lifecycle.ProcessLifecycleObserver;
import util.Checks;

public final class ComponentModule {
  public final Context context;

  public final CoroutineScope mainScope;

  public final ComponentConfig componentConfig;

  public final ProcessLifecycleObserver processLifecycleEventObserver;

  public ComponentModule(
      Context context,
      CoroutineScope mainScope,
      ComponentConfig componentConfig,
      ProcessLifecycleObserver processLifecycleEventObserver) {
    // The checks run before any assignment, so a rejected argument stops construction before a
    // field is set.
    Checks.checkNotNullParameter(mainScope, "mainScope");
    Checks.checkNotNullParameter(componentConfig, "componentConfig");
    Checks.checkNotNullParameter(processLifecycleEventObserver, "processLifecycleEventObserver");
    this.context = context;
    this.mainScope = mainScope;
    this.componentConfig = componentConfig;
    this.processLifecycleEventObserver = processLifecycleEventObserver;
  }
}
