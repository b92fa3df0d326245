/*
 * Factory that reads either the component config or the lifecycle observer from a ComponentModule,
 * chosen by a fixed index. ComponentImpl builds componentConfigProvider with 0 and
 * processLifecycleObserverProvider with 1.
 */
package app.component;

import com.google.android.gms.internal.measurement.s4_2;

import dagger.internal.Factory;

import lifecycle.ProcessLifecycleObserver;

public final class ConfigProvider implements Factory {
  /**
   * Any non-zero value selects the lifecycle observer, for example the 1 passed for
   * processLifecycleObserverProvider.
   */
  public final int providerId;

  public final ComponentModule module;

  public ConfigProvider(ComponentModule module, int providerId) {
    this.providerId = providerId;
    this.module = module;
  }

  // Index 0 yields the component config, any other index the lifecycle observer.
  @Override
  public final Object get() {
    int providerId = this.providerId;
    ComponentModule module = this.module;
    switch (providerId) {
      case 0:
        {
          ComponentConfig componentConfig = module.componentConfig;
          // s4_2.d is applied to the config before it is returned.
          s4_2.d(componentConfig);
          return componentConfig;
        }
      default:
        {
          ProcessLifecycleObserver processLifecycleEventObserver = module.processLifecycleEventObserver;
          s4_2.d(processLifecycleEventObserver);
          return processLifecycleEventObserver;
        }
    }
  }
}
